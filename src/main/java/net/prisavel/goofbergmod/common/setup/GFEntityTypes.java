/*
 * Registers the single animatronic entity type: CREATURE category, created through
 * AnimatronicEntity's constructor, with 0.6 and 1.95 passed to m_20699_ and the namespaced id
 * string passed to m_20712_.
 */
package net.prisavel.goofbergmod.common.setup;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GFEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, PrisavelMod.MOD_ID);

    public static final RegistryObject<EntityType<AnimatronicEntity>> ANIMATRONIC = ENTITY_TYPES.register("animatronic",
            () -> EntityType.Builder.m_20704_(AnimatronicEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_(PrisavelMod.getRL("animatronic").toString()));
}
