// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: only the members goofbergmod calls, done plainly.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return new CollisionContext() {}; }
}
