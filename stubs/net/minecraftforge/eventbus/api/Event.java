// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: only the members goofbergmod calls, done plainly.
package net.minecraftforge.eventbus.api;

public class Event {
}
