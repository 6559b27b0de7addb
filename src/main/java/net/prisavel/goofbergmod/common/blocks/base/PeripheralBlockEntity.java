/*
 * Base for container block entities that can also act as ComputerCraft peripherals and keep
 * per-block peripheral settings. When computercraft is loaded, the peripheral capability is served
 * from one cached LazyOptional that builds the peripheral on first resolve, and invalidateCaps
 * invalidates it. The settings tag is saved and loaded with the block entity's data under a single
 * key. The container methods store no items themselves: they forward to whatever item-handler
 * capability the subclass exposes, and the menu comes from the subclass when it implements
 * IInventoryBlock.
 */
package net.prisavel.goofbergmod.common.blocks.base;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.shared.Capabilities;

import java.util.Optional;

import net.prisavel.goofbergmod.PrisavelMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PeripheralBlockEntity<T extends IPeripheral> extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final String PERIPHERAL_SETTINGS = "peripheralSettings";
    /**
     * Starts empty; getPeripheralSettings hands out this same object, so callers edit it in place
     * and then call markSettingsChanged.
     */
    protected CompoundTag peripheralSettings = new CompoundTag();
    protected T peripheral;
    /**
     * Stays null until the peripheral capability is first requested, then is reused so every
     * caller shares one LazyOptional.
     */
    private LazyOptional<IPeripheral> peripheralCap;

    protected PeripheralBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract @NotNull T createPeripheral();

    @Override
    public <T1> @NotNull LazyOptional<T1> getCapability(@NotNull Capability<T1> cap, @Nullable Direction direction) {
        // The && stops before Capabilities.CAPABILITY_PERIPHERAL is read when computercraft is not
        // loaded.
        if (PrisavelMod.CC_ACTIVE && cap == Capabilities.CAPABILITY_PERIPHERAL) {
            if (peripheralCap == null) {
                // The supplier runs on resolve; createPeripheral is called only while the
                // peripheral field is null, so later resolves reuse the same instance.
                peripheralCap = LazyOptional.of(() -> {
                    if (peripheral == null) peripheral = createPeripheral();
                    return peripheral;
                });
            }
            // cast() only retypes the shared optional; the value inside is the IPeripheral.
            return peripheralCap.cast();
        }
        return super.getCapability(cap, direction);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // The null check covers block entities whose peripheral capability was never requested.
        if (peripheralCap != null) peripheralCap.invalidate();
    }

    public CompoundTag getPeripheralSettings() {
        return peripheralSettings;
    }

    public void markSettingsChanged() {
        m_6596_();
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, @NotNull Inventory playerInventory) {
        // Subclasses supply a menu by implementing IInventoryBlock, which receives this block
        // entity's position and level fields; without that interface null is returned.
        if (this instanceof IInventoryBlock<?> inventoryBlock) {
            return inventoryBlock.createContainer(id, playerInventory, f_58858_, f_58857_);
        }
        return null;
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // The settings object is replaced here, so a reference taken earlier through
        // getPeripheralSettings may no longer be the live tag.
        peripheralSettings = tag.m_128469_(PERIPHERAL_SETTINGS);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Stored under the same PERIPHERAL_SETTINGS key that the load method reads.
        tag.m_128365_(PERIPHERAL_SETTINGS, peripheralSettings);
    }

    private Optional<IItemHandlerModifiable> inventory() {
        // Looks up the item-handler capability with no side given. The cast requires a modifiable
        // handler and throws ClassCastException otherwise; the result is empty when no handler is
        // exposed.
        return getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().map(handler -> (IItemHandlerModifiable) handler);
    }

    @Override
    public int m_6643_() {
        // With no item handler the container reports 0 slots, and the methods below return empty
        // stacks or do nothing.
        return inventory().map(handler -> handler.getSlots()).orElse(0);
    }

    @Override
    public @NotNull ItemStack m_8020_(int index) {
        // The index is passed straight to the handler, so bounds checking is left to it.
        return inventory().map(handler -> handler.getStackInSlot(index)).orElse(ItemStack.f_41583_);
    }

    @Override
    public void m_6836_(int index, @NotNull ItemStack stack) {
        inventory().ifPresent(handler -> handler.setStackInSlot(index, stack));
    }

    @Override
    public void m_6211_() {
        inventory().ifPresent(handler -> {
            // Clears each slot by overwriting it with the empty stack, one slot at a time.
            for (int i = 0; i < handler.getSlots(); i++) {
                handler.setStackInSlot(i, ItemStack.f_41583_);
            }
        });
    }

    @Override
    public boolean m_6542_(@NotNull Player player) {
        // Usable only while this exact object is still the block entity at its position in a
        // non-null level, and while m_20275_ for the block centre (the position plus 0.5 on each
        // axis) is at most 64.0.
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }
}
