// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket: only the members goofbergmod calls, done plainly.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundAddEntityPacket(Entity entity) implements Packet<ClientGamePacketListener> {
}
