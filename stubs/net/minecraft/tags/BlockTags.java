// Stand-in for Minecraft's net.minecraft.tags.BlockTags: only the members goofbergmod calls, done plainly.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144285_ = new TagKey<>(new ResourceLocation("minecraft", "mineable/pickaxe"));
}
