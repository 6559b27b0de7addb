// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: only the members goofbergmod calls, done plainly.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return c;
    }
    /**
     * Returns the tag just stored; the game returns the tag it replaced, or null.
     */
    public Tag m_128365_(String k, Tag v) { map.put(k, v); return v; }
    public void m_128344_(String k, byte v) { map.put(k, v); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public void m_128356_(String k, long v) { map.put(k, v); }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void m_128362_(String k, UUID v) { map.put(k, v); }
    /**
     * Returns null for numbers, strings, booleans and UUIDs, which this stub stores as plain
     * values, whereas the game returns their tag.
     */
    public Tag m_128423_(String k) { return map.get(k) instanceof Tag t ? t : null; }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public boolean m_128425_(String k, int type) {
        byte id = Tag.idOf(map.get(k));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }
    public void m_128473_(String k) { map.remove(k); }
    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public boolean m_128403_(String k) { return map.get(k) instanceof UUID; }
    public UUID m_128342_(String k) { return (UUID) map.get(k); }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) {
        return map.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
}
