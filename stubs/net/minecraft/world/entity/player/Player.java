// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> chatMessages = new ArrayList<>(), actionBarMessages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public void m_5661_(Component message, boolean actionBar) { (actionBar ? actionBarMessages : chatMessages).add(message); }
    public void m_213846_(Component message) { chatMessages.add(message); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Fixed here; in Minecraft the eye height changes with pose, such as crouching or swimming.
     */
    @Override public float m_20192_() { return 1.62F; }

    public boolean canReach(BlockPos pos, double padding) {
        // Fixed at 4.5 here; Forge takes it from the player's block reach attribute.
        double reach = 4.5D + padding;
        return m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D - m_20192_(), pos.m_123343_() + 0.5D) < reach * reach;
    }
}
