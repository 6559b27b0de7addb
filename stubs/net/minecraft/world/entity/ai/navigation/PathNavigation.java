// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    protected float f_26505_ = 0.5F;
    private int tick, lastCheckTick;
    private Vec3 lastCheckPos = Vec3.f_82478_;

    public PathNavigation(Mob mob, Level level) {
        f_26494_ = mob;
        f_26495_ = level;
    }

    /**
     * Builds a straight X-then-Y-then-Z line that ignores terrain and speed, and always returns
     * true; Minecraft pathfinds and returns false when no path exists.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        BlockPos from = f_26494_.m_20183_(), to = BlockPos.m_274561_(x, y, z);
        int[] p = {from.m_123341_(), from.m_123342_(), from.m_123343_()}, t = {to.m_123341_(), to.m_123342_(), to.m_123343_()};
        List<Node> nodes = new ArrayList<>();
        nodes.add(new Node(p[0], p[1], p[2]));
        for (int axis = 0; axis < 3; axis++) {
            while (p[axis] != t[axis]) {
                p[axis] += Integer.signum(t[axis] - p[axis]);
                nodes.add(new Node(p[0], p[1], p[2]));
            }
        }
        f_26496_ = new Path(nodes);
        lastCheckTick = tick;
        lastCheckPos = m_7475_();
        return true;
    }

    public void m_26573_() { f_26496_ = null; }
    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }
    public void m_7638_() { tick++; if (!m_26571_()) m_7636_(); }
    protected Vec3 m_7475_() { return f_26494_.m_20182_(); }
    protected boolean m_264193_(BlockPathTypes type) { return type != BlockPathTypes.DANGER_OTHER; }
    protected boolean m_183431_(Vec3 from, Vec3 to) { return false; }

    protected void m_6481_(Vec3 pos) {
        if (tick - lastCheckTick < 100) return;
        if (pos.m_82554_(lastCheckPos) < 1.5D) m_26573_();
        lastCheckTick = tick;
        lastCheckPos = pos;
    }

    /**
     * Unlike Minecraft's version, this never calls the stuck check m_6481_.
     */
    protected void m_7636_() {
        Vec3 pos = m_7475_();
        BlockPos n = f_26496_.m_77400_();
        if (Math.abs(pos.f_82479_ - (n.m_123341_() + 0.5D)) < f_26505_ && Math.abs(pos.f_82481_ - (n.m_123343_() + 0.5D)) < f_26505_
                && Math.abs(pos.f_82480_ - n.m_123342_()) < 1.0D) f_26496_.m_77374_();
    }
}
