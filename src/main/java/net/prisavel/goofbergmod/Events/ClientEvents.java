package net.prisavel.goofbergmod.Events;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.block.blockEntityRenderer.MlrsBlockEntityRenderer;
import net.prisavel.goofbergmod.entity.Entities;
import net.prisavel.goofbergmod.entity.mlrs.MlrsModel;
import net.prisavel.goofbergmod.entity.mlrs.MlrsRenderer;
import net.prisavel.goofbergmod.fluid.Fluids;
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
        ItemBlockRenderTypes.setRenderLayer(Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(Fluids.FLOWING_INTELLIGENCE_DAMPENER_FLUID.get(), RenderType.m_110466_());
    }


    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
        EntityRenderers.m_174036_(Entities.INTELLIGENCE_DAMPENER_DART.get(), ThrownItemRenderer::new);
        event.registerBlockEntityRenderer(BlockEntities.MLRS_BLOCK_ENTITY.get(), MlrsBlockEntityRenderer::new);
        event.registerEntityRenderer(Entities.MLRS_ENTITY.get(), MlrsRenderer::new);
    }


    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event){
        event.registerLayerDefinition(MlrsModel.LAYER_LOCATION, MlrsModel::createBodyLayer);
    }
}
