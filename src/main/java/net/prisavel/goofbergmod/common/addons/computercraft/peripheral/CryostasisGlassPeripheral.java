/*
 * Makes a cryostasis glass block entity into a peripheral by wrapping it in an owner and handing
 * that, with a fixed type name, to the common base.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import net.prisavel.goofbergmod.common.addons.computercraft.owner.BlockEntityPeripheralOwner;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisGlassBlockEntity;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;

public class CryostasisGlassPeripheral extends BasePeripheral<BlockEntityPeripheralOwner<CryostasisGlassBlockEntity>> {
    public static final String PERIPHERAL_TYPE = "cryostasis_glass";

    /**
     * The owner is created here, so each peripheral gets its own wrapper.
     */
    public CryostasisGlassPeripheral(CryostasisGlassBlockEntity tileEntity) {
        super(PERIPHERAL_TYPE, new BlockEntityPeripheralOwner<>(tileEntity));
    }

    @Override
    public boolean isEnabled() {
        // No state is read; the result is true.
        return true;
    }
}
