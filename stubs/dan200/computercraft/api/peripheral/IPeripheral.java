// Stand-in for ComputerCraft's dan200.computercraft.api.peripheral.IPeripheral: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.peripheral;

public interface IPeripheral {
    String getType();

    boolean equals(IPeripheral other);

    default void attach(IComputerAccess computer) {
    }

    default void detach(IComputerAccess computer) {
    }

    default Object getTarget() {
        return null;
    }
}
