/*
 * Defines a directional block that keeps its orientation in FACING, creates an
 * AnimatronicControllerBlockEntity for each placed block and shapes itself as a low slab turned
 * toward that facing. Placement sets FACING from the placement context, and rotation and mirroring
 * transform it. The shape lookup turns one NORTH-aligned base shape to match the facing. After
 * placement, a value from the item stack is copied onto the block entity when that entity is a
 * BaseContainerBlockEntity.
 */
package net.prisavel.goofbergmod.common.blocks;

import com.simibubi.create.AllShapes;

import net.prisavel.goofbergmod.common.blocks.base.IHarvestableBlock;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicControllerBlockEntity;
import net.prisavel.goofbergmod.common.util.ShapesUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimatronicControllerBlock extends Block implements IHarvestableBlock, EntityBlock {
    /**
     * The only property of this block. The constructor defaults it to NORTH, and the placement,
     * rotation, mirror and shape methods all key off it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /**
     * A single box spanning 2 to 14, 0 to 3 and 3 to 13 on the three axes, laid out for the NORTH
     * facing. Every other facing is derived from it at lookup time.
     */
    private static final VoxelShape SHAPE = new AllShapes.Builder(Block.m_49796_(2, 0, 3, 14, 3, 13)).build();

    public AnimatronicControllerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(3.5F, 10.0F)
                .m_60955_()
                .m_60918_(SoundType.f_56743_)
                .m_284268_(DyeColor.GRAY));
        // The default state must set FACING because the builder below registers it. NORTH matches
        // the unrotated SHAPE, so a default state needs no rotation.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing is taken from the context's m_43719_ direction, so any of the six directions,
        // including UP and DOWN, can end up stored.
        return m_49966_().m_61124_(FACING, pContext.m_43719_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a transform based on the current facing and applied to the
        // whole state, instead of writing FACING directly.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new AnimatronicControllerBlockEntity(pPos, pState);
    }

    @Override
    public void m_6402_(@NotNull Level worldIn, @NotNull BlockPos pos,
                            @NotNull BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(worldIn, pos, state, placer, stack);
        // Stops when there is no block entity at pos yet. The super call above runs first either
        // way.
        if(worldIn.m_7702_(pos) == null) return;
        if (stack.m_41788_()) {
            // Looks the block entity up again and copies the stack's m_41786_ value only when it
            // is a BaseContainerBlockEntity. Other block entity types are left untouched.
            if (worldIn.m_7702_(pos) instanceof BaseContainerBlockEntity container) container.m_58638_(stack.m_41786_());
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The switch covers all six directions, so every FACING value maps to a shape. Each
        // non-NORTH case calls ShapesUtil.rotateShape on every lookup, with no caching in this
        // class.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> SHAPE;
            case SOUTH -> ShapesUtil.rotateShape(SHAPE, Direction.SOUTH);
            case EAST -> ShapesUtil.rotateShape(SHAPE, Direction.EAST);
            case WEST -> ShapesUtil.rotateShape(SHAPE, Direction.WEST);
            case UP -> ShapesUtil.rotateShape(SHAPE, Direction.UP);
            case DOWN -> ShapesUtil.rotateShape(SHAPE, Direction.DOWN);
        };
    }

    @Override
    public TagKey<Block> getHarvestTag() {
        // Returns a fixed vanilla block tag for IHarvestableBlock, the same for every state.
        return BlockTags.f_144285_;
    }
}
