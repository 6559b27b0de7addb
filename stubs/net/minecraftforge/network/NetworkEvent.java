// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: only the members goofbergmod calls, done plainly.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Calls the work at once here; Forge queues it onto the main thread.
 */
public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        public boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }
    }
}
