// Stand-in for Minecraft's net.minecraft.world.item.DyeColor: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

public enum DyeColor { GRAY }
