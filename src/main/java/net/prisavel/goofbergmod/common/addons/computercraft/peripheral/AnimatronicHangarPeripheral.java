/*
 * Wraps a hangar block entity in a new owner object and passes it, with a fixed type name, to the
 * shared peripheral base.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import net.prisavel.goofbergmod.common.addons.computercraft.owner.BlockEntityPeripheralOwner;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;

public class AnimatronicHangarPeripheral extends BasePeripheral<BlockEntityPeripheralOwner<AnimatronicHangarBlockEntity>> {
    public static final String PERIPHERAL_TYPE = "animatronic_hangar";

    public AnimatronicHangarPeripheral(AnimatronicHangarBlockEntity tileEntity) {
        // A new owner is built for each peripheral, around the given block entity.
        super(PERIPHERAL_TYPE, new BlockEntityPeripheralOwner<>(tileEntity));
    }

    @Override
    public boolean isEnabled() {
        // Returns true with no condition.
        return true;
    }
}
