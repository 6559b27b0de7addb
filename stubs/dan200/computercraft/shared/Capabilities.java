// Stand-in for ComputerCraft's dan200.computercraft.shared.Capabilities: only the members goofbergmod calls, done plainly.
package dan200.computercraft.shared;

import dan200.computercraft.api.peripheral.IPeripheral;
import net.minecraftforge.common.capabilities.Capability;

public class Capabilities {
    public static final Capability<IPeripheral> CAPABILITY_PERIPHERAL = new Capability<>();
}
