// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockRenderDispatcher: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Pose, light and overlay go unused here, unlike Minecraft.
        buffers.m_6299_(new RenderType("block", null)).draw(state);
    }
}
