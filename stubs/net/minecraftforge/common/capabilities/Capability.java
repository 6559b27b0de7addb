// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: only the members goofbergmod calls, done plainly.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
