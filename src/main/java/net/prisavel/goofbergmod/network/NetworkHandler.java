/*
 * Defines the mod's single network channel and its four message types. The same version string is
 * supplied and compared on both sides, so the two ends accept each other only when both report
 * "1". register gives each message a numeric id from its place in the call sequence, so the order
 * of the registerMessage calls must match on both sides; PrisavelMod runs it during common setup.
 */
package net.prisavel.goofbergmod.network;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.network.toclient.CryostasisControllerUpdateVisualPacket;
import net.prisavel.goofbergmod.network.toclient.ToastToClientPacket;
import net.prisavel.goofbergmod.network.toserver.CryostasisChamberControllerPacket;
import net.prisavel.goofbergmod.network.toserver.SpawnAnimatronicPacket;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Changing this string makes peers that still use the old value fail the equals checks below.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            PrisavelMod.getRL("main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow call order: spawn animatronic 0, chamber controller 1, visual update 2, toast
        // 3; inserting a line in the middle shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, SpawnAnimatronicPacket.class, SpawnAnimatronicPacket::encode, SpawnAnimatronicPacket::decode, SpawnAnimatronicPacket::handle);
        CHANNEL.registerMessage(id++, CryostasisChamberControllerPacket.class, CryostasisChamberControllerPacket::encode, CryostasisChamberControllerPacket::decode, CryostasisChamberControllerPacket::handle);
        CHANNEL.registerMessage(id++, CryostasisControllerUpdateVisualPacket.class, CryostasisControllerUpdateVisualPacket::encode, CryostasisControllerUpdateVisualPacket::decode, CryostasisControllerUpdateVisualPacket::handle);
        CHANNEL.registerMessage(id++, ToastToClientPacket.class, ToastToClientPacket::encode, ToastToClientPacket::decode, ToastToClientPacket::handle);
    }
}
