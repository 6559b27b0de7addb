/*
 * Throwable item: using it spawns a dart entity that receives the held stack and is launched from
 * the player's rotation angles, then one item is removed from the held stack.
 */
package net.prisavel.goofbergmod.item;

import net.prisavel.goofbergmod.entity.IntelligenceDampenerDartEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IntelligenceDampenerDartItem extends Item {

    public IntelligenceDampenerDartItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The dart is created and added to the level only when f_46443_ is false, but the stack is
        // shrunk on both branches.
        if (!level.f_46443_) {
            IntelligenceDampenerDartEntity dart = new IntelligenceDampenerDartEntity(level, player);
            dart.m_37446_(stack);
            // Launches from the player's two rotation values with the extra values 0.0, 1.5 and
            // 1.0.
            dart.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(dart);
        }
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
