// Stand-in for Minecraft's net.minecraft.network.chat.Component: only the members goofbergmod calls, done plainly.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }
    public static Component m_237115_(String key) { return new Component(key); }
    public String getString() { return text; }
    public Component m_130940_(net.minecraft.ChatFormatting format) { return this; }
    @Override public String toString() { return text; }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text); }
}
