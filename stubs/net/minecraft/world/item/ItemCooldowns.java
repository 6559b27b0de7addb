// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /**
     * Never counts down, unlike Minecraft.
     */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }
}
