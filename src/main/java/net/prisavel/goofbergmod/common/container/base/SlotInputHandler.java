/*
 * Item-handler slot whose placement check is delegated to the SlotCondition given at construction.
 */
package net.prisavel.goofbergmod.common.container.base;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class SlotInputHandler extends SlotItemHandler {
    private final SlotCondition condition;

    public SlotInputHandler(IItemHandler handler, int index, int x, int y, SlotCondition condition) {
        super(handler, index, x, y);
        this.condition = condition;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        // A plain SlotCondition lets any stack in, because its isValid always returns true.
        return condition.isValid(stack);
    }
}
