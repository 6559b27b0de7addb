// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: only the members goofbergmod calls, done plainly.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
