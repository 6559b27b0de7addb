// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final List<Direction> HORIZONTAL = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    public Direction m_55954_(Direction d) {
        int i = HORIZONTAL.indexOf(d);
        return i < 0 ? d : HORIZONTAL.get((i + ordinal()) % 4);
    }
}
