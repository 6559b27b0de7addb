package net.prisavel.goofbergmod.block.block;

import javax.annotation.Nullable;

import net.prisavel.goofbergmod.block.blockentities.SpreaderBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Block backed by a SpreaderBlockEntity. A click starts a spread, and the ticker returned below
 * drives each later step.
 */
public class SpreaderBlock extends Block implements EntityBlock {

    // Define a BooleanProperty to track whether the block is in the middle of spreading
    public static final BooleanProperty SPREADING = BooleanProperty.m_61465_("spreading");

    public SpreaderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // SPREADING starts false, and nothing in this class ever sets it to true.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(SPREADING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SPREADING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Acts only when world.f_46443_ is false, and only for the main hand, so the other hand
        // cannot trigger a second spread.
        if (!world.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            // Get the block entity associated with the spreader block
            BlockEntity blockEntity = world.m_7702_(pos);

            // Check if the block entity is an instance of the custom block entity class for the spreader block
            if (blockEntity instanceof SpreaderBlockEntity spreaderBlockEntity) {
                // Start the spreading logic in the block entity
                spreaderBlockEntity.spread(); // Call the spread method in the block entity
            }

            // SUCCESS is returned even when no SpreaderBlockEntity is found at pos.
            return InteractionResult.SUCCESS;
        }

        // PASS covers the off hand and every call where f_46443_ is true.
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SpreaderBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is true, so tick() only runs where that flag
        // is false.
        return level.f_46443_ ? null : (level1, pos, state1, entity) -> {
            if (entity instanceof SpreaderBlockEntity spreaderBlockEntity) {
                spreaderBlockEntity.tick();
            }
        };
    }
}
