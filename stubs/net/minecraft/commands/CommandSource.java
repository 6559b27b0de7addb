// Stand-in for Minecraft's net.minecraft.commands.CommandSource: only the members goofbergmod calls, done plainly.
package net.minecraft.commands;

public interface CommandSource {
    CommandSource f_80164_ = new CommandSource() {};
}
