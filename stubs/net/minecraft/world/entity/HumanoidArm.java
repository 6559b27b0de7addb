// Stand-in for Minecraft's net.minecraft.world.entity.HumanoidArm: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
