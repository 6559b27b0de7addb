/*
 * Loads the mod on the server side, then reflects over twelve registration classes. Every public
 * RegistryObject field must resolve to a value that one of the listed registries files under that
 * object's id, and the total must be exactly 42. Ten named blocks must each have a BlockItem under
 * the same id that points back to the same block instance.
 */
package net.prisavel.goofbergmod;

import java.lang.reflect.Field;
import java.util.List;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.block.Blocks;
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
import net.minecraft.core.Registry;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModLoadingTest {
    /**
     * Registries searched for each object; an object whose kind is not listed here fails the
     * lookup.
     */
    private static final List<Registry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.FLUIDS,
            ForgeRegistries.FLUID_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS,
            ForgeRegistries.MENU_TYPES);

    @Test
    @SuppressWarnings("unchecked")
    void everyRegisteredObjectIsInItsRegistryWithItsBlockItem() throws Exception {
        new TestWorld("server");
        int count = 0;
        for (Class<?> register : List.of(Blocks.class, Items.class, BlockEntities.class, Entities.class, Effects.class, Fluids.class,
                FluidTypes.class, GFBlocks.class, GFItems.class, GFBlockEntityTypes.class, GFEntityTypes.class, ContainerTypes.class)) {
            for (Field field : register.getFields()) {
                // Fields that do not hold a RegistryObject are skipped and not counted.
                if (!(field.get(null) instanceof RegistryObject<?> object)) continue;
                Object value = object.get();
                // The assertion message is the object's id, naming the entry that failed.
                assertTrue(REGISTRIES.stream().anyMatch(r -> object.getId().equals(((Registry<Object>) r).getKey(value))), object.getId().toString());
                count++;
            }
        }
        // Adding or removing any registration in these classes changes this total.
        assertEquals(42, count);
        for (RegistryObject<?> block : List.of(Blocks.LOADER_CHUNK_BLOCK, Blocks.BLOCK_READER_BLOCK, Blocks.SPREADER_BLOCK, Blocks.GAS_BLOCK,
                Blocks.MLRS_BLOCK, GFBlocks.CRYOSTASIS_CONTROLLER, GFBlocks.CRYOSTASIS_FRAME, GFBlocks.CRYOSTASIS_GLASS,
                GFBlocks.ANIMATRONIC_HANGAR, GFBlocks.ANIMATRONIC_CONTROLLER)) {
            // The cast fails the test if the item under the block's id is not a BlockItem.
            BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(block.getId());
            assertSame(block.get(), item.m_40614_());
        }
    }
}
