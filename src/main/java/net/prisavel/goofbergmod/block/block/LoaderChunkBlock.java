/*
 * A block whose entity is tied to the player who placed it and to forced chunks. On placement, a
 * player placer's m_20148_ value is stored as the entity's owner. When the block is removed in a
 * level without f_46443_ set, the entity is told to drop all of its forced chunks before the
 * superclass removal logic runs.
 */
package net.prisavel.goofbergmod.block.block;

import net.prisavel.goofbergmod.block.blockentities.LoaderChunkBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoaderChunkBlock extends Block implements EntityBlock {
    public LoaderChunkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new LoaderChunkBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        System.out.println("A Loader Chunk block is Placed");
        BlockEntity entity = worldIn.m_7702_(pos);
        // Placers that are not players, including a null placer, leave the owner unset.
        if (entity instanceof LoaderChunkBlockEntity loaderChunk && placer instanceof Player){
            loaderChunk.setOwner(placer.m_20148_());
        }
        super.m_6402_(worldIn, pos, state, placer, stack);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        // The entity is looked up before calling super, so its forced chunks are released before
        // the inherited removal logic runs.
        BlockEntity entity = worldIn.m_7702_(pos);
        if (!worldIn.f_46443_ && entity instanceof LoaderChunkBlockEntity loaderChunk){
            loaderChunk.RemoveAllForcedChunk();
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }


}
