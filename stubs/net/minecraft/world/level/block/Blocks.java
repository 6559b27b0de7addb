// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air()));
    /**
     * Plain Block here; Minecraft's water block is a LiquidBlock that holds fluid.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_()));

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
    }
}
