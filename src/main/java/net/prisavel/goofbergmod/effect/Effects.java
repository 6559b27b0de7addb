/*
 * Registers the mod's single mob effect with Forge through a deferred register in the goofbergmod
 * namespace, and register attaches that deferred register to the given event bus so the entry is
 * created there.
 */
package net.prisavel.goofbergmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Effects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goofbergmod");

    /**
     * The supplier runs only when the deferred register fires, so the effect instance is built
     * during registration, not at class load.
     */
    public static final RegistryObject<MobEffect> INTELLIGENCE_DAMPENER_EFFECT = MOB_EFFECTS.register("intelligence_dampener_effect",
            () -> new IntelligenceDampenerEffect(MobEffectCategory.BENEFICIAL, 0xFF99FF99));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
