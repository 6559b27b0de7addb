// Stand-in for Minecraft's net.minecraft.world.WorldlyContainer: only the members goofbergmod calls, done plainly.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    /**
     * Abstract in Minecraft.
     */
    default boolean m_7155_(int slot, ItemStack stack, Direction side) { return true; }
}
