/*
 * Registers the mod's four items under the goofbergmod namespace, and every one is placed in the
 * mod's creative tab. The bucket refers to Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID, while Fluids
 * refers back to the bucket. The two classes point at each other only through registry objects,
 * which resolve after registration.
 */
package net.prisavel.goofbergmod.item;

import net.prisavel.goofbergmod.fluid.Fluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Items {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "goofbergmod");

    public static final RegistryObject<Item> ENTITY_SEARCHER = ITEMS.register("entity_searcher",
            () -> new EntitySearcherItem(new Item.Properties().m_41487_(1).m_41491_(ModCreativeModeTab.GOOFBERGMOD_TAB).m_41497_(Rarity.EPIC)));

    /**
     * BucketItem is handed the registry object rather than the fluid itself, so building this item
     * does not need the fluid to be registered first.
     */
    public static final RegistryObject<Item> INTELLIGENCE_DAMPENER_FLUID_BUCKET = ITEMS.register("intelligence_dampener_fluid_bucket",
            () -> new BucketItem(Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID,
                    new Item.Properties().m_41491_(ModCreativeModeTab.GOOFBERGMOD_TAB)
                    .m_41495_(net.minecraft.world.item.Items.f_42446_).m_41487_(1)));

    public static final RegistryObject<Item> INTELLIGENCE_DAMPENER_DART = ITEMS.register("intelligence_dampener_dart",
            () -> new IntelligenceDampenerDartItem(new Item.Properties().m_41491_(ModCreativeModeTab.GOOFBERGMOD_TAB).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SCULK_SCRAP = ITEMS.register("sculk_scrap",
            () -> new Item(new Item.Properties().m_41487_(64).m_41491_(ModCreativeModeTab.GOOFBERGMOD_TAB).m_41497_(Rarity.EPIC)));

    /**
     * Must be called with the mod event bus during setup for any of these items to exist.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
