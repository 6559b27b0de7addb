// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40751_ = new CreativeModeTab("misc");
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) { this.label = label; }

    /**
     * Minecraft's is abstract; here every tab's icon is empty.
     */
    public ItemStack m_6976_() { return ItemStack.f_41583_; }

    public ItemStack m_40787_() {
        if (icon == null) icon = m_6976_();
        return icon;
    }

    @Override public String toString() { return label; }
}
