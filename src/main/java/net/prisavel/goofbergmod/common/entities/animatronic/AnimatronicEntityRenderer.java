/*
 * Draws the animatronic entity with one fixed texture and a model built from the animatronic model
 * layer. During construction it also passes a skin layer and a held-item layer to m_115326_, each
 * built from the same context.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import com.mojang.blaze3d.vertex.PoseStack;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.entities.GFModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AnimatronicEntityRenderer extends MobRenderer<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> {

    private static final ResourceLocation TEXTURE =
            PrisavelMod.getRL("textures/entity/animatronic.png");

    public AnimatronicEntityRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius that MobRenderer takes as its third argument.
        super(
                context,
                new AnimatronicModel<>(context.m_174023_(GFModelLayers.ANIMATRONIC_ENTITY_LAYER)),
                0.5F
        );

        // The skin layer receives context.m_174027_(), and the held-item layer below receives
        // context.m_234598_(), which it keeps for drawing every held stack.
        this.m_115326_(new AnimatronicSkinLayer(this, context.m_174027_()));

        this.m_115326_(new AnimatronicHeldItemLayer(this, context.m_234598_()));
    }


    /**
     * Returns the same texture for every entity, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(AnimatronicEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AnimatronicEntity entity, PoseStack poseStack, float partialTickTime) {
        // Every axis gets 1.0F, so neither the entity nor partialTickTime changes what this step
        // does.
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }
}
