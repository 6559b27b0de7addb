// Stand-in for Minecraft's net.minecraft.world.Container: only the members goofbergmod calls, done plainly.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /**
     * Abstract in Minecraft; defaults here.
     */
    default int m_6643_() { return 0; }
    default ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
    default void m_6836_(int slot, ItemStack stack) {}
    default void m_6211_() { for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_); }
    default boolean m_6542_(Player player) { return true; }
}
