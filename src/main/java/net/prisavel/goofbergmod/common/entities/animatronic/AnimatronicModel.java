/*
 * Humanoid entity model for the animatronic, built from six named parts. createBodyLayer defines
 * the cubes and pivots on a 64 by 64 texture, and the constructor looks the parts up by those same
 * names. The m_6973_ override poses the head and limbs from the animation inputs, and the m_7695_
 * override draws all six parts in turn. Accessors expose the parts and the arm transform to other
 * rendering code.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;

import org.jetbrains.annotations.NotNull;

public class AnimatronicModel<T extends AnimatronicEntity> extends EntityModel<T> {
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    public AnimatronicModel(ModelPart root) {
        // Each name must match one defined in createBodyLayer.
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.right_arm = root.m_171324_("right_arm");
        this.left_arm = root.m_171324_("left_arm");
        this.right_leg = root.m_171324_("right_leg");
        this.left_leg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Head: an 8x8x8 cube spanning y -8 to 0 around a pivot at the origin, with texture offset
        // 0,0.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The right arm pivots 5 units to the side at y 2, and its cube runs from x -3 to 1, so it
        // sits outward of the pivot; the left arm mirrors this with x -1 to 3 and a pivot at +5.
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // The legs pivot at y 12, the bottom of the 12-tall body, offset 1.9 to each side; each
        // 4-wide leg spans 2 units either side of its pivot, giving x -3.9 to -0.1 and 0.1 to 3.9,
        // a 0.2 gap.
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // The texture offsets above must fall within this 64x64 sheet; e.g. the left leg at 16,48
        // uses its lower part.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees are converted to radians, e.g. a yaw of 90 gives about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Cosine gait with amplitude 1.4 times limbSwingAmount; e.g. limbSwing 0 and amount 1 give
        // swing 1.4.
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.right_leg.f_104203_ = swing;
        // The legs swing opposite each other, and each arm swings at half amplitude opposite its
        // own-side leg; e.g. swing 1.4 sets the right arm to -0.7 and the left arm to 0.7.
        this.left_leg.f_104203_ = -swing;
        this.right_arm.f_104203_ = -swing * 0.5F;
        this.left_arm.f_104203_ = swing * 0.5F;
    }

    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every part is drawn with the same light, overlay and colour; a new part must be added to
        // this array to be drawn.
        for (ModelPart part : new ModelPart[]{head, body, right_arm, left_arm, right_leg, left_leg}) {
            part.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Applies the chosen arm's transform to the pose stack; any arm value other than LEFT uses the
     * right arm.
     */
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
        (arm == HumanoidArm.LEFT ? this.left_arm : this.right_arm).m_104299_(poseStack);
    }

    public ModelPart head() {
        return head;
    }

    public ModelPart body() {
        return body;
    }

    public ModelPart right_arm() {
        return right_arm;
    }

    public ModelPart left_arm() {
        return left_arm;
    }

    public ModelPart right_leg() {
        return right_leg;
    }

    public ModelPart left_leg() {
        return left_leg;
    }
}
