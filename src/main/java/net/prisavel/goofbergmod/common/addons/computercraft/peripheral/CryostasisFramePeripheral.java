/*
 * Exposes a cryostasis frame block entity as a peripheral: the constructor wraps it in an owner
 * and hands that, with a fixed type name, to the base.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import net.prisavel.goofbergmod.common.addons.computercraft.owner.BlockEntityPeripheralOwner;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisFrameBlockEntity;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;

public class CryostasisFramePeripheral extends BasePeripheral<BlockEntityPeripheralOwner<CryostasisFrameBlockEntity>> {
    /**
     * This string is the type name passed to the base class.
     */
    public static final String PERIPHERAL_TYPE = "cryostasis_frame";

    public CryostasisFramePeripheral(CryostasisFrameBlockEntity tileEntity) {
        super(PERIPHERAL_TYPE, new BlockEntityPeripheralOwner<>(tileEntity));
    }

    @Override
    public boolean isEnabled() {
        // Enabled with no condition.
        return true;
    }
}
