/*
 * Describes and draws a four-part arm model for the animatronic hangar block entity.
 * createBodyLayer builds the parts as a chain, each added under the one before it, and the
 * constructor looks them up along the same chain by the same names, so the name strings in both
 * places must match. render turns the pose by the block's orientation, then renderAll draws from
 * the outermost part.
 */
package net.prisavel.goofbergmod.common.entities.animatronic_hangar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.FrontAndTop;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class AnimatronicHangarModelOld {

    /**
     * Each field holds one link of the nested chain: arm is the root that renderAll draws, and
     * arm1 to arm3 sit below it in order.
     */
    private final ModelPart arm;
    private final ModelPart arm1;
    private final ModelPart arm2;
    private final ModelPart arm3;

    public AnimatronicHangarModelOld(ModelPart root) {
        this.arm = root.m_171324_("arm");
        this.arm1 = arm.m_171324_("arm1");
        this.arm2 = arm1.m_171324_("arm2");
        this.arm3 = arm2.m_171324_("arm3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Parts are nested, with arm1 under arm, arm2 under arm1 and arm3 under arm2, so each
        // child's offset is measured from its parent; arm3's offset of 1.5 and 1.25, for example,
        // is taken from arm2 rather than from the model root.
        PartDefinition arm = partdefinition.m_171599_(
                "arm",
                CubeListBuilder.m_171558_().m_171514_(0, 12)
                        .m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 23.75F, 0.0F)
        );

        PartDefinition arm1 = arm.m_171599_(
                "arm1",
                CubeListBuilder.m_171558_().m_171514_(10, 12)
                        .m_171488_(-1.0F, 1.0F, -0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -1.25F, 0.0F)
        );

        PartDefinition arm2 = arm1.m_171599_(
                "arm2",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-2.0F, 1.0F, -1.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -3.0F, 0.0F)
        );

        PartDefinition arm3 = arm2.m_171599_(
                "arm3",
                CubeListBuilder.m_171558_().m_171514_(0, 6)
                        .m_171488_(-1.5F, 3.0F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -1.5F, 1.25F)
        );

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    public void renderAll(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Only the outermost part is passed here; the others are drawn because they were built as
        // its children, so a part added outside this chain would not appear.
        arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
    }

    public void render(AnimatronicHangarBlockEntity animatronicHangar, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 2.5, 0.92);

        FrontAndTop orientation = animatronicHangar.m_58900_().m_61143_(BlockStateProperties.f_61375_);
        // Only the horizontal facing decides the angle and the up or down half is ignored, so
        // NORTH_UP, UP_NORTH and DOWN_NORTH all give 0, while DOWN_WEST gives 90. The switch has
        // no default, so it must name every constant to compile.
        float angle = switch (orientation) {
            case NORTH_UP, UP_NORTH, DOWN_NORTH -> 0;
            case SOUTH_UP, UP_SOUTH, DOWN_SOUTH -> 180;
            case EAST_UP, UP_EAST, DOWN_EAST -> 270;
            case WEST_UP, UP_WEST, DOWN_WEST -> 90;
        };
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        poseStack.m_85841_(1, -1, 1);

        // A vertex consumer for the hangar texture is fetched from the buffer source on each call,
        // so the model keeps no buffer of its own.
        VertexConsumer vertexconsumer = bufferSource
                .m_6299_(RenderType.m_110458_(PrisavelMod.getRL("textures/entity/animatronic_hangar.png")));
        renderAll(poseStack, vertexconsumer, light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }
}
