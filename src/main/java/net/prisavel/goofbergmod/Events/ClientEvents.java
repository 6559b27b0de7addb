/*
 * Registers client-side rendering and screen hooks for the mod's fluids, menus, entities and block
 * entities. The class annotation subscribes its static handlers to the mod event bus on the client
 * only, so Forge calls onClientSetup, registerRenderers and registerLayer during loading without
 * other code wiring them. The handlers share no state. Each one reaches registered objects through
 * RegistryObject get calls, so those registries must already be filled when the events fire.
 */
package net.prisavel.goofbergmod.Events;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.block.blockEntityRenderer.MlrsBlockEntityRenderer;
import net.prisavel.goofbergmod.common.blocks.blockentityrenderer.AnimatronicHangarBlockEntityRenderer;
import net.prisavel.goofbergmod.common.blocks.blockentityrenderer.CryostasisControllerRenderer;
import net.prisavel.goofbergmod.common.container.animatronic_hangar.AnimatronicHangarScreen;
import net.prisavel.goofbergmod.common.container.cryostasis_controller.CryostasisControllerScreen;
import net.prisavel.goofbergmod.common.entities.GFModelLayers;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntityRenderer;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicModel;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicSkinModel;
import net.prisavel.goofbergmod.common.setup.ContainerTypes;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.prisavel.goofbergmod.entity.Entities;
import net.prisavel.goofbergmod.entity.mlrs.MlrsModel;
import net.prisavel.goofbergmod.entity.mlrs.MlrsRenderer;
import net.prisavel.goofbergmod.fluid.Fluids;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "goofbergmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event){
        // The source and flowing fluids both get the same render type; setting only one would
        // leave the other form on its default layer.
        ItemBlockRenderTypes.setRenderLayer(Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(Fluids.FLOWING_INTELLIGENCE_DAMPENER_FLUID.get(), RenderType.m_110466_());
        // The MenuScreens calls are deferred with enqueueWork because client setup handlers can
        // run in parallel with other mods, and queued work runs later on the main thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ContainerTypes.ANIMATRONIC_CONTAINER.get(), AnimatronicHangarScreen::new);
            MenuScreens.m_96206_(ContainerTypes.CRYOSTASIS_CONTROLLER.get(), CryostasisControllerScreen::new);
        });
    }


    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
        // Each line pairs a registered type, fetched with get, with a constructor reference; the
        // constructors are only called later, when renderers are built, not during this event.
        EntityRenderers.m_174036_(Entities.INTELLIGENCE_DAMPENER_DART.get(), ThrownItemRenderer::new);
        // This renderer is attached to the MLRS_BLOCK_ENTITY type declared in BlockEntities.
        event.registerBlockEntityRenderer(BlockEntities.MLRS_BLOCK_ENTITY.get(), MlrsBlockEntityRenderer::new);
        event.registerEntityRenderer(Entities.MLRS_ENTITY.get(), MlrsRenderer::new);
        event.registerEntityRenderer(GFEntityTypes.ANIMATRONIC.get(), AnimatronicEntityRenderer::new);
        event.registerBlockEntityRenderer(GFBlockEntityTypes.ANIMATRONIC_HANGAR.get(), AnimatronicHangarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(GFBlockEntityTypes.CRYOSTASIS_CONTROLLER.get(), CryostasisControllerRenderer::new);
    }


    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event){
        event.registerLayerDefinition(MlrsModel.LAYER_LOCATION, MlrsModel::createBodyLayer);
        event.registerLayerDefinition(GFModelLayers.ANIMATRONIC_ENTITY_LAYER, AnimatronicModel::createBodyLayer);
        // One createBodyLayer method yields two layer definitions: false builds
        // ANIMATRONIC_SKIN_LAYER and true builds the SLIM variant. Lambdas are needed here because
        // this method takes an argument, unlike the method references on the lines around it.
        event.registerLayerDefinition(GFModelLayers.ANIMATRONIC_SKIN_LAYER, () -> AnimatronicSkinModel.createBodyLayer(false));
        event.registerLayerDefinition(GFModelLayers.ANIMATRONIC_SKIN_LAYER_SLIM, () -> AnimatronicSkinModel.createBodyLayer(true));
    }
}
