// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    public FluidState m_76145_() { return new FluidState(this); }
    public abstract Item m_6859_();
    protected abstract BlockState m_5804_(FluidState state);
    public abstract FluidType getFluidType();
}
