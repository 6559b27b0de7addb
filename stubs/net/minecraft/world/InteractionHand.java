// Stand-in for Minecraft's net.minecraft.world.InteractionHand: only the members goofbergmod calls, done plainly.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
