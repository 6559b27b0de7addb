// Stand-in for Forge's net.minecraftforge.fluids.ForgeFlowingFluid: only the members goofbergmod calls, done plainly.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties p;

    protected ForgeFlowingFluid(Properties properties) { p = properties; }

    public Fluid m_5615_() { return p.still.get(); }
    public Fluid m_5613_() { return p.flowing.get(); }
    public Item m_6859_() { return p.bucket == null ? null : p.bucket.get(); }
    public FluidType getFluidType() { return p.fluidType.get(); }
    /**
     * The state argument is ignored, so the block keeps its default state, whereas Forge sets the
     * block's LEVEL from the fluid state's level.
     */
    protected BlockState m_5804_(FluidState state) { return (p.block == null ? Blocks.f_50016_ : p.block.get()).m_49966_(); }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        /**
         * These two values are stored but never read here, while Forge's fluid uses them as its
         * slope search distance and per-block level drop.
         */
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties slopeFindDistance(int d) { slopeFindDistance = d; return this; }
        public Properties levelDecreasePerBlock(int d) { levelDecreasePerBlock = d; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
    }
}
