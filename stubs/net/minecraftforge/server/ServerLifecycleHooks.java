// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks: only the members goofbergmod calls, done plainly.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
