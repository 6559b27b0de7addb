/*
 * Defines the launcher's cube mesh and turns the entity's shown poses into part rotations on each
 * frame. createBodyLayer builds a part tree in which a "root" part holds the base boxes, two
 * fixed-angle pieces and a "rocket" part, and the rocket part has its own angled child. Because
 * rocket hangs under root, root's rotation also carries rocket, and rocket's own rotation is
 * applied on top of it. m_6973_ first advances the entity's animation while it is still moving,
 * then copies the root and rocket poses, converted from degrees to radians, onto the matching
 * parts. m_7695_ draws the whole tree starting from root.
 */
package net.prisavel.goofbergmod.entity.mlrs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.prisavel.goofbergmod.entity.Entities;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import org.jetbrains.annotations.NotNull;

public class MlrsModel<T extends MlrsEntity> extends EntityModel<T> {

    /**
     * Layer id built from the entity type's id with the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Entities.MLRS_ENTITY.getId(), "main");
    /**
     * Multiplying a value in degrees by this gives radians; for example, 90 × 0.017453292 ≈
     * 1.5708.
     */
    private final static float DEG_TO_RAD = 0.017453292F;
    /**
     * The child named "root" inside the baked part, not the part passed in; m_6973_ sets all
     * rotations on it or on its "rocket" child.
     */
    private final ModelPart root;


    public MlrsModel(ModelPart root) {
        // The part names looked up here and in m_6973_ must match the names given in
        // createBodyLayer.
        this.root = root.m_171324_("root");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root PartPose offsets it by (0, 21.9224, -0.001), and the poses of every child below
        // are relative to root.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(41, 17).m_171488_(1.0F, 1.0776F, 1.001F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(31, 51).m_171488_(3.0F, 0.0776F, 3.001F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 57).m_171488_(1.0F, 0.0776F, 3.001F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(43, 57).m_171488_(3.0F, 0.0776F, 1.001F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(29, 57).m_171488_(3.0F, 0.0776F, -2.999F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 50).m_171488_(3.0F, 0.0776F, -7.999F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 56).m_171488_(1.0F, 0.0776F, -7.999F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 29).m_171488_(-3.0F, 0.0776F, -7.999F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 6).m_171488_(-8.0F, 0.0776F, -7.999F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 12).m_171488_(-8.0F, 0.0776F, -2.999F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 12).m_171488_(-8.0F, 0.0776F, 1.001F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 0).m_171488_(-8.0F, 0.0776F, 3.001F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(51, 51).m_171488_(-3.0F, 0.0776F, 3.001F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 43).m_171488_(1.0F, 1.0776F, -7.999F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-8.0F, -0.9224F, -7.999F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 48).m_171488_(7.0F, -5.9224F, 1.001F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 22).m_171488_(7.0F, -6.9224F, 2.426F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-8.0F, -5.9224F, 1.001F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 17).m_171488_(-8.0F, -6.9224F, 2.426F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(21, 42).m_171488_(-8.0F, 1.0776F, -7.999F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 40).m_171488_(-8.0F, 1.0776F, 1.001F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.9224F, -0.001F));

        // cube_r1 and cube_r2 each hold two boxes 15 units apart on the first axis (−0.5 and
        // 14.5), and their PartPoses give fixed rotations of opposite sign; m_6973_ never changes
        // them, so they move only with root.
        root.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(9, 26)
                .m_171488_(-0.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 45).m_171488_(14.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, -5.7474F, 1.951F, -0.7854F, 0.0F, 0.0F));

        root.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 17)
                .m_171488_(-0.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 22).m_171488_(14.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, -5.7349F, 6.926F, 0.7854F, 0.0F, 0.0F));

        // Rocket is the part that m_6973_ rotates on its own; its pose offset (0, -4.9224, 4.376)
        // is the pivot it turns around inside root.
        PartDefinition rocket = root.m_171599_("rocket", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-8.5F, -1.0F, -0.875F, 17.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 17).m_171488_(-7.0F, -3.0F, -10.375F, 14.0F, 6.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 36).m_171488_(-7.0F, -2.0F, -11.375F, 14.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(41, 25).m_171488_(-7.0F, -2.887F, -10.9125F, 14.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(9, 51).m_171488_(2.5F, -3.0625F, -1.375F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(9, 48).m_171488_(-1.5F, -3.0625F, -1.375F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 27).m_171488_(-5.5F, -3.0625F, -1.375F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 3).m_171488_(4.0F, -1.875F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(4.0F, 0.625F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 22).m_171488_(1.5F, 0.625F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 17).m_171488_(1.5F, -1.875F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(41, 17).m_171488_(-1.0F, -1.875F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 40).m_171488_(-1.0F, 0.625F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(21, 42).m_171488_(-3.5F, 0.625F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(41, 20).m_171488_(-3.5F, -1.875F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 42).m_171488_(-6.0F, -1.875F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 43).m_171488_(-6.0F, 0.625F, -11.625F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.9224F, 4.376F));

        // cube_r3 keeps its fixed rotation and follows rocket's rotation because it is rocket's
        // child.
        rocket.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(41, 27)
                .m_171488_(-7.0F, -0.5F, -0.5F, 14.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.2125F, -10.7F, 1.0908F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Changes entity state by calling updateCurrentPoses, so the animation advances only on frames
     * where this model is set up, and partialTicks supplies positions between whole units. Once
     * isMoving is false, the last poses are reused unchanged.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float netHeadYaw, float headPitch) {

        if(entity.isMoving())
            entity.updateCurrentPoses(partialTicks);

        // Components are mapped by position: m_123157_ goes to f_104204_, m_123156_ to f_104203_
        // and m_123158_ to f_104205_, the same for root and for rocket.
        root.f_104204_ = entity.getRootPose().m_123157_() * DEG_TO_RAD;
        root.f_104203_ = entity.getRootPose().m_123156_() * DEG_TO_RAD;
        root.f_104205_ = entity.getRootPose().m_123158_() * DEG_TO_RAD;

        // Rocket's angles are set outright on each frame and combine with root's rotation because
        // rocket is root's child.
        root.m_171324_("rocket").f_104203_ = entity.getRocketPose().m_123156_() * DEG_TO_RAD;
        root.m_171324_("rocket").f_104204_ = entity.getRocketPose().m_123157_() * DEG_TO_RAD;
        root.m_171324_("rocket").f_104205_ = entity.getRocketPose().m_123158_() * DEG_TO_RAD;
    }

    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing root also draws all of its children, so this one call renders the whole mesh.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
