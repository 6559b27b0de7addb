// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_60795_() { return block.f_60439_.isAir; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        // Any value is accepted here; Minecraft throws for a value that is not one of the
        // property's allowed values.
        m.put(p, v);
        return block.m_49965_().state(m);
    }
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> p) {
        List<T> vs = p.m_6908_();
        return m_61124_(p, vs.get((vs.indexOf(m_61143_(p)) + 1) % vs.size()));
    }
    public BlockState m_60717_(Rotation r) { return block.m_6843_(this, r); }
    @Override public String toString() { return block + "" + values; }
}
