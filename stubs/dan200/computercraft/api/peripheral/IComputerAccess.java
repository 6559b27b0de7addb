// Stand-in for ComputerCraft's dan200.computercraft.api.peripheral.IComputerAccess: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.peripheral;

public interface IComputerAccess {
}
