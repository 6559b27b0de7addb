// Stand-in for Minecraft's net.minecraft.world.item.Rarity: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

public enum Rarity { COMMON, EPIC }
