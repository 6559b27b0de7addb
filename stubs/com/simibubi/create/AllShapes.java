// Stand-in for Create's com.simibubi.create.AllShapes: only the members goofbergmod calls, done plainly.
package com.simibubi.create;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AllShapes {
    public static class Builder {
        private VoxelShape shape;

        public Builder(VoxelShape shape) { this.shape = shape; }

        public Builder add(double x1, double y1, double z1, double x2, double y2, double z2) {
            shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            return this;
        }
        public VoxelShape build() { return shape; }
    }
}
