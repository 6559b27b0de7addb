/*
 * Shows a server-chosen title and message on the client as a system toast. encode writes both
 * texts title first, and decode must read them in that same order. handle queues the display on
 * the client's game thread.
 */
package net.prisavel.goofbergmod.network.toclient;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public class ToastToClientPacket {
    private final Component title;
    private final Component message;

    public ToastToClientPacket(Component title, Component message) {
        this.title = title;
        this.message = message;
    }

    public static void encode(ToastToClientPacket packet, FriendlyByteBuf buf) {
        buf.m_130083_(packet.title);
        buf.m_130083_(packet.message);
    }

    public static ToastToClientPacket decode(FriendlyByteBuf buf) {
        Component title = buf.m_130238_();
        Component message = buf.m_130238_();
        return new ToastToClientPacket(title, message);
    }

    public static void handle(ToastToClientPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // When either check finds null the toast is simply dropped; it is not kept to be shown
            // later.
            if (mc != null && mc.f_91074_ != null) {
                // Every toast is built with the tutorial-hint id, whatever its title and message.
                mc.m_91300_().m_94922_(new SystemToast(SystemToast.SystemToastIds.TUTORIAL_HINT, packet.title, packet.message));
            }
        });
        // Marked handled at once, whether or not the queued toast is later shown.
        ctx.get().setPacketHandled(true);
    }
}
