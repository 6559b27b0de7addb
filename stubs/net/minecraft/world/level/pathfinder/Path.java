// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final List<Node> nodes;
    private int next;

    public Path(List<Node> nodes) { this.nodes = nodes; }

    public int m_77399_() { return next; }
    public int m_77398_() { return nodes.size(); }
    public Node m_77375_(int i) { return nodes.get(i); }
    public Node m_77401_() { return nodes.get(next); }
    public void m_77374_() { next++; }
    public boolean m_77392_() { return next >= nodes.size(); }
    public BlockPos m_77400_() { return m_77396_(next); }

    public BlockPos m_77396_(int i) {
        Node n = nodes.get(i);
        return new BlockPos(n.f_77271_, n.f_77272_, n.f_77273_);
    }

    public Vec3 m_77380_(Entity entity) {
        Node n = m_77401_();
        double half = (int) (entity.m_20205_() + 1.0F) * 0.5D;
        return new Vec3(n.f_77271_ + half, n.f_77272_, n.f_77273_ + half);
    }
}
