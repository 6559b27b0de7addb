// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BaseContainerBlockEntity: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void m_58638_(Component name) { this.name = name; }
    public Component m_5446_() { return name != null ? name : m_6820_(); }
    /**
     * Abstract in Minecraft; here a key is built from the class's simple name.
     */
    protected Component m_6820_() { return Component.m_237115_("container." + getClass().getSimpleName()); }
    /**
     * Skips Minecraft's lock-code check.
     */
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return null; }
}
