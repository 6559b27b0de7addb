/*
 * Keeps a fuel count and a target entity type ID in the searcher's stack tag, under "Fuel" and
 * "FindingEntity". m_6883_ shows both values for the searcher returned by m_21205_. When f_46443_
 * is false and m_6144_ is true, it takes the off-hand stack either as a new target name or as
 * fuel. m_7203_ spends fuel to size a box around the player. It then applies an effect to each
 * living entity in the box whose type entityHasDesiredID matches. m_7836_ resets the target.
 */
package net.prisavel.goofbergmod.item;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public class EntitySearcherItem extends Item {

    public EntitySearcherItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        if(entity instanceof Player player) {

            ItemStack mainHandItem = player.m_21205_();
            ItemStack offHandItem = player.m_21206_();

            // The tag used from here on belongs to the m_21205_ stack, not the stack parameter, so
            // that held searcher is the one shown and changed.
            if (mainHandItem.m_41720_() instanceof EntitySearcherItem) {
                CompoundTag tag = mainHandItem.m_41784_();
                player.m_5661_(Component.m_237113_("Fuel:" + tag.m_128451_("Fuel") + ", Finding: " + tag.m_128461_("FindingEntity")), true);

                // If Item is in the offhand
                // AND the player presses the shift key
                // AND the player is NOT on the client side.
                if (!player.f_19853_.f_46443_ && player.m_6144_() && !offHandItem.m_41619_()) {

                    // Take the entity ID from the offhand item's display name
                    if(offHandItem.m_41720_() == net.minecraft.world.item.Items.f_42516_) {
                        String displayName = offHandItem.m_41611_().getString().trim();

                        // Strip the surrounding brackets from the display name.
                        if(displayName.startsWith("[") && displayName.endsWith("]")) {
                            // For example "[minecraft:zombie]" becomes "minecraft:zombie", which
                            // entityHasDesiredID can resolve. A name with only one of the brackets
                            // is kept whole, and text that is not a type ID matches no entity.
                            displayName = displayName.substring(1, displayName.length() - 1);
                        }

                        // Replace the finding entity with the item's written name.
                        tag.m_128359_("FindingEntity", displayName);
                    }

                    // If not then try using the item as fuel.
                    else {
                        // A new stack with the same item and count is passed, so the burn time is
                        // looked up for the item kind.
                        int fuelAmount = ForgeHooks.getBurnTime(new ItemStack(offHandItem.m_41720_(), offHandItem.m_41613_()), RecipeType.f_44108_);
                        // Items with no burn time stay in the off hand and add nothing.
                        if (fuelAmount > 0) {

                            // Add the burn time of the whole stack to the fuel
                            int lastAmount = fuelAmount * offHandItem.m_41613_();
                            int currentFuel = tag.m_128451_("Fuel");
                            // The per-item time is multiplied by the stack size, so a time of 200
                            // with 3 items adds 600. The off-hand slot is then replaced with
                            // ItemStack.f_41583_.
                            tag.m_128405_("Fuel", currentFuel + lastAmount);

                            // Delete used item
                            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                        }
                    }
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {

        if (!player.f_19853_.f_46443_) {

            // Get Item in hand.
            InteractionResultHolder<ItemStack> result = super.m_7203_(world, player, hand);
            ItemStack itemstack = result.m_19095_();

            if(itemstack.m_41720_() instanceof EntitySearcherItem) {

                CompoundTag tag = itemstack.m_41784_();

                int currentFuel = tag.m_128451_("Fuel");

                // Fuel is spent in units of 120, at most 100 units per use.
                int fuelUsage = Math.min(currentFuel / 120, 100);

                // Only whole units of 120 are taken. With 250 fuel, fuelUsage is 2 and 10 remains.
                // With 15000 it caps at 100 and 3000 remains. Below 120 nothing is spent and the
                // search is skipped.
                tag.m_128405_("Fuel", currentFuel - fuelUsage * 120);

                if(fuelUsage > 0) {

                    double x = player.m_20185_();
                    double y = player.m_20186_();
                    double z = player.m_20189_();

                    // The box starts as a point at the player's position, and m_82400_ widens it
                    // by fuelUsage / 2: 1.0 for 2 units, 50.0 for 100.
                    Vec3 center = new Vec3(x, y, z);
                    player.m_36335_().m_41524_(itemstack.m_41720_(), 100);
                    // Search radius grows with the fuel spent
                    List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_((double)fuelUsage / 2), e -> true).stream()
                            .sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
                            .collect(Collectors.toList());

                    // The list is sorted by m_20238_ to the center, so matches nearest the player
                    // get the effect first.
                    for(Entity foundEntity : foundEntities) {

                        if(foundEntity instanceof LivingEntity livingEntity && entityHasDesiredID(foundEntity, tag)) {

                            // Each match gets f_19619_ with 600 as duration and 10 as amplifier.
                            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 10));
                        }
                    }
                }
            }
        }
        // This fresh super call is returned on both sides, so on the client nothing is searched or
        // spent.
        return super.m_7203_(world, player, hand);
    }

    private boolean entityHasDesiredID(Entity entity, CompoundTag tag) {

        String desiredEntityID = tag.m_128461_("FindingEntity");
        // The ID is parsed on each call, and an unknown or malformed ID makes every entity fail
        // the check.
        EntityType<?> entityType = EntityType.m_20632_(desiredEntityID).orElse(null);
        if (entityType != null) {
            return entity.m_6095_() == entityType;
        }

        return false;
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        super.m_7836_(stack, level, player);

        // The target is overwritten with "minecraft:cow" while the stored fuel is kept.
        if (!player.f_19853_.m_5776_()) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128359_("FindingEntity", "minecraft:cow");
            player.m_5661_(Component.m_237113_("Fuel:" + tag.m_128451_("Fuel") + ", Finding: " + tag.m_128461_("FindingEntity")), true);
        }
    }
}
