// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: only the members goofbergmod calls, done plainly.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public int f_40219_;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        f_40218_ = container;
        this.slot = slot;
        f_40220_ = x;
        f_40221_ = y;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /**
     * Minecraft's also calls setChanged afterwards; this only writes to the container.
     */
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); }
    public boolean m_5857_(ItemStack stack) { return true; }
}
