/*
 * Draws what the animatronic holds. The render hook reads the main-hand and off-hand stacks, and
 * for each one where m_41619_() is false it calls renderArmWithItem with the matching arm and
 * display context. That helper moves the pose to the arm through the parent model's
 * translateToHand, applies fixed rotations and an offset, and passes the stack to the item
 * renderer given at construction. Each item's transforms are enclosed between m_85836_ and
 * m_85849_, so the second item starts from the same pose as the first.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class AnimatronicHeldItemLayer extends RenderLayer<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> {

    /**
     * Supplied by the entity renderer and used for every item this layer draws.
     */
    private final net.minecraft.client.renderer.ItemInHandRenderer itemInHandRenderer;

    public AnimatronicHeldItemLayer(RenderLayerParent<AnimatronicEntity, AnimatronicModel<AnimatronicEntity>> renderer, net.minecraft.client.renderer.ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AnimatronicEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack mainHand = entity.m_21205_();
        ItemStack offHand = entity.m_21206_();

        // The main hand always maps to the right arm and the off hand to the left. The entity's
        // own handedness is never consulted.
        if (!mainHand.m_41619_()) {
            this.renderArmWithItem(entity, mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, buffer, packedLight);
        }
        if (!offHand.m_41619_()) {
            this.renderArmWithItem(entity, offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, buffer, packedLight);
        }
    }

    protected void renderArmWithItem(LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pDisplayContext, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Repeats the caller's m_41619_ check, so any other caller also skips such stacks.
        if (!pItemStack.m_41619_()) {
            pPoseStack.m_85836_();

            this.m_117386_().translateToHand(pArm, pPoseStack);

            // Order matters: first -90 degrees about f_252529_, then 180 degrees about f_252436_.
            // Swapping them gives a different orientation.
            pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

            boolean leftHandFlag = pArm == HumanoidArm.LEFT;
            // The x offset mirrors per arm: left gives -1/16 = -0.0625 and right gives 0.0625. The
            // y offset of 0.125 and z offset of -0.625 are the same for both arms.
            pPoseStack.m_252880_((leftHandFlag ? -1 : 1) / 16.0F, 0.125F, -0.625F);

            // leftHandFlag is passed on as well, so the item renderer knows which arm it is
            // drawing for.
            this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pDisplayContext, leftHandFlag, pPoseStack, pBuffer, pPackedLight);

            // Pairs with m_85836_ above. Without it, the next item would inherit this item's
            // transforms.
            pPoseStack.m_85849_();
        }
    }
}
