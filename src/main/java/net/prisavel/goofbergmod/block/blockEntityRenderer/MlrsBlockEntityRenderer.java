/*
 * Draws a block entity by rendering the entity it holds through an entity render dispatcher, which
 * is taken once from the provider context at construction. Each frame, the pose stack is scaled by
 * seven eighths and the held entity is drawn at a fixed offset using the frame's partial tick. The
 * draw sits between two pose stack calls.
 */
package net.prisavel.goofbergmod.block.blockEntityRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.prisavel.goofbergmod.block.blockentities.MlrsBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class MlrsBlockEntityRenderer implements BlockEntityRenderer<MlrsBlockEntity>
{
    private final EntityRenderDispatcher entityRenderer;
    /**
     * Applied equally on all three axes: 7/8 = 0.875.
     */
    private static final float scale = 7.0F / 8.0F;

    public MlrsBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
        this.entityRenderer = context.m_234446_();
    }

    @Override
    public void m_6922_(@NotNull MlrsBlockEntity blockEntity, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay)
    {
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        Entity entity = blockEntity.getMlrsEntity();
        // Only the entity, partial tick, stack, buffers and light change between calls. The
        // offsets 0.575, 0.15, 0.575 and the zero argument stay fixed.
        this.entityRenderer.m_114384_(entity, 0.575, 0.15, 0.575, 0, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
