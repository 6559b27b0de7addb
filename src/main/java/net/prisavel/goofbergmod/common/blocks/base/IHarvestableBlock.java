/*
 * Declares getHarvestTag, through which a block supplies a TagKey over blocks.
 */
package net.prisavel.goofbergmod.common.blocks.base;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface IHarvestableBlock {
    TagKey<Block> getHarvestTag();
}
