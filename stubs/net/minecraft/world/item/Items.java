// Stand-in for Minecraft's net.minecraft.world.item.Items: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42446_ = register("bucket");
    public static final Item f_42516_ = register("name_tag");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42452_ = register("snowball");

    /**
     * Every entry is a plain Item here; in Minecraft air, bucket, snowball and name tag use their
     * own subclasses.
     */
    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new Item(new Item.Properties()));
    }
}
