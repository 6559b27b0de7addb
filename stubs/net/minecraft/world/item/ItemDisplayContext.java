// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

public enum ItemDisplayContext { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
