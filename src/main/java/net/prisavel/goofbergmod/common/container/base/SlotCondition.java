/*
 * Default slot filter that accepts every stack; override isValid to restrict a slot.
 */
package net.prisavel.goofbergmod.common.container.base;

import net.minecraft.world.item.ItemStack;

public class SlotCondition {
    public boolean isValid(ItemStack stack) {
        return true;
    }
}
