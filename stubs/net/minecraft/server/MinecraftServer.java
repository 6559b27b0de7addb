// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: only the members goofbergmod calls, done plainly.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final WorldData worldData;
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    /**
     * Sets itself as Forge's current server here; Forge does that when the server starts.
     */
    public MinecraftServer(String levelName) {
        worldData = () -> levelName;
        ServerLifecycleHooks.currentServer = this;
        overworld = new ServerLevel(this);
    }

    public Commands m_129892_() { return commands; }
    public WorldData m_129910_() { return worldData; }
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return overworld; }
}
