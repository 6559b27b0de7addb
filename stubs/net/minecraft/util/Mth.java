// Stand-in for Minecraft's net.minecraft.util.Mth: only the members goofbergmod calls, done plainly.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
