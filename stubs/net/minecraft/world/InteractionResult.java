// Stand-in for Minecraft's net.minecraft.world.InteractionResult: only the members goofbergmod calls, done plainly.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS }
