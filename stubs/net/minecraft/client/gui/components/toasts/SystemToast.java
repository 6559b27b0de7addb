// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.SystemToast: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast implements Toast {
    public final SystemToastIds id;
    public final Component title, message;

    public SystemToast(SystemToastIds id, Component title, Component message) {
        this.id = id;
        this.title = title;
        this.message = message;
    }

    public enum SystemToastIds { TUTORIAL_HINT }
}
