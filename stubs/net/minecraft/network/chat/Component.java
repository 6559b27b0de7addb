// Stand-in for Minecraft's net.minecraft.network.chat.Component: only the members goofbergmod calls, done plainly.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraftforge.fml.ModList;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    /**
     * Resolves the key at once from the loaded mods' en_us files, first match winning, else the
     * key itself; the game resolves it in the selected language when shown.
     */
    public static Component m_237115_(String key) {
        for (String namespace : ModList.get().loaded) {
            String text = LANGUAGES.computeIfAbsent(namespace, Component::language).get(key);
            if (text != null) return new Component(text);
        }
        return new Component(key);
    }

    private static Map<String, String> language(String namespace) {
        Map<String, String> texts = new HashMap<>();
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    public String getString() { return text; }
    /**
     * Ignores the formatting; the game applies it to the component's style.
     */
    public Component m_130940_(net.minecraft.ChatFormatting format) { return this; }
    @Override public String toString() { return text; }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text); }
}
