/*
 * Draws a player-skin overlay on an animatronic, using the entity's synced skin name to request a
 * texture from SkinFetcher. Each entity gets its own SkinState in a WeakHashMap. When the name
 * changes, the fetcher's return value becomes the target at once, and a callback may replace it
 * later. Either event starts a 40-call transition in which the drawn texture flickers between the
 * old and new skin. The normal or slim model is chosen from the target's slim flag and drawn
 * slightly scaled up over the parent model.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.WeakHashMap;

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
    /**
     * This field is shared by every entity the layer draws and is reassigned on each call, so it
     * only reflects the entity being rendered right now.
     */
    private AnimatronicSkinModel<AnimatronicEntity> activeModel;
    /**
     * Weak keys let an entity's state be dropped once nothing else references the entity.
     */
    private final Map<AnimatronicEntity, SkinState> states = new WeakHashMap<>();

    private static class SkinState {
        private ResourceLocation currentSkin = PrisavelMod.getRL("textures/entity/character.png");
        private ResourceLocation targetSkin = currentSkin;
        private boolean isTargetSlim = false;

        private int transitionTicks = 0;

        /**
         * Starts empty, so the first non-empty name always counts as a change.
         */
        private String lastSkinOwner = "";
    }

    /**
     * Transition length, counted in calls to the render method rather than in game ticks.
     */
    private static final int MAX_TRANSITION_TICKS = 40;

    public AnimatronicSkinLayer(RenderLayerParent<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> renderer, EntityModelSet modelSet) {
        super(renderer);

        this.normalModel = new AnimatronicSkinModel<>(modelSet.m_171103_(GFModelLayers.ANIMATRONIC_SKIN_LAYER), false);
        this.slimModel = new AnimatronicSkinModel<>(modelSet.m_171103_(GFModelLayers.ANIMATRONIC_SKIN_LAYER_SLIM), true);

        this.activeModel = this.normalModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AnimatronicEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String skinOwner = entity.getSkinLayerName();

        // With no name, no overlay is drawn and no state is created.
        if (skinOwner == null || skinOwner.isEmpty()) {
            return;
        }
        SkinState state = states.computeIfAbsent(entity, e -> new SkinState());

        // Names are compared without case, so switching "Steve" to "steve" triggers no new fetch.
        if (!skinOwner.equalsIgnoreCase(state.lastSkinOwner)) {
            state.lastSkinOwner = skinOwner;

            ResourceLocation fallbackSkin = SkinFetcher.getPlayerSkin(skinOwner, state.lastSkinOwner, newSkin -> {
                // The callback restarts the transition only when it delivers a skin that differs
                // from the current target, and it is the only place the slim flag changes.
                if (!newSkin.equals(state.targetSkin)) {
                    state.targetSkin = newSkin;
                    state.isTargetSlim = SkinFetcher.isSlim(skinOwner);
                    state.transitionTicks = MAX_TRANSITION_TICKS;
                }
            });

            // The returned skin becomes the target immediately and starts a full transition.
            state.targetSkin = fallbackSkin;
            state.transitionTicks = MAX_TRANSITION_TICKS;
        }

        ResourceLocation renderSkin = state.currentSkin;

        // Flicker randomly between the old and new skin while the transition runs
        if (state.transitionTicks > 0) {
            // Each call shows the target with probability 0.5; after 40 calls the target becomes
            // the current skin and is shown steadily.
            if (Math.random() < 0.5) {
                renderSkin = state.targetSkin;
            }
            state.transitionTicks--;

            if (state.transitionTicks <= 0) {
                state.currentSkin = state.targetSkin;
            }
        } else {
            renderSkin = state.currentSkin;
        }

        // The slim flag follows the target, even on calls that draw the old skin.
        this.activeModel = state.isTargetSlim ? slimModel : normalModel;

        this.m_117386_().m_102624_(this.activeModel);
        this.activeModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        poseStack.m_85836_();

        // Scaling by 1.006 makes the overlay 0.6% larger than the base model, around the pose
        // origin; the surrounding pose-stack calls keep this scale local to this layer.
        poseStack.m_85841_(1.006F, 1.006F, 1.006F);

        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(renderSkin));

        this.activeModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F
        );

        poseStack.m_85849_();
    }
}
