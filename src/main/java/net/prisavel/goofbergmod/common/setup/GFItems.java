/*
 * Registry of eight plain items with default properties and no behaviour of their own; block items
 * are added to ITEMS from GFBlocks, not here.
 */
package net.prisavel.goofbergmod.common.setup;

import net.prisavel.goofbergmod.PrisavelMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GFItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PrisavelMod.MOD_ID);

    public static final RegistryObject<Item> ANIMATRONIC_HEAD = register("animatronic_head");
    public static final RegistryObject<Item> ANIMATRONIC_LEFT_ARM = register("animatronic_left_arm");
    public static final RegistryObject<Item> ANIMATRONIC_RIGHT_ARM = register("animatronic_right_arm");
    public static final RegistryObject<Item> ANIMATRONIC_TORSO = register("animatronic_torso");
    public static final RegistryObject<Item> ANIMATRONIC_LEFT_LEG = register("animatronic_left_leg");
    public static final RegistryObject<Item> ANIMATRONIC_RIGHT_LEG = register("animatronic_right_leg");
    public static final RegistryObject<Item> BATTERY_PACK = register("battery_pack");
    public static final RegistryObject<Item> CONTROL_UNIT = register("control_unit");

    /**
     * Each call queues a supplier, so the Item is created only when the registry event runs;
     * another plain item needs just one more field calling this.
     */
    private static RegistryObject<Item> register(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
