/*
 * Defines a block whose shape and one boolean query ignore state, world, position and context: the
 * shape is built from the bounds 0,0,0 to 16,16,16, and the query answers true.
 */
package net.prisavel.goofbergmod.block.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TransparentBlock extends Block {

    public TransparentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // A new shape with the same fixed bounds is built on each call.
        return Block.m_49796_(0, 0, 0, 16, 16, 16);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }
}
