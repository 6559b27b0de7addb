/*
 * Defines a block that carries a BlockReaderBlockEntity and has a hollow frame shape. Implementing
 * EntityBlock lets the game ask m_142194_ for a new block entity at each placed position, and
 * m_5940_ returns the same fixed shape for every state.
 */
package net.prisavel.goofbergmod.block.block;

import net.prisavel.goofbergmod.block.blockentities.BlockReaderBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockReaderBlock extends Block implements EntityBlock {
    public BlockReaderBlock(BlockBehaviour.Properties properties){super(properties);}
    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // A new instance is made on each call, tied to the given position and state; the block
        // itself keeps no per-position data.
        return new BlockReaderBlockEntity(pos, state);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter view, @NotNull BlockPos pos, @NotNull CollisionContext ctx) {
        // The nine boxes use coordinates from 0 to 16. Four 2-by-2 bars run the full length along
        // z at the corners, four more run along x at the z 0–2 and 14–16 edges, and a cube fills
        // the middle from 2 to 14. No bars run along y, so at the four vertical corner edges only
        // the ends, y 0–2 and 14–16, are covered.
        return Shapes.m_83124_(m_49796_(0.0, 0.0, 0.0, 2.0, 2.0, 16.0), m_49796_(0.0, 14.0, 0.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(14.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 2.0), m_49796_(0.0, 14.0, 0.0, 16.0, 16.0, 2.0), m_49796_(0.0, 0.0, 14.0, 16.0, 2.0, 16.0), m_49796_(0.0, 14.0, 14.0, 16.0, 16.0, 16.0), m_49796_(2.0, 2.0, 2.0, 14.0, 14.0, 14.0));
    }
}
