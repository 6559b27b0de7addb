// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition: only the members goofbergmod calls, done plainly.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int w, int h) { return new LayerDefinition(mesh, w, h); }

    /**
     * Texture size is unused here, unlike Minecraft.
     */
    public ModelPart m_171564_() { return mesh.m_171576_().bake(""); }
}
