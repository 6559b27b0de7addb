// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
}
