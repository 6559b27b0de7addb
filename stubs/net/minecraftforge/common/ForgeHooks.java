// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: only the members goofbergmod calls, done plainly.
package net.minecraftforge.common;

import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    private static final Map<Item, Integer> FUEL = Map.of(Items.f_42413_, 1600);

    public static int getBurnTime(ItemStack stack, RecipeType<?> type) {
        return stack.m_41619_() ? 0 : FUEL.getOrDefault(stack.m_41720_(), 0);
    }
}
