/*
 * Block registry in which most blocks also get a plain BlockItem with the same id, queued into
 * GFItems.ITEMS by the private register helper. Loading this class therefore adds entries to
 * GFItems.ITEMS, and PrisavelMod loads it before that register is attached to the bus. Every block
 * item created here uses default Item.Properties.
 */
package net.prisavel.goofbergmod.common.setup;

import java.util.function.Supplier;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.blocks.AnimatronicControllerBlock;
import net.prisavel.goofbergmod.common.blocks.AnimatronicHangarBlock;
import net.prisavel.goofbergmod.common.blocks.CryostasisControllerBlock;
import net.prisavel.goofbergmod.common.blocks.CryostasisFrameBlock;
import net.prisavel.goofbergmod.common.blocks.CryostasisGlassBlock;
import net.prisavel.goofbergmod.common.blocks.DecoyBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GFBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, PrisavelMod.MOD_ID);

    /**
     * Registered on BLOCKS directly instead of through the helper, so no BlockItem is created for
     * it.
     */
    public static final RegistryObject<Block> DECOY = BLOCKS.register("decoy", DecoyBlock::new);
    public static final RegistryObject<Block> CRYOSTASIS_CONTROLLER = register("cryostasis_controller", CryostasisControllerBlock::new);
    public static final RegistryObject<Block> CRYOSTASIS_FRAME = register("cryostasis_frame", CryostasisFrameBlock::new);
    public static final RegistryObject<Block> CRYOSTASIS_GLASS = register("cryostasis_glass", CryostasisGlassBlock::new);
    public static final RegistryObject<Block> ANIMATRONIC_HANGAR = register("animatronic_hangar", AnimatronicHangarBlock::new);
    public static final RegistryObject<Block> ANIMATRONIC_CONTROLLER = register("animatronic_controller", AnimatronicControllerBlock::new);

    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get(), which relies on blocks being registered before
        // items, as Forge's registry order provides.
        GFItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }
}
