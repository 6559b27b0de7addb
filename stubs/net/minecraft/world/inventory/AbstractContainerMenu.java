// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: only the members goofbergmod calls, done plainly.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;

public class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int id) {
        this.menuType = menuType;
        f_38840_ = id;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public boolean m_6875_(Player player) { return true; }
    public MenuType<?> m_6772_() { return menuType; }
}
