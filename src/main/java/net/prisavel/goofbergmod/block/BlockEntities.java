/*
 * Declares the block entity types for four of the mod's blocks through a Forge DeferredRegister
 * under the goofbergmod namespace. Each static RegistryObject holds a supplier that builds its
 * type from a block entity constructor and exactly one block. A supplier only runs after register
 * has attached BLOCK_ENTITIES to the mod event bus and the registry event fires.
 */
package net.prisavel.goofbergmod.block;

import net.prisavel.goofbergmod.block.blockentities.BlockReaderBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.LoaderChunkBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.MlrsBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.SpreaderBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "goofbergmod");

    /**
     * The supplier calls get on its block, which works because Forge fills the block registry
     * before block entity types. The string passed to register becomes the type's id, so renaming
     * it changes that id.
     */
    public static final RegistryObject<BlockEntityType<BlockReaderBlockEntity>> BLOCK_READER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("block_reader_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(
                            BlockReaderBlockEntity::new,
                            Blocks.BLOCK_READER_BLOCK.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<LoaderChunkBlockEntity>> LOADER_CHUNK_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("loader_chunk_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(
                            LoaderChunkBlockEntity::new,
                            Blocks.LOADER_CHUNK_BLOCK.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SpreaderBlockEntity>> SPREADER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("spreader_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(
                            SpreaderBlockEntity::new,
                            Blocks.SPREADER_BLOCK.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MlrsBlockEntity>> MLRS_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mlrs_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(
                            MlrsBlockEntity::new,
                            Blocks.MLRS_BLOCK.get()
                    ).m_58966_(null));

    /**
     * This must be called with the mod event bus while the mod is constructed. Until then none of
     * the RegistryObjects above are present, and calling get on them fails.
     */
    public static void  register(IEventBus eventBus){
        BLOCK_ENTITIES.register(eventBus);
    }
}
