// Stand-in for Minecraft's net.minecraft.world.level.material.Material: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76279_ = new Material();
}
