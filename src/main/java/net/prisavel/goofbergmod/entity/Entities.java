/*
 * Declares the mod's entity types in a deferred register under the goofbergmod namespace: a dart
 * projectile and an MLRS entity, each built lazily by its supplier when the registry fires. The
 * mod must pass its event bus to register during setup before any get on these RegistryObjects,
 * such as the dart's constructors make.
 */
package net.prisavel.goofbergmod.entity;

import net.prisavel.goofbergmod.entity.mlrs.MlrsEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Entities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "goofbergmod");
    /**
     * The dart is a small 0.5 by 0.5 MISC entity, and the constructor reference lets the game
     * rebuild it from its type.
     */
    public static final RegistryObject<EntityType<IntelligenceDampenerDartEntity>> INTELLIGENCE_DAMPENER_DART =
            ENTITIES.register("intelligence_dampener_dart",
                    () -> EntityType.Builder.<IntelligenceDampenerDartEntity>m_20704_(IntelligenceDampenerDartEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20712_("intelligence_dampener_dart"));

    /**
     * Unlike the dart, its name string is the full namespaced id built through ResourceLocation.
     */
    public static final RegistryObject<EntityType<MlrsEntity>> MLRS_ENTITY =
            Entities.ENTITIES.register("mlrs",
                    () -> EntityType.Builder.m_20704_(MlrsEntity::new, MobCategory.MISC).m_20699_(1.0f, 0.6f)
                            .m_20712_(new ResourceLocation("goofbergmod", "mlrs").toString()));


    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
