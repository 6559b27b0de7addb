/*
 * Shared base for ComputerCraft peripherals. It holds the peripheral type name and an owner
 * object, and tracks attached computers through attach and detach.
 */
package net.prisavel.goofbergmod.lib.peripherals;

import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BasePeripheral<O> implements IPeripheral {
    /**
     * Wrapped by Collections.synchronizedList, so single add and remove calls are synchronized,
     * but iterating still needs a lock on the list.
     */
    protected final List<IComputerAccess> connectedComputers = Collections.synchronizedList(new ArrayList<>());
    protected final String type;
    protected final O owner;

    protected BasePeripheral(String type, O owner) {
        this.type = type;
        this.owner = owner;
    }

    public abstract boolean isEnabled();

    /**
     * Hands out the live list, not a copy.
     */
    public List<IComputerAccess> getConnectedComputers() {
        return connectedComputers;
    }

    @Override
    public void attach(@NotNull IComputerAccess computer) {
        connectedComputers.add(computer);
    }

    @Override
    public void detach(@NotNull IComputerAccess computer) {
        connectedComputers.remove(computer);
    }

    @Override
    public @NotNull String getType() {
        return type;
    }

    /**
     * Identity comparison: two distinct instances never count as equal.
     */
    @Override
    public boolean equals(IPeripheral other) {
        return this == other;
    }
}
