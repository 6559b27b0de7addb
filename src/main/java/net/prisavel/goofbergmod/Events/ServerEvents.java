/*
 * On each living-entity tick, except when the entity's level has f_46443_ set, sets or clears a
 * mob's m_21557_ flag based on the block at its position and its persistent data. Mobs standing in
 * intelligence_dampener_fluid_block get the flag set and are marked with "DampenedNoAi". Leaving
 * the fluid clears both, but only for mobs that carry that mark. Entities whose data holds
 * "ForceNoAi" skip the fluid check: players get a mob effect each tick, and mobs get the flag and
 * the mark set.
 */
package net.prisavel.goofbergmod.Events;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "goofbergmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvents {
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.f_19853_.f_46443_) {
            return;
        }

        CompoundTag tag = entity.getPersistentData();

        if (!tag.m_128471_("ForceNoAi")) {
            BlockPos entityPos = entity.m_20183_();
            BlockState state = entity.f_19853_.m_8055_(entityPos);

            Block dampenerFluidBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("goofbergmod", "intelligence_dampener_fluid_block"));

            if (entity instanceof Mob mobEntity) {
                if (state.m_60734_() == dampenerFluidBlock) {
                    mobEntity.m_21557_(true);
                    tag.m_128379_("DampenedNoAi", true);
                } else if (tag.m_128471_("DampenedNoAi")) {
                    mobEntity.m_21557_(false);
                    tag.m_128379_("DampenedNoAi", false);
                }
            }
        } else {


            if (entity instanceof Player) {
                MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19597_, 500, 1);
                entity.m_7292_(effect);

            } else {
                if (entity instanceof Mob mobEntity) {
                    mobEntity.m_21557_(true);
                    // Setting the mark here means that once ForceNoAi is removed, the next tick
                    // outside the fluid sees DampenedNoAi and turns the flag back off.
                    tag.m_128379_("DampenedNoAi", true);
                }

            }
        }
    }
}
