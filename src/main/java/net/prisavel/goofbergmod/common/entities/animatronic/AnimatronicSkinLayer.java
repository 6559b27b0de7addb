package net.prisavel.goofbergmod.common.entities.animatronic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.entities.GFModelLayers;
import net.prisavel.goofbergmod.common.util.SkinFetcher;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class AnimatronicSkinLayer extends RenderLayer<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> {

    private final AnimatronicSkinModel<AnimatronicEntity> normalModel;
    private final AnimatronicSkinModel<AnimatronicEntity> slimModel;
    private AnimatronicSkinModel<AnimatronicEntity> activeModel;

    private ResourceLocation currentSkin;
    private ResourceLocation targetSkin;
    private boolean isTargetSlim = false;

    private int transitionTicks = 0;
    private static final int MAX_TRANSITION_TICKS = 40;

    private String lastSkinOwner = "";

    public AnimatronicSkinLayer(RenderLayerParent<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> renderer, EntityModelSet modelSet) {
        super(renderer);

        this.normalModel = new AnimatronicSkinModel<>(modelSet.m_171103_(GFModelLayers.ANIMATRONIC_SKIN_LAYER), false);
        this.slimModel = new AnimatronicSkinModel<>(modelSet.m_171103_(GFModelLayers.ANIMATRONIC_SKIN_LAYER_SLIM), true);

        this.activeModel = this.normalModel;
        this.currentSkin = PrisavelMod.getRL("textures/entity/character.png");
        this.targetSkin = this.currentSkin;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AnimatronicEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String skinOwner = entity.getSkinLayerName();

        if (skinOwner == null || skinOwner.isEmpty()) {
            return;
        }

        if (!skinOwner.equalsIgnoreCase(lastSkinOwner)) {
            lastSkinOwner = skinOwner;

            ResourceLocation fallbackSkin = SkinFetcher.getPlayerSkin(skinOwner, lastSkinOwner, newSkin -> {
                if (!newSkin.equals(this.targetSkin)) {
                    this.targetSkin = newSkin;
                    this.isTargetSlim = SkinFetcher.isSlim(skinOwner);
                    this.transitionTicks = MAX_TRANSITION_TICKS;
                }
            });

            this.targetSkin = fallbackSkin;
            this.transitionTicks = MAX_TRANSITION_TICKS;
        }

        ResourceLocation renderSkin = this.currentSkin;

        // Flicker randomly between the old and new skin while the transition runs
        if (transitionTicks > 0) {
            if (Math.random() < 0.5) {
                renderSkin = this.targetSkin;
            }
            transitionTicks--;

            if (transitionTicks <= 0) {
                currentSkin = targetSkin;
            }
        } else {
            renderSkin = this.currentSkin;
        }

        this.activeModel = isTargetSlim ? slimModel : normalModel;

        this.m_117386_().m_102624_(this.activeModel);

        poseStack.m_85836_();

        poseStack.m_85841_(1.006F, 1.006F, 1.006F);

        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(renderSkin));

        this.activeModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F
        );

        poseStack.m_85849_();
    }
}
