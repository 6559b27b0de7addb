/*
 * Wraps a peripheral block entity so that peripheral code can reach its level and its settings
 * tag, and can mark that tag as changed.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.owner;

import net.prisavel.goofbergmod.common.blocks.base.PeripheralBlockEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class BlockEntityPeripheralOwner<T extends PeripheralBlockEntity<?>> {
    public final T tileEntity;

    public BlockEntityPeripheralOwner(T tileEntity) {
        this.tileEntity = tileEntity;
    }

    public Level getLevel() {
        return tileEntity.m_58904_();
    }

    public CompoundTag getDataStorage() {
        return tileEntity.getPeripheralSettings();
    }

    /**
     * Call after editing the tag from getDataStorage in place, since that tag is the block
     * entity's live field.
     */
    public void markDataStorageDirty() {
        tileEntity.markSettingsChanged();
    }
}
