/*
 * Six-part humanoid model for animatronics. createBodyLayer builds named cube parts on a 64 by 64
 * texture in a wide-arm or slim-arm variant. The model then turns head, legs and arms from the
 * entity's look angles and limb swing, and draws the parts in PARTS order. The names in PARTS must
 * match those created in createBodyLayer, since the constructor and the render loop both fetch
 * parts by these strings.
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

import org.jetbrains.annotations.NotNull;

public class AnimatronicSkinModel<T extends AnimatronicEntity> extends EntityModel<T> {
    /**
     * Names shared by part lookup and rendering; a part left out here is never drawn.
     */
    private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    private final ModelPart root;

    public AnimatronicSkinModel(ModelPart root, boolean slim) {
        this.root = root;
        for (String part : PARTS) {
            root.m_171324_(part);
        }
    }

    /**
     * Every cube is inflated by the same 0.25 deformation. The right arm's starting x of 1 -
     * armWidth is -2 when slim and -3 otherwise, so adding armWidth still ends it at 1, while the
     * left arm starts at -1. Slim arms also sit at y 2.5 instead of 2.
     */
    public static LayerDefinition createBodyLayer(boolean slim) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        CubeDeformation deformation = new CubeDeformation(0.25F);
        float armWidth = slim ? 3.0F : 4.0F;

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(1.0F - armWidth, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, slim ? 2.5F : 2.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, slim ? 2.5F : 2.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Degrees are multiplied by pi/180, so a yaw of 90 becomes about 1.571. With limbSwing 0 and
     * limbSwingAmount 1, swing is 1.4, giving right leg 1.4, left leg -1.4, right arm -0.7 and
     * left arm 0.7. Each arm therefore moves against the leg on its side at half the angle.
     */
    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171324_("head").f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        root.m_171324_("head").f_104203_ = headPitch * ((float) Math.PI / 180F);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        root.m_171324_("right_leg").f_104203_ = swing;
        root.m_171324_("left_leg").f_104203_ = -swing;
        root.m_171324_("right_arm").f_104203_ = -swing * 0.5F;
        root.m_171324_("left_arm").f_104203_ = swing * 0.5F;
    }

    /**
     * Every part is drawn with the same pose stack, light, overlay and colour.
     */
    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (String part : PARTS) {
            root.m_171324_(part).m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
