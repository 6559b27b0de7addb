// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation: only the members goofbergmod calls, done plainly.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;

    /**
     * Accepts any characters; the game's constructor throws on an invalid namespace or path.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        namespace = i < 0 ? "minecraft" : id.substring(0, i);
        path = i < 0 ? id : id.substring(i + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
}
