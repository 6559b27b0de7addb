// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, Map<String, Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }

    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> p : properties.values()) values.put(p, p.m_6908_().get(0));
        return state(values);
    }
    public Property<?> m_61081_(String name) { return properties.get(name); }
    S state(Map<Property<?>, Comparable<?>> values) {
        Map<Property<?>, Comparable<?>> key = Map.copyOf(values);
        // States are made on first request here; Minecraft builds every combination when the
        // definition is created.
        return states.computeIfAbsent(key, k -> factory.apply(owner, k));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            // A repeated name replaces the earlier property; Minecraft's builder rejects
            // duplicates.
            for (Property<?> p : props) properties.put(p.m_61708_(), p);
            return this;
        }
        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
