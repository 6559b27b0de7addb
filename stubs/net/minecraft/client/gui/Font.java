// Stand-in for Minecraft's net.minecraft.client.gui.Font: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui;

public class Font {}
