/*
 * Holds one fluid type with default properties under the literal namespace goofbergmod; register
 * attaches the deferred register to the mod bus and is called once from the mod constructor.
 */
package net.prisavel.goofbergmod.fluid;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FluidTypes {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.FLUID_TYPES, "goofbergmod");

    public static final RegistryObject<FluidType> INTELLIGENCE_DAMPENER_FLUID_TYPE = FLUID_TYPES.register("intelligence_dampener_fluid",
            () -> new FluidType(FluidType.Properties.create()));

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
