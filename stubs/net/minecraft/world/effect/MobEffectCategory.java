// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectCategory: only the members goofbergmod calls, done plainly.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
