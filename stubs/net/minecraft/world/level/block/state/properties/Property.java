// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }

    public String m_61708_() { return name; }
    public List<T> m_6908_() { return values; }
    /**
     * Compares name and values; Minecraft's Property compares name and value class.
     */
    @Override public boolean equals(Object o) { return o instanceof Property<?> p && p.name.equals(name) && p.values.equals(values); }
    @Override public int hashCode() { return name.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return name; }
}
