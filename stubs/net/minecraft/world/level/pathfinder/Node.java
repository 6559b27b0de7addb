// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Node: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.pathfinder;

public class Node {
    public final int f_77271_, f_77272_, f_77273_;
    public BlockPathTypes f_77282_ = BlockPathTypes.WALKABLE;

    public Node(int x, int y, int z) {
        f_77271_ = x;
        f_77272_ = y;
        f_77273_ = z;
    }
}
