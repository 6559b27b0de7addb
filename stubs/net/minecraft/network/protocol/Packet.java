// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: only the members goofbergmod calls, done plainly.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
