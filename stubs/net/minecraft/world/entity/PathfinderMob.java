// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
