/*
 * Declares creative tab "goofbergmod_tab", whose m_6976_ builds a new stack of
 * Items.ENTITY_SEARCHER on every call.
 */
package net.prisavel.goofbergmod.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    public static final CreativeModeTab GOOFBERGMOD_TAB = new CreativeModeTab("goofbergmod_tab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(Items.ENTITY_SEARCHER.get());
        }
    };
}
