// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDeformation: only the members goofbergmod calls, done plainly.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
