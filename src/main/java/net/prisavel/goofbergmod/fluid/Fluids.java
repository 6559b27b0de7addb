/*
 * Registers the source and flowing forms of the intelligence dampener fluid under the goofbergmod
 * namespace. One shared properties object links both forms to their fluid type, block and bucket.
 * Mod setup must call register with the event bus for the deferred entries to be created.
 */
package net.prisavel.goofbergmod.fluid;

import net.prisavel.goofbergmod.block.Blocks;
import net.prisavel.goofbergmod.item.Items;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Fluids {

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "goofbergmod");

    /**
     * The lambda reads INTELLIGENCE_DAMPENER_FLUID_PROPERTIES, which is declared further down.
     * This is fine because the supplier runs only at registration, after every static field of the
     * class is set.
     */
    public static final RegistryObject<FlowingFluid> SOURCE_INTELLIGENCE_DAMPENER_FLUID = FLUIDS.register("intelligence_dampener_fluid",
            () -> new ForgeFlowingFluid.Source(Fluids.INTELLIGENCE_DAMPENER_FLUID_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_INTELLIGENCE_DAMPENER_FLUID = FLUIDS.register("flowing_intelligence_dampener_fluid",
            () -> new ForgeFlowingFluid.Flowing(Fluids.INTELLIGENCE_DAMPENER_FLUID_PROPERTIES));

    public static final ForgeFlowingFluid.Properties INTELLIGENCE_DAMPENER_FLUID_PROPERTIES = new ForgeFlowingFluid.Properties(
            FluidTypes.INTELLIGENCE_DAMPENER_FLUID_TYPE, SOURCE_INTELLIGENCE_DAMPENER_FLUID, FLOWING_INTELLIGENCE_DAMPENER_FLUID)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(Blocks.INTELLIGENCE_DAMPENER_FLUID_BLOCK)
            .bucket(Items.INTELLIGENCE_DAMPENER_FLUID_BUCKET);

    public static void register(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }
}
