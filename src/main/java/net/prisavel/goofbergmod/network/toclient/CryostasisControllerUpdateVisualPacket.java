/*
 * Carries a block position and a compound tag from server to client so that the client's copy of a
 * cryostasis controller can refresh what it shows. encode writes the position and then the tag,
 * and decode must read them back in that same order. handle finds the block entity at that
 * position in the client world and passes it the tag.
 */
package net.prisavel.goofbergmod.network.toclient;

import java.util.function.Supplier;

import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class CryostasisControllerUpdateVisualPacket {
    private final BlockPos pos;
    private CompoundTag packetData;


    public CryostasisControllerUpdateVisualPacket(BlockPos pos, CompoundTag newPacketData) {
        this.pos = pos;
        this.packetData = newPacketData;
    }
    public static void encode(CryostasisControllerUpdateVisualPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130079_(packet.packetData);
    }
    public static CryostasisControllerUpdateVisualPacket decode(FriendlyByteBuf buf) {
        return new CryostasisControllerUpdateVisualPacket(buf.m_130135_(), buf.m_130260_());
    }
    public static void handle(CryostasisControllerUpdateVisualPacket msg, Supplier<NetworkEvent.Context> ctx) {

        // The lookup runs through enqueueWork rather than inline, so the client world is only
        // touched on the game thread, not the network thread.
        ctx.get().enqueueWork(() -> {

            Level level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                BlockEntity be = level.m_7702_(msg.pos);
                // If no world is loaded, or the block entity there is missing or of another type,
                // the tag is dropped without error or retry.
                if (be instanceof CryostasisControllerBlockEntity controller) {
                    controller.reloadClientPacketData(msg.packetData);
                }
            }
        });

        // The packet is marked handled straight away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
