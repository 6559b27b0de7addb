/*
 * Registers the mod's blocks with Forge through a deferred register under the "goofbergmod"
 * namespace. Most blocks go through registerBlock, which registers the block and also adds a
 * BlockItem of the same name to Items.ITEMS. The liquid block is registered directly, so it gets
 * no item. Every block is built lazily by its supplier, so nothing exists until register(eventBus)
 * has attached BLOCKS and the block registry event fires.
 */
package net.prisavel.goofbergmod.block.block;

import java.util.function.Supplier;

import net.prisavel.goofbergmod.fluid.Fluids;
import net.prisavel.goofbergmod.item.Items;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Blocks {
    /**
     * Holds only suppliers; calling get() on any RegistryObject here before block registration has
     * run fails because the block is not yet created.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goofbergmod");

    public static final RegistryObject<Block> LOADER_CHUNK_BLOCK = registerBlock("loader_chunk_block",
            () -> new LoaderChunkBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.3F).m_60918_(SoundType.f_56718_).m_60999_()),
            CreativeModeTab.f_40751_);

    public static final RegistryObject<Block> BLOCK_READER_BLOCK = registerBlock("block_reader_block",
            () -> new BlockReaderBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.3F).m_60918_(SoundType.f_56726_).m_60999_()),
            CreativeModeTab.f_40751_);

    public static final RegistryObject<Block> SPREADER_BLOCK = registerBlock("spreader_block",
            () -> new SpreaderBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.3F).m_60918_(SoundType.f_56726_).m_60999_()),
            CreativeModeTab.f_40751_);

    public static final RegistryObject<Block> GAS_BLOCK = registerBlock("gas_block",
            () -> new TransparentBlock(BlockBehaviour.Properties.m_60926_(net.minecraft.world.level.block.Blocks.f_50016_).m_60910_().m_60978_(0.5F).m_60955_()),
            CreativeModeTab.f_40751_);



    /**
     * Bypasses registerBlock on purpose so no BlockItem is made for the fluid block.
     */
    public static final RegistryObject<LiquidBlock> INTELLIGENCE_DAMPENER_FLUID_BLOCK = BLOCKS.register("intelligence_dampener_fluid_block",
            () -> new LiquidBlock(Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID, BlockBehaviour.Properties.m_60926_(net.minecraft.world.level.block.Blocks.f_49990_)));



    /**
     * The shared name ties the block and its item together, for example "spreader_block" yields
     * both a block and an item with that id.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block, CreativeModeTab tab) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn, tab);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block, CreativeModeTab tab) {
        // block.get() is deferred inside the supplier, so it runs during item registration, which
        // Forge performs after blocks are registered.
        return Items.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
    }

    /**
     * Call once from the mod constructor, before registry events fire.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
