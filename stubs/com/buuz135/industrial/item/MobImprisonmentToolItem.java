// Stand-in for Industrial Foregoing's mob imprisonment tool: used on a living entity while empty, it keeps the entity's type and saved data in its tag and takes the entity out of the level.
package com.buuz135.industrial.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MobImprisonmentToolItem extends Item {
    public MobImprisonmentToolItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("entity")) return InteractionResult.PASS;
        target.m_20240_(tag);
        tag.m_128359_("entity", EntityType.m_20613_(target.m_6095_()).toString());
        target.m_146870_();
        return InteractionResult.SUCCESS;
    }
}
