// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends Entity {
    private double baseDamage = 2.0D;
    private boolean crit;

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, double x, double y, double z) {
        this(EntityType.f_20548_, level);
        m_6034_(x, y, z);
    }

    public void m_36781_(double baseDamage) { this.baseDamage = baseDamage; }
    /**
     * Plain field here; Minecraft keeps the crit flag in synced entity data.
     */
    public void m_36762_(boolean crit) { this.crit = crit; }
}
