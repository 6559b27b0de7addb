// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid m_5615_();
    public abstract Fluid m_5613_();
}
