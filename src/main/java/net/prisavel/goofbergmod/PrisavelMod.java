/*
 * Mod entry point. The constructor attaches the block, item, block-entity, entity, effect, fluid
 * and menu deferred registers to the mod event bus, then registers this instance so its
 * @SubscribeEvent methods receive mod bus events. Common setup queues the network channel
 * registration, and attribute creation supplies the animatronic entity's attributes. Static
 * members give the mod id, a logger, a flag for whether computercraft is loaded, and a helper that
 * builds resource locations in this mod's namespace.
 */
package net.prisavel.goofbergmod;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.block.Blocks;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.common.setup.ContainerTypes;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFItems;
import net.prisavel.goofbergmod.effect.Effects;
import net.prisavel.goofbergmod.entity.Entities;
import net.prisavel.goofbergmod.fluid.FluidTypes;
import net.prisavel.goofbergmod.fluid.Fluids;
import net.prisavel.goofbergmod.item.Items;
import net.prisavel.goofbergmod.network.NetworkHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(PrisavelMod.MOD_ID)
public class PrisavelMod {
    public static final String MOD_ID = "goofbergmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Read once when the class loads; PeripheralBlockEntity checks this cached value before
     * touching the peripheral capability.
     */
    public static final boolean CC_ACTIVE = ModList.get().isLoaded("computercraft");

    public PrisavelMod() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        Blocks.register(eventBus);
        Items.register(eventBus);
        BlockEntities.register(eventBus);
        Entities.register(eventBus);
        Effects.register(eventBus);
        FluidTypes.register(eventBus);
        Fluids.register(eventBus);

        // Touching GFBlocks here loads that class, whose static fields also queue block items into
        // GFItems.ITEMS before that register is attached on the next line.
        GFBlocks.BLOCKS.register(eventBus);
        GFItems.ITEMS.register(eventBus);
        GFBlockEntityTypes.BLOCK_ENTITY_TYPES.register(eventBus);
        GFEntityTypes.ENTITY_TYPES.register(eventBus);
        ContainerTypes.MENU_TYPES.register(eventBus);

        // Needed because commonSetup and entityAttributes are instance methods; without it they
        // would not be called for mod bus events.
        eventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the channel registration to run on the main thread after setup,
        // instead of on the thread delivering the event.
        event.enqueueWork(NetworkHandler::register);
    }

    @SubscribeEvent
    public void entityAttributes(EntityAttributeCreationEvent event) {
        // Pairs the registered animatronic type with its attribute set; the RegistryObject is
        // already filled by the time this mod-bus event fires.
        event.put(GFEntityTypes.ANIMATRONIC.get(), AnimatronicEntity.createAttributes().m_22265_());
    }

    /**
     * Builds an id in this mod's namespace, e.g. getRL("main") gives goofbergmod:main.
     */
    public static ResourceLocation getRL(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
