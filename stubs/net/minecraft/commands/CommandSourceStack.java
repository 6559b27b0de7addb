// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: only the members goofbergmod calls, done plainly.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    public final boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName,
                              Component displayName, MinecraftServer server, Entity entity) {
        // Keeps only the level here, whereas Minecraft keeps every argument, such as position and
        // permission level.
        this(level, false);
    }

    private CommandSourceStack(ServerLevel level, boolean silent) { this.level = level; this.silent = silent; }

    public CommandSourceStack m_81324_() { return new CommandSourceStack(level, true); }
    public ServerLevel m_81372_() { return level; }
}
