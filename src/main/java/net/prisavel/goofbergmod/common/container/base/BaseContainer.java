/*
 * Base menu for containers tied to a block position. It looks up the block entity at that position
 * when built, can lay out 36 player-inventory slots, and moves stacks between the first 36 slot
 * indices and the rest. The move logic treats indices 0 to 35 as one group, which lines up with
 * the player slots only when layoutPlayerInventorySlots runs before any other slot is added.
 */
package net.prisavel.goofbergmod.common.container.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public abstract class BaseContainer extends AbstractContainerMenu {
    private static final int PLAYER_SLOTS = 36;
    protected final BlockEntity tileEntity;
    private final Inventory playerInventory;

    protected BaseContainer(@Nullable MenuType<?> type, int id, Inventory playerInventory, BlockPos pos, Level level) {
        super(type, id);
        // Looked up once here, so the stored reference does not follow later changes at pos.
        this.tileEntity = level.m_7702_(pos);
        this.playerInventory = playerInventory;
    }

    /**
     * Stacks from indices below 36 go to the range 36 to the end, and others go to 0 to 36 with
     * the last flag true. The slot then gets the leftover stack, or ItemStack.f_41583_ once
     * m_41619_ reports it spent, and the caller receives the copy taken before the move. When
     * m_38903_ returns false, the slot is left as it is and ItemStack.f_41583_ is returned.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack before = stack.m_41777_();
        boolean moved = index < PLAYER_SLOTS ? m_38903_(stack, PLAYER_SLOTS, f_38839_.size(), false) : m_38903_(stack, 0, PLAYER_SLOTS, true);
        if (!moved) return ItemStack.f_41583_;
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return before;
    }

    /**
     * Adds three rows of nine for inventory indices 9 to 35, spaced 18 apart, then indices 0 to 8
     * on a row 58 below topRow. For example, row 1, col 2 is index 20 at (leftCol + 36, topRow +
     * 18).
     */
    protected void layoutPlayerInventorySlots(int leftCol, int topRow) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(playerInventory, 9 + row * 9 + col, leftCol + col * 18, topRow + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, leftCol + col * 18, topRow + 58));
        }
    }
}
