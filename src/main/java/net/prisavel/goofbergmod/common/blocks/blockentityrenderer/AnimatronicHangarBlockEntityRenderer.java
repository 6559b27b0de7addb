/*
 * Draws an animatronic model above the hangar block, turned to match the block's facing and
 * showing only the parts whose item slots are filled. The model is built once in the constructor
 * and reused for every hangar, so each frame sets every part's visibility before drawing. Legs
 * show on their own, the body needs at least one leg, and the head and arms need both the body and
 * a leg.
 */
package net.prisavel.goofbergmod.common.blocks.blockentityrenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.entities.GFModelLayers;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.FrontAndTop;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AnimatronicHangarBlockEntityRenderer implements BlockEntityRenderer<AnimatronicHangarBlockEntity> {
    private final AnimatronicModel model;
    public AnimatronicHangarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // All hangars drawn by this renderer share this one model, so each render call must
        // overwrite all of its part visibility flags.
        this.model = new AnimatronicModel<>(context.m_173582_(GFModelLayers.ANIMATRONIC_ENTITY_LAYER));

    }
    @Override
    public void m_6922_(AnimatronicHangarBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        // Centres the model horizontally in the block and lifts it 1.615 blocks. The pose saved
        // just above is restored at the end, so these transforms don't leak into later rendering.
        poseStack.m_85837_(0.5D, 1.615D, 0.5D);
        // Try to get rotation from the BlockState
        FrontAndTop direction = blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61375_);
        // The switch covers all twelve orientations, so no default is needed. Only the horizontal
        // part counts: UP_EAST and EAST_UP both give 270.
        float angle = switch (direction) {
            case NORTH_UP, UP_NORTH, DOWN_NORTH -> 180.0F;
            case SOUTH_UP, UP_SOUTH, DOWN_SOUTH -> 0.0F;
            case EAST_UP, UP_EAST, DOWN_EAST -> 270.0F;
            case WEST_UP, UP_WEST, DOWN_WEST -> 90.0F;
        };

        // Apply rotation to face the same direction as the block
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        //Get items
        ItemStack headItem = blockEntity.getStackInSlot(0);
        // Slot layout is 0 head, 1 right arm, 2 left arm, 3 body, 4 right leg, 5 left leg.
        ItemStack leftArmItem = blockEntity.getStackInSlot(2);
        ItemStack rightArmItem = blockEntity.getStackInSlot(1);
        ItemStack bodyItem = blockEntity.getStackInSlot(3);
        ItemStack leftLegItem = blockEntity.getStackInSlot(5);
        ItemStack rightLegItem = blockEntity.getStackInSlot(4);

        boolean hasHead = !headItem.m_41619_();
        boolean hasLeftArm = !leftArmItem.m_41619_();
        boolean hasRightArm = !rightArmItem.m_41619_();
        boolean hasBody = !bodyItem.m_41619_();
        boolean hasLeftLeg = !leftLegItem.m_41619_();
        boolean hasRightLeg = !rightLegItem.m_41619_();

        boolean hasAnyLeg = hasLeftLeg || hasRightLeg;


        // Toggle visibility of each model part
        model.right_leg().f_104207_ = hasRightLeg;
        model.left_leg().f_104207_ = hasLeftLeg;
        // For example, if the head and body slots are filled but both leg slots are empty,
        // hasAnyLeg is false, so the body, arms and head are all hidden.
        model.body().f_104207_ = hasBody && hasAnyLeg;
        model.right_arm().f_104207_ = hasRightArm && hasBody && hasAnyLeg;
        model.left_arm().f_104207_ = hasLeftArm && hasBody && hasAnyLeg;
        model.head().f_104207_ = hasHead && hasBody && hasAnyLeg;

        // Render the model
        model.m_7695_(
                poseStack,
                bufferSource.m_6299_(RenderType.m_110452_(PrisavelMod.getRL("textures/entity/animatronic.png"))),
                packedLight,
                packedOverlay,
                1.0F, 1.0F, 1.0F, 1.0F
        );

        poseStack.m_85849_();
    }
}
