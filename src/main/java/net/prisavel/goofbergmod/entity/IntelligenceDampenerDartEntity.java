/*
 * A thrown dart that applies the intelligence dampener effect: a direct hit on a living entity
 * gives 1000 ticks of it, while a block hit spawns a lingering cloud. After a server-side block
 * hit the dart subscribes itself to the Forge event bus, so onServerTick keeps dosing living
 * entities near the cloud until the cloud is gone and then unsubscribes.
 */
package net.prisavel.goofbergmod.entity;

import java.util.List;

import net.prisavel.goofbergmod.effect.Effects;
import net.prisavel.goofbergmod.item.Items;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class IntelligenceDampenerDartEntity extends ThrowableItemProjectile {

    /**
     * Set only on a server-side block hit, and read by onServerTick to find where to apply the
     * effect.
     */
    private AreaEffectCloud effectCloud;

    public IntelligenceDampenerDartEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public IntelligenceDampenerDartEntity(Level pLevel, LivingEntity pShooter) {
        super(Entities.INTELLIGENCE_DAMPENER_DART.get(), pShooter, pLevel);
    }

    public IntelligenceDampenerDartEntity(Level pLevel, double pX, double pY, double pZ) {
        super(Entities.INTELLIGENCE_DAMPENER_DART.get(), pX, pY, pZ, pLevel);
    }

    @Override
    protected Item m_7881_()

    {
        return Items.INTELLIGENCE_DAMPENER_DART.get();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // Create a cloud particle effect at the hit location
        Level world = this.f_19853_;
        BlockPos hitPos = pResult.m_82425_();  // Calling getBlockPos method

        // The cloud is spawned only on the server, so clients never create or track their own
        // copy.
        if (!this.f_19853_.m_5776_()) {
            effectCloud = new AreaEffectCloud(EntityType.f_20476_, world);

            effectCloud.m_6034_(hitPos.m_123341_() + 0.5, hitPos.m_123342_() + 0.5, hitPos.m_123343_() + 0.5);
            // 900 ticks, which is 45 seconds at 20 ticks per second.
            effectCloud.m_19734_(20 * 45);
            effectCloud.m_19740_(0);
            effectCloud.m_19712_(3.0f);
            effectCloud.m_19714_(0xCCFFCC);

            world.m_7967_(effectCloud);

            // Keeps this object receiving server ticks after the dart itself is discarded below.
            MinecraftForge.EVENT_BUS.register(this);
        }

        this.m_146870_();
        super.m_8060_(pResult);

    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (effectCloud != null && effectCloud.m_6084_()) {

            Level world = effectCloud.f_19853_;
            BlockPos pos = effectCloud.m_20183_();
            // The box reaches 3 blocks each way from the cloud's block position: a hit on block
            // (10,64,10) centres the cloud at (10.5,64.5,10.5) and scans from (7,61,7) to
            // (13,67,13).
            List<LivingEntity> entitiesInRange = world.m_45976_(LivingEntity.class, new AABB(pos.m_7918_(-3, -3, -3), pos.m_7918_(3, 3, 3)));

            for(LivingEntity entity: entitiesInRange) {
                // Reapplied on every tick, so entities inside keep a 500-tick effect at amplifier
                // 1 that starts running out only once they leave.
                MobEffectInstance effect = new MobEffectInstance(Effects.INTELLIGENCE_DAMPENER_EFFECT.get(), 500, 1);
                entity.m_7292_(effect);
            }
        } else {
            // Once the cloud has expired, this stops further ticks from reaching this object.
            MinecraftForge.EVENT_BUS.unregister(this);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {

        Entity hitEntity = pResult.m_82443_();

        if(!this.f_19853_.m_5776_() && hitEntity instanceof LivingEntity target){

            // A direct hit gives twice the cloud's duration and creates no cloud.
            MobEffectInstance effect = new MobEffectInstance(Effects.INTELLIGENCE_DAMPENER_EFFECT.get(), 1000, 1);
            target.m_7292_(effect);
        }
        this.m_146870_();
        super.m_5790_(pResult);
    }
}
