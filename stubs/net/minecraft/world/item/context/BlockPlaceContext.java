// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, BlockHitResult hit) {
        this.player = player;
        this.hit = hit;
    }

    public Direction m_43719_() { return hit.m_82434_(); }

    /**
     * Needs a player; Minecraft returns NORTH when there is none.
     */
    public Direction m_8125_() {
        return switch ((int) Math.floor(player.m_146908_() / 90.0D + 0.5D) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }
}
