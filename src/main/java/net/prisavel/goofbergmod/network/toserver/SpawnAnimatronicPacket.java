/*
 * Lets a player ask the server to build an animatronic at a hangar block, sending only that
 * block's position. Encode and decode move that position through the buffer. Handle queues its
 * work, then checks the sender, their reach and the hangar's parts. If those checks pass, it
 * creates the entity above the hangar, registers it with the manager and empties the hangar.
 */
package net.prisavel.goofbergmod.network.toserver;

import java.util.function.Supplier;

import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.prisavel.goofbergmod.manager.AnimatronicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class SpawnAnimatronicPacket {
    /**
     * The only payload, chosen by the sending side, so handle checks reach before acting on it.
     */
    private final BlockPos pos;

    public SpawnAnimatronicPacket(BlockPos pos) {
        this.pos = pos;
    }

    /**
     * Writes just the position; decode must read the same field in the same order or the buffer is
     * misread.
     */
    public static void encode(SpawnAnimatronicPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
    }

    public static SpawnAnimatronicPacket decode(FriendlyByteBuf buf) {
        return new SpawnAnimatronicPacket(buf.m_130135_());
    }

    public static void handle(SpawnAnimatronicPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // There is no sender player to check or message, so the packet is dropped.
            if (player == null) return;

            Level level = player.m_9236_();
            BlockPos pos = packet.pos;

            // Rejects positions beyond the player's reach plus a padding of 1.5, so hangars out of
            // reach can't be used.
            if (!player.canReach(pos, 1.5)) return;

            // A position holding no hangar block entity is ignored without any message.
            if (level.m_7702_(pos) instanceof AnimatronicHangarBlockEntity hangar) {
                if (!hangar.hasRequiredParts()) {
                    player.m_5661_(Component.m_237113_("Missing required animatronic parts!"), true);
                    return;
                }

                // Create the entity
                AnimatronicEntity animatronic = new AnimatronicEntity(GFEntityTypes.ANIMATRONIC.get(), level);
                // Spawn one block above the hangar, centered, with default rotation
                animatronic.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0, 0);

                animatronic.setMainHandItemCustom(Items.f_42415_.m_7968_());
                
                level.m_7967_(animatronic);
                
                // Registration happens only after the entity has been added to the level.
                AnimatronicManager.getInstance().register(animatronic);

                // Emptying the hangar uses up the parts, so a repeated packet fails the parts
                // check until they are refilled.
                hangar.clearInventory();
                player.m_5661_(Component.m_237113_("Animatronic Constructed!"), true);
            }
        });
        // Set right away; the queued work runs later, and this does not wait for it.
        ctx.get().setPacketHandled(true);
    }
}
