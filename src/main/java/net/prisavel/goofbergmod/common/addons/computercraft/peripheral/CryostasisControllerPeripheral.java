/*
 * Gives a cryostasis controller block entity a peripheral form by wrapping it in an owner and
 * passing that, with its own type name, to the generic base.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import net.prisavel.goofbergmod.common.addons.computercraft.owner.BlockEntityPeripheralOwner;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;

public class CryostasisControllerPeripheral extends BasePeripheral<BlockEntityPeripheralOwner<CryostasisControllerBlockEntity>> {
    /**
     * This string goes to the base constructor as the peripheral's type.
     */
    public static final String PERIPHERAL_TYPE = "cryostasis_controller";

    public CryostasisControllerPeripheral(CryostasisControllerBlockEntity tileEntity) {
        super(PERIPHERAL_TYPE, new BlockEntityPeripheralOwner<>(tileEntity));
    }

    @Override
    public boolean isEnabled() {
        // No condition is checked, so the peripheral reports enabled.
        return true;
    }
}
