/*
 * Draws a formed cryostasis multiblock as decoy block states and shows any entity stored in it.
 * When the block entity reports its visuals as dirty, every structure position is classified by
 * getVisualType into a decoy shape and yaw. The results are cached on the block entity, keyed by
 * world position, and the dirty flag is then cleared. Each frame the cached map is drawn relative
 * to the controller position, and stored entity data is turned into an entity drawn near the
 * structure's centre. With no multiblock formed, the cache is emptied and nothing is drawn.
 */
package net.prisavel.goofbergmod.common.blocks.blockentityrenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.prisavel.goofbergmod.common.blocks.DecoyBlock;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.util.MultiblockHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public class CryostasisControllerRenderer  implements BlockEntityRenderer<CryostasisControllerBlockEntity> {
    /**
     * Pairs a decoy shape with the yaw, in degrees, used to turn it about the block's vertical
     * centre line.
     */
    public class VisualData {
        public final DecoyBlock.StatesProperties visualType;
        public final float yrotation;

        public VisualData(DecoyBlock.StatesProperties visualType, float yrotation) {
            this.visualType = visualType;
            this.yrotation = yrotation;
        }
    }


    public CryostasisControllerRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(CryostasisControllerBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Clearing here means a later re-form starts from an empty cache. The emptiness check
        // skips touching the map when it is already clear.
        if (!be.hasMultiblock()) {
            if (!be.getCachedVisuals().isEmpty()) {
                be.clearCachedVisuals();
            }
            return;
        }

        if (be.isRenderDirty()) {
            be.clearCachedVisuals();

            MultiblockHelper.StructureData structure = be.getMultiBlockStructure();
            // Returning here leaves the dirty flag set while the cache is already cleared, so the
            // rebuild is retried on the next frame.
            if (structure == null) return;
            // The controller position is stored first because both getVisualType and the draw loop
            // below measure offsets from it.
            be.setControllerPos(structure.controllerPos());
            for (BlockPos pos : structure.getAllBlocks()) {
                VisualData visual = getVisualType(be.getControllerPos(), pos, structure.min(), structure.max(), structure.getWidth(), structure.getHeight(), structure.getDepth());
                be.getCachedVisuals().put(pos, visual);
            }

            be.unmarkRenderDirty();
        }

        Minecraft mc = Minecraft.m_91087_();
        BlockRenderDispatcher dispatcher = mc.m_91289_();
        Block decoyBlock = GFBlocks.DECOY.get();

        for (Map.Entry<BlockPos, VisualData> entry : be.getCachedVisuals().entrySet()) {
            BlockPos pos = entry.getKey();
            VisualData data = entry.getValue();

            poseStack.m_85836_();
            // Cached positions are in world coordinates, so each one becomes an offset from the
            // controller before it is placed in the pose.
            BlockPos rel = pos.m_121996_(be.getControllerPos());
            poseStack.m_252880_(rel.m_123341_(), rel.m_123342_(), rel.m_123343_());

            // Moving to the block centre, rotating, then moving back turns the decoy about its own
            // centre rather than its corner.
            poseStack.m_85837_(0.5f, 0.5f, 0.5f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(data.yrotation));
            poseStack.m_85837_(-0.5f, -0.5f, -0.5f);

            // Every part uses the decoy block's default state with only its shape property
            // changed.
            BlockState state = decoyBlock.m_49966_().m_61124_(DecoyBlock.States, data.visualType);
            dispatcher.m_110912_(state, poseStack, bufferSource, packedLight, packedOverlay);
            poseStack.m_85849_();
        }
        if (be.hasMultiblock()){
            MultiblockHelper.StructureData structure = be.getMultiBlockStructure();
            BlockPos min = structure.min();
            BlockPos max = structure.max();
            Vec3 controllerCenter = Vec3.m_82512_(be.getControllerPos());
            if (be.hasStoredEntity()) {

                CompoundTag nbt = be.getStoredEntityData();

                // Adds 2 before halving on X and Z, and 0.5 on Y. For example, min x 10 and max x
                // 12 give (10 + 12 + 2) / 2 = 12.0, and min y 64 and max y 66 give 65.25.
                double centerXE = (min.m_123341_() + max.m_123341_()+2) / 2.0;
                double centerYE = (min.m_123342_() + max.m_123342_()+0.5) / 2.0;
                double centerZE = (min.m_123343_() + max.m_123343_()+2) / 2.0;
                Vec3 multiblockCenter = new Vec3(centerXE, centerYE, centerZE);
                // This offset from the controller block's centre is the translation used when
                // drawing the entity.
                Vec3 rel = multiblockCenter.m_82546_(controllerCenter);

                // The tag's entity string is looked up in the entity type registry. If no type is
                // found, the entity is skipped.
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(nbt.m_128461_("entity")));
                if (type != null) {
                    // A new entity is built on every frame, loaded from the tag, and given zeroed
                    // angles and zero motion, so it is drawn still.
                    Entity entity = type.m_20615_(mc.f_91073_);
                    if (entity != null) {
                        entity.m_20258_(nbt);
                        entity.m_146922_(0);
                        entity.m_146926_(0);
                        entity.m_5616_(0);
                        entity.m_20256_(Vec3.f_82478_);
                        // Its position is set to the block entity's position, but drawing relies
                        // on the pose offset below with a zero position argument.
                        entity.m_6034_(be.m_58899_().m_123341_(), be.m_58899_().m_123342_(), be.m_58899_().m_123343_());

                        poseStack.m_85836_();

                        poseStack.m_85837_(rel.f_82479_, rel.f_82480_, rel.f_82481_);
                        mc.m_91290_().m_114384_(entity, 0, 0, 0, 0f, partialTick, poseStack, bufferSource, packedLight);

                        poseStack.m_85849_();
                    }
                }


            }
        }

    }



    /**
     * Picks a shape by layer and by place on the footprint's rim. The layer comes from the Y
     * offset to origin: offset 0 is the controller row and height - 1 is the top. X and Z are
     * compared with min and max directly. Corners are tested before edges, and the edge tests use
     * strict bounds so they exclude corners.
     */
    private VisualData getVisualType(BlockPos origin,BlockPos targetPos,BlockPos min,BlockPos max, int width, int height, int depth) {
        BlockPos relative = targetPos.m_121996_(origin);
        int x = targetPos.m_123341_(), y = targetPos.m_123342_(), z = targetPos.m_123343_();
        int minX = min.m_123341_();
        int maxX = max.m_123341_();
        int minZ = min.m_123343_();
        int maxZ = max.m_123343_();

        // SPECIAL CASE: single column (1 wide, 1 deep)
        if (width == 1 && depth == 1) {
            // In a two-high column only offsets 0 and 1 match, and any other offset falls through
            // to GHOST. A one-high column hits the controller check first.
            if (height == 2) {
                if (relative.m_123342_() == 0) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER1, 0f);
                else if (relative.m_123342_() == 1) return new VisualData(DecoyBlock.StatesProperties.GLASS2, 0f);
            } else {
                if (relative.m_123342_() == 0) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER1, 0f);
                if (relative.m_123342_() == height - 1) return new VisualData(DecoyBlock.StatesProperties.GLASS2, 0f);
                return new VisualData(DecoyBlock.StatesProperties.GLASS1, 0f);
            }
        } else {
            // BOTTOM LAYER
            if (relative.m_123342_() == 0) {
                // Corners
                if (x == min.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER4, 0f);
                // Corner yaw is min/min 0, max/min -90, min/max 90 and max/max 180, and every
                // layer uses the same pattern.
                if (x == max.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER4, -90f);
                if (x == min.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER4, 90f);
                if (x == max.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER4, 180f);


                // Edges (along X or Z, middle of the grid)
                if (x == minX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER3, 90f); // West edge
                // For example, with min x and z at 0 and max at 2, a position with x 2 and z 1 is
                // on the east edge and gets CONTROLLER3 at -90.
                if (x == maxX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER3, -90f); // East edge
                if (z == minZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER3, 0f); // North edge
                if (z == maxZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.CONTROLLER3, 180f); // South edge

                // Inside
                return new VisualData(DecoyBlock.StatesProperties.CONTROLLER2, 0f);
            }

            // TOP LAYER
            if (relative.m_123342_() == (height - 1)) {
                // Corners
                if (x == min.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME2, 0f);
                if (x == max.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME2, -90f);
                if (x == min.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME2, 90f);
                if (x == max.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME2, 180f);

                // Edges
                if (x == minX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME3, 90f); // West edge
                if (x == maxX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME3, -90f); // East edge
                if (z == minZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME3, 0f); // North edge
                if (z == maxZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME3, 180f); // South edge

                // Inside
                return new VisualData(DecoyBlock.StatesProperties.TOP_FRAME1, 0f);
            }

            // MIDDLE LAYERS
            // Corners
            if (x == min.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.GLASS3, 0f);
            // Middle layers get glass only on the rim. Interior middle positions match none of
            // these tests and end as GHOST below.
            if (x == max.m_123341_() && z == min.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.GLASS3, -90f);
            if (x == min.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.GLASS3, 90f);
            if (x == max.m_123341_() && z == max.m_123343_()) return new VisualData(DecoyBlock.StatesProperties.GLASS3, 180f);

            // Edges
            if (x == minX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.GLASS4, 90f); // West edge
            if (x == maxX && z > minZ && z < maxZ) return new VisualData(DecoyBlock.StatesProperties.GLASS4, -90f); // East edge
            if (z == minZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.GLASS4, 0f); // North edge
            if (z == maxZ && x > minX && x < maxX) return new VisualData(DecoyBlock.StatesProperties.GLASS4, 180f); // South edge
        }

        // Inside
        return new VisualData(DecoyBlock.StatesProperties.GHOST, 0f);
    }

}
