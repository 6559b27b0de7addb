/*
 * Defines a block backed by AnimatronicHangarBlockEntity whose shape is a composite laid out for
 * the north-facing case. That shape is turned to match the horizontal part of the state's f_61375_
 * orientation. Block entities come from the registered ANIMATRONIC_HANGAR type rather than a
 * direct constructor call.
 */
package net.prisavel.goofbergmod.common.blocks;

import com.simibubi.create.AllShapes;

import net.prisavel.goofbergmod.common.blocks.base.APBlockEntityBlock;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.util.ShapesUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimatronicHangarBlock extends APBlockEntityBlock<AnimatronicHangarBlockEntity> {
    /**
     * A thin base plate joined with side posts and a back section. The back parts reach z 15 to 16
     * and the highest box reaches y 16, so in the unrotated NORTH case the tall part sits on the
     * high-z side.
     */
    private static final VoxelShape SHAPE = new AllShapes.Builder(Block.m_49796_(2, 0, 2, 14, 2, 13))
            .add(1, 0, 10, 2, 7, 13)
            .add(14, 0, 10, 15, 7, 13)
            .add(1, 0, 13, 15, 9, 15)
            .add(6, 0, 15, 10, 9, 16)
            .add(6, 9, 13, 10, 16, 16)
            .build();

    public AnimatronicHangarBlock() {
        super(GFBlockEntityTypes.ANIMATRONIC_HANGAR, BlockBehaviour.Properties.m_284310_()
                .m_60913_(3.5F, 10.0F)
                .m_60955_()
                .m_60918_(SoundType.f_56743_)
                .m_284268_(DyeColor.GRAY), true);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Uses the same registered type that is handed to the superclass constructor, so the
        // created entity matches the type the base class was given.
        return GFBlockEntityTypes.ANIMATRONIC_HANGAR.get().m_155264_(pPos, pState);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only the horizontal part of the orientation picks the rotation; for example, UP_WEST,
        // DOWN_WEST and WEST_UP all give the WEST shape. The four groups of three cover all twelve
        // values, which a switch expression needs in order to compile.
        return switch (state.m_61143_(BlockStateProperties.f_61375_)) {
            case UP_WEST, DOWN_WEST, WEST_UP -> ShapesUtil.rotateShape(SHAPE, Direction.WEST);
            case UP_EAST, DOWN_EAST, EAST_UP -> ShapesUtil.rotateShape(SHAPE, Direction.EAST);
            case UP_SOUTH, DOWN_SOUTH, SOUTH_UP -> ShapesUtil.rotateShape(SHAPE, Direction.SOUTH);
            case NORTH_UP, UP_NORTH, DOWN_NORTH -> SHAPE;
        };
    }
}
