// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: only the members goofbergmod calls, done plainly.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
    public static final RecipeType<Object> f_44108_ = new RecipeType<>();
}
