/*
 * Base block that owns a block entity type, creates the matching block entity for each placed
 * block, and keeps an orientation property in its state. Every state carries the FrontAndTop
 * property, which defaults to NORTH_UP. When hasOrientation is set, placement derives the front
 * from the placement context; otherwise the default is kept. Interacting with the block opens a
 * menu screen only when its block entity is both an IInventoryBlock and a MenuProvider.
 */
package net.prisavel.goofbergmod.common.blocks.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class APBlockEntityBlock<T extends BlockEntity> extends Block implements EntityBlock {
    /**
     * Resolved lazily with get(), so the block can be constructed before the block entity type
     * entry is filled.
     */
    protected final RegistryObject<BlockEntityType<T>> tileEntity;
    private final boolean hasOrientation;

    public APBlockEntityBlock(RegistryObject<BlockEntityType<T>> tileEntity, Properties properties, boolean hasOrientation) {
        super(properties);
        this.tileEntity = tileEntity;
        this.hasOrientation = hasOrientation;
        // This works because the super constructor has already built the state definition through
        // m_7926_ below, which adds the f_61375_ property.
        this.m_49959_(this.m_49966_().m_61124_(BlockStateProperties.f_61375_, FrontAndTop.NORTH_UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61375_);
    }

    @Nullable
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext context) {
        // Without orientation the default NORTH_UP state is used, however the block is placed.
        if (!hasOrientation) return m_49966_();
        // Only the front varies with the context direction; the top is always Direction.UP.
        return m_49966_().m_61124_(BlockStateProperties.f_61375_, FrontAndTop.m_122622_(context.m_8125_().m_122424_(), Direction.UP));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the level's f_46443_ flag is set, it returns SUCCESS without opening anything; the
        // screen is opened only on the other branch.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockEntity blockEntity = level.m_7702_(pos);
        // Both checks must pass; otherwise PASS is returned and nothing is opened.
        if (blockEntity instanceof IInventoryBlock<?> && blockEntity instanceof MenuProvider provider) {
            // The cast requires a ServerPlayer and throws ClassCastException otherwise; pos is
            // sent along as extra data, which the ContainerTypes factories read to build the
            // client container.
            NetworkHooks.openScreen((ServerPlayer) player, provider, pos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Creates the block entity through the held type, so subclasses only choose which
        // RegistryObject to pass in.
        return tileEntity.get().m_155264_(pos, state);
    }
}
