// Stand-in for Forge's net.minecraftforge.items.SlotItemHandler: only the members goofbergmod calls, done plainly.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(index);
    }

    /**
     * Omits the setChanged call Forge makes after storing.
     */
    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
    }

    /**
     * No empty-stack check; Forge's mayPlace rejects empty stacks first.
     */
    @Override
    public boolean m_5857_(ItemStack stack) {
        return itemHandler.isItemValid(index, stack);
    }
}
