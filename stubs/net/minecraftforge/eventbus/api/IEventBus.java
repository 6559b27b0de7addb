// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: only the members goofbergmod calls, done plainly.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    void unregister(Object target);

    void post(Event event);
}
