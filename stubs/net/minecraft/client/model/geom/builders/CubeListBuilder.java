// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: only the members goofbergmod calls, done plainly.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<float[]> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) {
        cubes.add(new float[]{u, v, x, y, z, w, h, d, def.grow()});
        return this;
    }
}
