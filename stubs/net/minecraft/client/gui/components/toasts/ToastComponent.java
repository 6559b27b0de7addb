// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.ToastComponent: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastComponent {
    public final List<Toast> toasts = new ArrayList<>();

    /**
     * Only stores the toast; Minecraft queues it and shows it on screen.
     */
    public void m_94922_(Toast toast) { toasts.add(toast); }
}
