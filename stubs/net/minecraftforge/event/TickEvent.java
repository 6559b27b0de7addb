// Stand-in for Forge's net.minecraftforge.event.TickEvent: only the members goofbergmod calls, done plainly.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public static class ServerTickEvent extends TickEvent {
    }
}
