/*
 * Draws the MLRS entity with an MlrsModel that the constructor builds from the context's
 * LAYER_LOCATION entry. Each render call adjusts the pose stack, feeds the entity and tickDelta to
 * the model, and draws it with one fixed texture. The base renderer runs afterwards.
 */
package net.prisavel.goofbergmod.entity.mlrs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class MlrsRenderer extends EntityRenderer<MlrsEntity> {

    /**
     * Used both by the texture lookup and by the render buffer request, so the two always refer to
     * the same image.
     */
    public static final ResourceLocation TEXTURE_BODY = new ResourceLocation("goofbergmod", "textures/entity/mlrs.png");

    private final MlrsModel<MlrsEntity> model;

    public MlrsRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new MlrsModel<>(context.m_174023_(MlrsModel.LAYER_LOCATION));
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(@NotNull MlrsEntity entity) {
        return TEXTURE_BODY;
    }

    @Override
    public void m_7392_(@NotNull MlrsEntity entity, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {

        poseStack.m_85836_();
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85837_(0, -2.18f, 0);
        // The model receives the entity and tickDelta, with the other four floats fixed at zero.
        // This happens before the buffer is requested and the model is drawn, so the draw reflects
        // this frame's partial tick.
        model.m_6973_(entity, 0.0F, 0.0F, tickDelta, 0.0F, 0.0F);
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(model.m_103119_(TEXTURE_BODY));
        model.m_7695_(poseStack, vertexConsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();

        // Runs after the closing stack call on the line above, so the base renderer is handed the
        // pose stack as it was passed in.
        super.m_7392_(entity, yaw, tickDelta, poseStack, multiBufferSource, light);
    }
}
