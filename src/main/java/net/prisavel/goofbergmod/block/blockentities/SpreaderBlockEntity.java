package net.prisavel.goofbergmod.block.blockentities;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.block.Blocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Each activation runs MAX_SPREAD steps, spaced SPREADING_TICKS apart.
 */
public class SpreaderBlockEntity extends BlockEntity {

    private static final int SPREADING_TICKS = 20; // Ticks between each spreading step
    private static final int MAX_SPREAD = 5; // Number of spreading steps per activation

    private static final int SPREAD_RANGE = 5; // Number of blocks to spread to

    private int spreadCount = 0; // Current spreading count
    /**
     * Grows by SPREAD_RANGE on every spread() call and is never reset: 10 on the first click, 15
     * on the second.
     */
    private int spreadRange = SPREAD_RANGE; // Number of blocks to spread to


    public SpreaderBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.SPREADER_BLOCK_ENTITY.get(), pos, state);
    }

    // Start the spreading process
    public void spread() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_) {
            return;
        }

        System.out.println("Clicked");

        // A click during a run restarts the countdown instead of adding steps to it.
        spreadCount = MAX_SPREAD; // Set the spreading count to the maximum
        spreadRange += SPREAD_RANGE; // Increase the range for each spread
        this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), SPREADING_TICKS);
    }

    // Tick the spreading logic
    public void tick() {

        if (this.f_58857_ == null || this.f_58857_.f_46443_) {
            return;
        }

        if (spreadCount > 0) {
            spreadRange(spreadRange);
            spreadCount--;
            // m_186460_ is called again only while steps remain, so the last step calls nothing.
            if (spreadCount > 0) {
                this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), SPREADING_TICKS);
            }
        }
    }

    /**
     * The parameter shadows the field. This is a breadth-first walk from this block's position
     * that stops after spreadRange positions have been polled, or when the queue empties.
     */
    private void spreadRange(int spreadRange) {

        // Spread to blocks within a range
        Set<BlockPos> blocksToSpread = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();

        // Start from the block entity position
        BlockPos startPos = this.f_58858_;
        queue.add(startPos);

        // BFS to find blocks within the range
        while (!queue.isEmpty() && blocksToSpread.size() < spreadRange) {
            BlockPos currentPos = queue.poll();
            blocksToSpread.add(currentPos);

            // Add neighboring blocks (up, down, north, south, east, west)
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = currentPos.m_121945_(direction);
                if (!blocksToSpread.contains(neighborPos) && this.f_58857_.m_8055_(neighborPos).m_60795_()) {
                    queue.add(neighborPos);
                    // Gas is placed when a neighbour is queued, not when it is polled, so the last
                    // polled position can still place up to six blocks beyond the limit.
                    this.f_58857_.m_7731_(neighborPos, Blocks.GAS_BLOCK.get().m_49966_(), 3);
                }
            }
        }

    }
}
