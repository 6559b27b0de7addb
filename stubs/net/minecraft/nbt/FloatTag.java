// Stand-in for Minecraft's net.minecraft.nbt.FloatTag: only the members goofbergmod calls, done plainly.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }
    public byte m_7060_() { return 5; }
    public Tag m_6426_() { return this; }
}
