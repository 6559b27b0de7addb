/*
 * Item-handler slot that accepts only stacks of one item and carries a tooltip component that is
 * exposed through getTooltip.
 */
package net.prisavel.goofbergmod.common.container.base;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class TooltipSlot extends SlotItemHandler {
    private final Component tooltip;
    private final Item item;

    public TooltipSlot(IItemHandler handler, int index, int x, int y, Component tooltip, Item item) {
        super(handler, index, x, y);
        this.tooltip = tooltip;
        this.item = item;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        // The stack must be of the stored item; a slot built with a given Item refuses stacks of
        // every other item.
        return stack.m_150930_(item);
    }

    public Component getTooltip() {
        return tooltip;
    }
}
