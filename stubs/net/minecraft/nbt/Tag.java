// Stand-in for Minecraft's net.minecraft.nbt.Tag: only the members goofbergmod calls, done plainly.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();

    static byte idOf(Object v) {
        return (byte) (v instanceof Tag t ? t.m_7060_() : v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3
                : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof java.util.UUID ? 11 : 0);
    }
}
