// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WALKABLE, DANGER_OTHER }
