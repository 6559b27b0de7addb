// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: only the members goofbergmod calls, done plainly.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * These fields are plain Registry objects, while Forge declares them as IForgeRegistry.
 */
public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>("block");
    public static final Registry<Item> ITEMS = new Registry<>("item");
    public static final Registry<Fluid> FLUIDS = new Registry<>("fluid");
    public static final Registry<FluidType> FLUID_TYPES = new Registry<>("fluid_type");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>("block_entity_type");
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>("mob_effect");
    public static final Registry<MenuType<?>> MENU_TYPES = new Registry<>("menu");
}
