// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.GroundPathNavigation: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean m_183431_(Vec3 from, Vec3 to) {
        double dx = to.f_82479_ - from.f_82479_, dz = to.f_82481_ - from.f_82481_;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dz * dz) * 2);
        for (int i = 0; i <= steps; i++) {
            double f = steps == 0 ? 0 : (double) i / steps;
            BlockPos feet = BlockPos.m_274561_(from.f_82479_ + dx * f, from.f_82480_, from.f_82481_ + dz * f);
            if (!f_26495_.m_8055_(feet).m_60795_() || f_26495_.m_8055_(feet.m_7918_(0, -1, 0)).m_60795_()) return false;
        }
        return true;
    }
}
