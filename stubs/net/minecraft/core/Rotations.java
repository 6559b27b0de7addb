// Stand-in for Minecraft's net.minecraft.core.Rotations: only the members goofbergmod calls, done plainly.
package net.minecraft.core;

import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;

public class Rotations {
    private final float x, y, z;

    /**
     * Keeps the angles as given; the game's class takes each modulo 360 and maps NaN or infinity
     * to 0.
     */
    public Rotations(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Rotations(ListTag tag) { this(tag.m_128775_(0), tag.m_128775_(1), tag.m_128775_(2)); }

    public ListTag m_123155_() {
        ListTag t = new ListTag();
        t.add(FloatTag.m_128566_(x)); t.add(FloatTag.m_128566_(y)); t.add(FloatTag.m_128566_(z));
        return t;
    }
    public float m_123156_() { return x; }
    public float m_123157_() { return y; }
    public float m_123158_() { return z; }
}
