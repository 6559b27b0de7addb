// Stand-in for Minecraft's net.minecraft.world.entity.AreaEffectCloud: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private int duration, waitTime, color;
    private float radius;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19740_(int waitTime) { this.waitTime = waitTime; }
    /**
     * Only stored here; Minecraft syncs the radius through entity data.
     */
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19714_(int color) { this.color = color; }
}
