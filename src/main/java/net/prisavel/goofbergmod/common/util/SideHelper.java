/*
 * Tells whether a living entity is the client's own player; the checks short-circuit in order, so
 * the Minecraft instance is consulted only after the level and Player checks pass.
 */
package net.prisavel.goofbergmod.common.util;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class SideHelper {
    public static boolean isClientPlayer(@NotNull LivingEntity player) {
        return player.m_9236_().f_46443_
                && player instanceof Player
                && player.m_9236_().m_7654_() == null
                && player == Minecraft.m_91087_().f_91074_;
    }
}
