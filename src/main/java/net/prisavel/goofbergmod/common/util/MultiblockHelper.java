/*
 * Finds and checks block structures built from a controller block plus cryostasis glass and frame
 * blocks. scanStructure flood-fills from a start position across face-adjacent accepted blocks and
 * returns what it reached, with its bounding box, as a StructureData. validateSolidCube then walks
 * every position of that box against the live level and reports gaps and wrong blocks in a
 * ValidationResult. StructureData converts to and from an NBT compound so a scan can be stored.
 */
package net.prisavel.goofbergmod.common.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockHelper {
    
    /**
     * min and max are the inclusive corners of the smallest box around every reached position, and
     * controllerPos is the scan's start position.
     */
    public record StructureData(
        BlockPos controllerPos,
        BlockPos min,
        BlockPos max,
        Set<BlockPos> blocks
    ) {
        /**
         * Sizes count both end positions, so a box running from 10 to 12 on the m_123341_
         * coordinate is 3 wide.
         */
        public int getWidth() {
            return max.m_123341_() - min.m_123341_() + 1;
        }
        
        public int getHeight() {
            return max.m_123342_() - min.m_123342_() + 1;
        }
        
        public int getDepth() {
            return max.m_123343_() - min.m_123343_() + 1;
        }
        
        /**
         * Returns the record's own set, so changes made through it alter this StructureData;
         * getBlockList hands out a new list instead.
         */
        public Set<BlockPos> getAllBlocks() {
            return blocks;
        }
        
        public List<BlockPos> getBlockList() {
            return new ArrayList<>(blocks);
        }
        
        /**
         * Tests against the bounding box only, not against blocks, so an unreached position inside
         * the box still counts as contained.
         */
        public boolean contains(BlockPos pos) {
            return pos.m_123341_() >= min.m_123341_() && pos.m_123341_() <= max.m_123341_() &&
                   pos.m_123342_() >= min.m_123342_() && pos.m_123342_() <= max.m_123342_() &&
                   pos.m_123343_() >= min.m_123343_() && pos.m_123343_() <= max.m_123343_();
        }
        
        /**
         * fromTag reads the same four keys, so both methods must change together.
         */
        public CompoundTag toTag() {
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("controller", NbtUtils.m_129224_(controllerPos));
            tag.m_128365_("min", NbtUtils.m_129224_(min));
            tag.m_128365_("max", NbtUtils.m_129224_(max));
            
            ListTag blockList = new ListTag();
            for (BlockPos pos : blocks) {
                blockList.add(NbtUtils.m_129224_(pos));
            }
            tag.m_128365_("blocks", blockList);
            
            return tag;
        }
        
        public static StructureData fromTag(CompoundTag tag) {
            BlockPos controller = NbtUtils.m_129239_(tag.m_128469_("controller"));
            BlockPos min = NbtUtils.m_129239_(tag.m_128469_("min"));
            BlockPos max = NbtUtils.m_129239_(tag.m_128469_("max"));
            
            Set<BlockPos> blocks = new HashSet<>();
            // 10 = compound tag type
            ListTag blockList = tag.m_128437_("blocks", 10);
            // Entries that are not compounds are skipped rather than failing.
            for (Tag t : blockList) {
                if (t instanceof CompoundTag compound) {
                    blocks.add(NbtUtils.m_129239_(compound));
                }
            }
            
            return new StructureData(controller, min, max, blocks);
        }
    }
    
    /**
     * isValid also requires exactly one bottom controller, which hasIssues does not check: a
     * complete cube with two controllers has isValid false yet hasIssues false.
     */
    public record ValidationResult(
        boolean isValid,
        List<BlockPos> missingBlocks,
        List<BlockPos> wrongTypeBlocks
    ) {
        public boolean hasIssues() {
            return !missingBlocks.isEmpty() || !wrongTypeBlocks.isEmpty();
        }
    }
    
    /**
     * Returns null when start is not one of the three accepted blocks. start becomes controllerPos
     * even when it is glass or frame.
     */
    public static StructureData scanStructure(Level level, BlockPos start, Block controllerBlock, int maxBlocks) {
        BlockState startState = level.m_8055_(start);
        if (!startState.m_60713_(controllerBlock) && 
            !startState.m_60713_(GFBlocks.CRYOSTASIS_GLASS.get()) &&
            !startState.m_60713_(GFBlocks.CRYOSTASIS_FRAME.get())) {
            return null;
        }
        
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);
        visited.add(start);
        
        // The limit is checked only before a position is dequeued, and one position can add
        // several neighbours, so visited can end a few entries above maxBlocks; with maxBlocks of
        // 1 or less the result holds just start.
        while (!queue.isEmpty() && visited.size() < maxBlocks) {
            BlockPos current = queue.poll();
            
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir);
                
                // Only accepted positions enter visited, so a rejected neighbour may be read again
                // from another side, but an accepted one is never queued twice.
                if (visited.contains(neighbor)) continue;
                
                BlockState neighborState = level.m_8055_(neighbor);
                
                if (neighborState.m_60713_(controllerBlock) ||
                    neighborState.m_60713_(GFBlocks.CRYOSTASIS_GLASS.get()) ||
                    neighborState.m_60713_(GFBlocks.CRYOSTASIS_FRAME.get())) {
                    
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        
        // visited always holds start, so these orElse fallbacks never apply.
        int minX = visited.stream().mapToInt(Vec3i::m_123341_).min().orElse(start.m_123341_());
        int minY = visited.stream().mapToInt(Vec3i::m_123342_).min().orElse(start.m_123342_());
        int minZ = visited.stream().mapToInt(Vec3i::m_123343_).min().orElse(start.m_123343_());
        int maxX = visited.stream().mapToInt(Vec3i::m_123341_).max().orElse(start.m_123341_());
        int maxY = visited.stream().mapToInt(Vec3i::m_123342_).max().orElse(start.m_123342_());
        int maxZ = visited.stream().mapToInt(Vec3i::m_123343_).max().orElse(start.m_123343_());
        
        return new StructureData(
            start,
            new BlockPos(minX, minY, minZ),
            new BlockPos(maxX, maxY, maxZ),
            visited
        );
    }
    
    /**
     * Expects the bottom layer to hold one controller plus frames and every higher layer to hold
     * glass; a 3 by 3 by 3 box thus needs one controller, eight frames and 18 glass. The level is
     * read again, so changes since the scan are caught.
     */
    public static ValidationResult validateSolidCube(Level level, StructureData data, Block controllerBlock) {
        BlockPos min = data.min();
        BlockPos max = data.max();
        int width = data.getWidth();
        int height = data.getHeight();
        int depth = data.getDepth();
        
        List<BlockPos> missingBlocks = new ArrayList<>();
        List<BlockPos> wrongTypeBlocks = new ArrayList<>();
        int controllerCountBottom = 0;
        
        // Every position in the box is checked, including ones the scan never reached, which is
        // how gaps end up in missingBlocks.
        Set<BlockPos> expectedBlocks = new HashSet<>();
        for (int x = min.m_123341_(); x <= max.m_123341_(); x++) {
            for (int y = min.m_123342_(); y <= max.m_123342_(); y++) {
                for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
                    expectedBlocks.add(new BlockPos(x, y, z));
                }
            }
        }
        
        for (BlockPos check : expectedBlocks) {
            BlockState state = level.m_8055_(check);
            
            if (state.m_60795_()) {
                missingBlocks.add(check);
                continue;
            }
            
            boolean isBottomLayer = (check.m_123342_() == min.m_123342_());
            
            if (isBottomLayer) {
                // In a box one wide, one deep and two high, the single bottom position must be the
                // controller, so a frame there is a wrong block.
                if (width == 1 && depth == 1 && height == 2) {
                    if (!state.m_60713_(controllerBlock)) {
                        wrongTypeBlocks.add(check);
                    } else {
                        controllerCountBottom++;
                    }
                } else {
                    // Each controller raises the count; a second one lists no wrong block but
                    // fails the count test below.
                    if (state.m_60713_(controllerBlock)) {
                        controllerCountBottom++;
                    } else if (!state.m_60713_(GFBlocks.CRYOSTASIS_FRAME.get())) {
                        wrongTypeBlocks.add(check);
                    }
                }
            } else if (check.m_123342_() > min.m_123342_()) {
                if (!state.m_60713_(GFBlocks.CRYOSTASIS_GLASS.get())) {
                    wrongTypeBlocks.add(check);
                }
            }
        }
        
        // For example, a 2 by 2 by 2 box with four frames on the bottom has count 0 and is
        // invalid.
        boolean isValid = missingBlocks.isEmpty() && wrongTypeBlocks.isEmpty() && controllerCountBottom == 1;
        return new ValidationResult(isValid, missingBlocks, wrongTypeBlocks);
    }
}
