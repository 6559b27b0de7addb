// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableItemProjectile: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        // Does not record the shooter as owner, unlike Minecraft's class.
        this(type, shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1D, shooter.m_20189_(), level);
    }

    protected abstract Item m_7881_();
    protected void m_8060_(BlockHitResult hit) {}
    protected void m_5790_(EntityHitResult hit) {}

    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }

    /**
     * Ignores inaccuracy and the shooter's motion; Minecraft's method adds random spread and the
     * shooter's velocity.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double r = Math.PI / 180D;
        Vec3 dir = new Vec3(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r));
        m_20256_(dir.m_82541_().m_82490_(velocity));
        m_146922_(yRot);
        m_146926_(xRot);
    }
}
