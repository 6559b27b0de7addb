/*
 * Ground navigation that advances along a path only when the mob is close to the centre of the
 * current node, within a 0.3 tolerance that is reset on every follow step, or when a look-ahead
 * test shows it has already passed that node. Each move request accepted through m_26519_ also
 * spawns one arrow per node of the new path as a visible marker. It first removes the previous
 * path's arrows, and it does all of this only when the level's f_46443_ flag is false.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class CenteredGroundNavigation extends GroundPathNavigation {

	private final List<Arrow> pathMarkers = new ArrayList<>();

	public CenteredGroundNavigation(PathfinderMob mob, Level level) {
		super(mob, level);
		this.f_26505_ = 0.3F;
	}
	
	/**
	 * Look-ahead test. It returns false at the path's end, or when the mob fails the 2.0 m_82509_
	 * check against the next node, and true if m_183431_ holds. Otherwise the mob must be nearer
	 * the following node, or within squared distance 0.5 of the next one, and the two directions
	 * must oppose. Example: mob at x 0.6, next node at x 0, following node at x 2 gives squared
	 * distance 0.36, unit directions -1 and +1, and a dot product of -1, so it returns true.
	 */
	private boolean m_26559_(Vec3 pVec) {
        if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_()) {
            return false;
        } else {
            Vec3 nextNodePos = Vec3.m_82539_(this.f_26496_.m_77400_());
            if (!pVec.m_82509_(nextNodePos, 2.0D)) {
                return false;
            } else if (this.m_183431_(pVec, this.f_26496_.m_77380_(this.f_26494_))) {
                return true;
            } else {
                Vec3 followingNodePos = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
                Vec3 toNextNode = nextNodePos.m_82546_(pVec);
                Vec3 toFollowingNode = followingNodePos.m_82546_(pVec);
                double nextNodeDistSqr = toNextNode.m_82556_();
                double followingNodeDistSqr = toFollowingNode.m_82556_();
                boolean followingIsCloser = followingNodeDistSqr < nextNodeDistSqr;
                boolean closeToNextNode = nextNodeDistSqr < 0.5D;
                if (!followingIsCloser && !closeToNextNode) {
                    return false;
                } else {
                    Vec3 nextNodeDir = toNextNode.m_82541_();
                    Vec3 followingNodeDir = toFollowingNode.m_82541_();
                    return followingNodeDir.m_82526_(nextNodeDir) < 0.0D;
                }
            }
        }
    }

    // Advances to the next node only once the mob is close to the centre of the current one
    protected void m_7636_() {
        Vec3 mobPos = this.m_7475_();
        this.f_26505_ = 0.3F;

        Vec3i nodePos = this.f_26496_.m_77400_();
        // The centre offset is (int)(width + 1) / 2.0: a width of 0.6 gives 0.5, the block's
        // middle, while a width of 1.4 gives 1.0, the block's far edge.
        double dx = Math.abs(this.f_26494_.m_20185_() - (nodePos.m_123341_() + (int)(this.f_26494_.m_20205_() + 1) / 2.0D));
        double dy = Math.abs(this.f_26494_.m_20186_() - nodePos.m_123342_());
        double dz = Math.abs(this.f_26494_.m_20189_() - (nodePos.m_123343_() + (int)(this.f_26494_.m_20205_() + 1) / 2.0D));
        boolean atNodeCentre = dx <= this.f_26505_ && dz <= this.f_26505_ && dy < 1.0D;
        // && binds tighter than ||, so the look-ahead only counts when the m_264193_ check on the
        // f_77282_ of m_77401_'s node also passes.
        if (atNodeCentre || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(mobPos)) {
           this.f_26496_.m_77374_();
        }
        // Runs on every call, whether or not the node advanced.
        this.m_6481_(mobPos);
    }
    
    @Override
    public boolean m_26519_(double x, double y, double z, double speedModifier) {
       // Markers are redrawn only when the superclass accepted the move.
       boolean result = super.m_26519_(x, y, z, speedModifier);
       if (result) {
          this.visualizePath();
       }
       return result;
    }
    
    // Marks every node of the current path with a floating arrow
    public void visualizePath() {        
        Path currentPath = this.f_26496_;
        
        if (currentPath == null) return;
        
        Level level = this.f_26494_.m_9236_();
        if (level.f_46443_) return;
        // Arrows from the previous call are passed to m_146870_ and dropped from the list before
        // the new ones spawn.
        pathMarkers.forEach(Arrow::m_146870_);
        pathMarkers.clear();
        
        for (int i = 0; i < currentPath.m_77398_(); i++) {
            Node node = currentPath.m_77375_(i);
            // Each arrow sits at the horizontal centre of its node's block, 0.2 above the node's
            // base.
            double x = node.f_77271_ + 0.5;
            double y = node.f_77272_ + 0.2;
            double z = node.f_77273_ + 0.5;
            
            Arrow arrow = new Arrow(level, x, y, z);
            arrow.m_20242_(true);
            arrow.m_36781_(0);
            arrow.m_20225_(true);
            arrow.m_36762_(false);
            arrow.m_20331_(true);
            
            level.m_7967_(arrow);
            pathMarkers.add(arrow);
        }
    }
}
