// Stand-in for Minecraft's net.minecraft.client.animation.Keyframe: only the members goofbergmod calls, done plainly.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, String interpolation) {}
