// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: only the members goofbergmod calls, done plainly.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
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

    public abstract ItemStack m_7648_(Player player, int index);

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.m_41613_();
        for (boolean merge : new boolean[] {true, false}) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack in = slot.m_7993_();
                boolean fits = merge ? in.m_41720_() == stack.m_41720_() && Objects.equals(in.m_41783_(), stack.m_41783_()) : in.m_41619_();
                // Capped by the item's max stack size only; Minecraft's method also honours the
                // slot's own limit.
                int count = Math.min(stack.m_41613_(), stack.m_41720_().m_41459_() - in.m_41613_());
                if (!fits || count <= 0 || !slot.m_5857_(stack)) continue;
                ItemStack put = stack.m_41777_();
                put.m_41764_(in.m_41613_() + count);
                slot.m_5852_(put);
                stack.m_41774_(count);
            }
        }
        return stack.m_41613_() != before;
    }

    /**
     * Always true here; in Minecraft this method is abstract and each menu decides.
     */
    public boolean m_6875_(Player player) { return true; }
    public MenuType<?> m_6772_() { return menuType; }
}
