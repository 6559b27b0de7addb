/*
 * Block entity that supplies an AnimatronicControllerPeripheral built around itself by
 * createPeripheral, and hands all tag reading and writing to PeripheralBlockEntity.
 */
package net.prisavel.goofbergmod.common.blocks.blockentities;

import net.prisavel.goofbergmod.common.addons.computercraft.peripheral.AnimatronicControllerPeripheral;
import net.prisavel.goofbergmod.common.blocks.base.PeripheralBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class AnimatronicControllerBlockEntity extends PeripheralBlockEntity<AnimatronicControllerPeripheral> {
    public AnimatronicControllerBlockEntity(BlockPos pos, BlockState state) {
        super(GFBlockEntityTypes.ANIMATRONIC_CONTROLLER.get(), pos, state);
    }

    @Override
    protected @NotNull AnimatronicControllerPeripheral createPeripheral() {
        return new AnimatronicControllerPeripheral(this);
    }

    /**
     * Passes the tag straight to the parent, since this entity keeps no fields of its own to read
     * or write.
     */
    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
    }
}
