// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, MISC }
