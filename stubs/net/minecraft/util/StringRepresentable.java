// Stand-in for Minecraft's net.minecraft.util.StringRepresentable: only the members goofbergmod calls, done plainly.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
