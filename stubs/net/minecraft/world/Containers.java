// Stand-in for Minecraft's net.minecraft.world.Containers: only the members goofbergmod calls, done plainly.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * One entity here, unlike Minecraft.
     */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        level.m_7967_(new ItemEntity(level, x, y, z, stack.m_41777_()));
        stack.m_41774_(stack.m_41613_());
    }
}
