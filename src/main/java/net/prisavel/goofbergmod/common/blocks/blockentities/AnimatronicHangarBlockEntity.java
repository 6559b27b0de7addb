/*
 * Block entity holding an eight-slot item inventory that is reachable through the Forge
 * ITEM_HANDLER capability and through an AnimatronicHangarPeripheral built around this entity.
 * Every change to a slot calls m_6596_ and, on the side where f_46443_ is false, updateClient. The
 * inventory is written to and read from the tag under the "Inventory" key. hasRequiredParts tests
 * that each slot holds its own fixed part, and clearInventory empties all slots.
 */
package net.prisavel.goofbergmod.common.blocks.blockentities;

import net.prisavel.goofbergmod.common.addons.computercraft.peripheral.AnimatronicHangarPeripheral;
import net.prisavel.goofbergmod.common.blocks.base.IInventoryBlock;
import net.prisavel.goofbergmod.common.blocks.base.PeripheralBlockEntity;
import net.prisavel.goofbergmod.common.container.animatronic_hangar.AnimatronicHangarContainer;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimatronicHangarBlockEntity extends PeripheralBlockEntity<AnimatronicHangarPeripheral> implements IInventoryBlock<AnimatronicHangarContainer> {

    /**
     * Eight slots, the same count getInvSize returns and the number of indexes hasRequiredParts
     * checks; onContentsChanged fires on each slot change, including those from setStackInSlot.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(8) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (!AnimatronicHangarBlockEntity.this.f_58857_.f_46443_) {
                updateClient();
            }
        }
    };
    /**
     * A single LazyOptional is handed to every capability request, so invalidating it in
     * invalidateCaps cuts off all holders at once.
     */
    private final LazyOptional<ItemStackHandler> handlerOptional = LazyOptional.of(() -> itemHandler);

    public AnimatronicHangarBlockEntity(BlockPos pos, BlockState state) {
        super(GFBlockEntityTypes.ANIMATRONIC_HANGAR.get(), pos, state);
    }

    @Override
    public AnimatronicHangarContainer createContainer(int id, Inventory playerInventory, BlockPos pos, Level world) {
        updateClient();
        return new AnimatronicHangarContainer(id, playerInventory, pos, world);
    }

    @Override
    public int getInvSize() {
        return 8;
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("block.goofbergmod.animatronic_hangar");
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the "Inventory" key leaves the current slot contents as they are instead
        // of clearing them.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // The side argument is ignored, so every face and a null side all get the same eight
            // slots.
            return handlerOptional.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Runs after the parent's invalidation so that this entity's own handler is cut off as
        // well.
        handlerOptional.invalidate();
    }

    @Override
    protected @NotNull AnimatronicHangarPeripheral createPeripheral() {
        return new AnimatronicHangarPeripheral(this);
    }

    /**
     * The slot must be in the range 0 to 7, the handler's size.
     */
    public ItemStack getStackInSlot(int slot){
        return itemHandler.getStackInSlot(slot);
    }
    /**
     * This goes through the handler, so it triggers onContentsChanged, which calls m_6596_ and
     * updateClient.
     */
    public void setStackInSlot(int slot, ItemStack stack){
        itemHandler.setStackInSlot(slot, stack);
    }

    public void updateClient(){
        // Returns early when f_58857_ is null or its f_46443_ flag is true; otherwise calls
        // m_7260_ with the same state as both old and new value and a flag of 2.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        BlockState state = m_58900_();
        f_58857_.m_7260_(m_58899_(), state, state, 2);
    }

    public boolean hasRequiredParts() {
        // Check if all 8 required items are in their specific slots
        Item[] requiredItems = {
                GFItems.ANIMATRONIC_HEAD.get(),
                GFItems.ANIMATRONIC_LEFT_ARM.get(),
                GFItems.ANIMATRONIC_RIGHT_ARM.get(),
                GFItems.ANIMATRONIC_TORSO.get(),
                GFItems.ANIMATRONIC_LEFT_LEG.get(),
                GFItems.ANIMATRONIC_RIGHT_LEG.get(),
                GFItems.BATTERY_PACK.get(),
                GFItems.CONTROL_UNIT.get()
        };

        // Slot order matters: slot i must hold requiredItems[i], so slot 0 needs the head and slot
        // 6 the battery pack. A head in slot 1 makes the check return false, and any non-empty
        // stack of the right item passes whatever its count.
        for (int i = 0; i < requiredItems.length; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (stack.m_41619_() || !stack.m_150930_(requiredItems[i])) {
                return false;
            }
        }
        return true;
    }

    public void clearInventory() {
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            // Each setStackInSlot fires onContentsChanged, so m_6596_ and updateClient already run
            // once per slot; the calls after the loop run them one more time.
            itemHandler.setStackInSlot(i, ItemStack.f_41583_);
        }
        m_6596_();
        updateClient();
    }
}
