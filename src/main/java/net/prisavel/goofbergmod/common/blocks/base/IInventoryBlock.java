/*
 * Contract for blocks that build a menu of type T from a window id, player inventory, position and
 * level, and that report a size.
 */
package net.prisavel.goofbergmod.common.blocks.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public interface IInventoryBlock<T extends AbstractContainerMenu> {
    T createContainer(int id, Inventory playerInventory, BlockPos pos, Level level);

    int getInvSize();
}
