// Stand-in for Minecraft's net.minecraft.ChatFormatting: only the members goofbergmod calls, done plainly.
package net.minecraft;

public enum ChatFormatting { GREEN, RED, YELLOW }
