// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) {
        boolean alongZ = d == Direction.NORTH || d == Direction.SOUTH, alongX = d == Direction.EAST || d == Direction.WEST;
        return this == LEFT_RIGHT && alongZ || this == FRONT_BACK && alongX ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
