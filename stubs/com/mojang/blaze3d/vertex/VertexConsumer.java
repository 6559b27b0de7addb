// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer: only the members goofbergmod calls, done plainly.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    default void draw(Object... what) {}
}
