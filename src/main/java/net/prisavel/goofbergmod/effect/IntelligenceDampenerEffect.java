/*
 * Mob effect that toggles a ForceNoAi flag in the affected entity's persistent data: m_6385_
 * passes true for it to m_128379_, m_6386_ calls the superclass first and then passes false, and
 * m_6584_ returns true for every duration and amplifier.
 */
package net.prisavel.goofbergmod.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class IntelligenceDampenerEffect extends MobEffect {

    public IntelligenceDampenerEffect( MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // The tag belongs to the entity, so the flag outlives this call, and the amplifier has no
        // effect on it.
        CompoundTag tag =  entity.getPersistentData();
        tag.m_128379_("ForceNoAi", true);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        CompoundTag tag =  entity.getPersistentData();
        tag.m_128379_("ForceNoAi", false);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

}
