/*
 * Registers the five block entity types, each tied to a single block from GFBlocks and built from
 * its constructor reference. Each supplier calls get() on a GFBlocks entry, so it can only run
 * after blocks are registered, which holds because deferred suppliers run during the registry
 * events, and blocks come before block entity types. Every entry passes null as the final builder
 * argument.
 */
package net.prisavel.goofbergmod.common.setup;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicControllerBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisFrameBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisGlassBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GFBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, PrisavelMod.MOD_ID);

    /**
     * Each id here matches the id of the block it names; to add a block entity, register its block
     * in GFBlocks first, then add an entry like this one.
     */
    public static final RegistryObject<BlockEntityType<AnimatronicHangarBlockEntity>> ANIMATRONIC_HANGAR = BLOCK_ENTITY_TYPES.register("animatronic_hangar",
            () -> BlockEntityType.Builder.m_155273_(AnimatronicHangarBlockEntity::new, GFBlocks.ANIMATRONIC_HANGAR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AnimatronicControllerBlockEntity>> ANIMATRONIC_CONTROLLER = BLOCK_ENTITY_TYPES.register("animatronic_controller",
            () -> BlockEntityType.Builder.m_155273_(AnimatronicControllerBlockEntity::new, GFBlocks.ANIMATRONIC_CONTROLLER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CryostasisControllerBlockEntity>> CRYOSTASIS_CONTROLLER = BLOCK_ENTITY_TYPES.register("cryostasis_controller",
            () -> BlockEntityType.Builder.m_155273_(CryostasisControllerBlockEntity::new, GFBlocks.CRYOSTASIS_CONTROLLER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CryostasisFrameBlockEntity>> CRYOSTASIS_FRAME = BLOCK_ENTITY_TYPES.register("cryostasis_frame",
            () -> BlockEntityType.Builder.m_155273_(CryostasisFrameBlockEntity::new, GFBlocks.CRYOSTASIS_FRAME.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CryostasisGlassBlockEntity>> CRYOSTASIS_GLASS = BLOCK_ENTITY_TYPES.register("cryostasis_glass",
            () -> BlockEntityType.Builder.m_155273_(CryostasisGlassBlockEntity::new, GFBlocks.CRYOSTASIS_GLASS.get()).m_58966_(null));
}
