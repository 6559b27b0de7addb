// Stand-in for Forge's net.minecraftforge.items.IItemHandler: only the members goofbergmod calls, done plainly.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    default boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
