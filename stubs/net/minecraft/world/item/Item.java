// Stand-in for Minecraft's net.minecraft.world.item.Item: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    /**
     * Reads the Properties on each call, while Minecraft copies the values at construction, so
     * later Properties changes show here.
     */
    public int m_41459_() { return properties.maxStackSize; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void m_7836_(ItemStack stack, Level level, Player player) {}
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }
    /**
     * Always passes; Minecraft's starts eating when the item is food.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        int maxStackSize = 64;
        CreativeModeTab tab;
        Rarity rarity = Rarity.COMMON;
        Item craftingRemainder;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties m_41495_(Item craftingRemainder) { this.craftingRemainder = craftingRemainder; return this; }
    }
}
