/*
 * Rotates a voxel shape defined for a NORTH-facing block to face another direction. It remaps each
 * axis-aligned box inside the unit cube and combines the remapped parts into one shape. NORTH
 * returns each box unchanged.
 */
package net.prisavel.goofbergmod.common.util;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShapesUtil {
    public static VoxelShape rotateShape(VoxelShape shape, Direction direction) {
        VoxelShape rotated = Shapes.m_83040_();
        for (AABB box : shape.m_83299_()) {
            double x1 = box.f_82288_, y1 = box.f_82289_, z1 = box.f_82290_;
            double x2 = box.f_82291_, y2 = box.f_82292_, z2 = box.f_82293_;
            VoxelShape part = switch (direction) {
                case SOUTH -> Shapes.m_83048_(1 - x2, y1, 1 - z2, 1 - x1, y2, 1 - z1);
                // e.g. EAST maps a box with x 0 to 0.25 and z 0 to 1 to x 0 to 1 and z 0 to 0.25,
                // since the new x spans 1-z2 to 1-z1 and the new z spans x1 to x2.
                case EAST -> Shapes.m_83048_(1 - z2, y1, x1, 1 - z1, y2, x2);
                case WEST -> Shapes.m_83048_(z1, y1, 1 - x2, z2, y2, 1 - x1);
                // UP and DOWN swap the y and z extents, so a box's depth becomes its height.
                case UP -> Shapes.m_83048_(x1, 1 - z2, y1, x2, 1 - z1, y2);
                case DOWN -> Shapes.m_83048_(x1, z1, 1 - y2, x2, z2, 1 - y1);
                case NORTH -> Shapes.m_83048_(x1, y1, z1, x2, y2, z2);
            };
            rotated = Shapes.m_83110_(rotated, part);
        }
        return rotated;
    }
}
