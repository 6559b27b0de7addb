// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.Toast: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui.components.toasts;

public interface Toast {}
