/*
 * Tests the two ComputerCraft peripherals the mod attaches to its blocks: a loader that forces and
 * unforces rectangular chunk areas, and a block reader that reports a neighbour's position and
 * facing plus the world name. Each test gets a fresh TestWorld, places a block through
 * TestWorld.place and fetches its peripheral through the peripheral capability. It then checks the
 * level's forced-chunk set or the arrays inside MethodResult. The save-and-load tests read one
 * entity's tag into a second entity on the same level, so state has to survive that round-trip.
 */
package net.prisavel.goofbergmod.compat.computercraft;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.shared.Capabilities;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.block.Blocks;
import net.prisavel.goofbergmod.block.blockentities.BlockReaderBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.LoaderChunkBlockEntity;
import net.prisavel.goofbergmod.common.blocks.AnimatronicControllerBlock;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import org.junit.jupiter.api.Test;

class ComputerCraftBlocksTest {
    private final TestWorld w = new TestWorld("server");
    private final BlockPos pos = new BlockPos(5, 64, 7);

    /**
     * Queries the capability with no side and casts to whatever type the caller assigns; an entity
     * without it yields null, and because the cast is erased a wrong type only fails where the
     * caller uses the result.
     */
    private <T> T peripheral(BlockEntity be) {
        @SuppressWarnings("unchecked")
        T p = (T) be.getCapability(Capabilities.CAPABILITY_PERIPHERAL, null).orElse(null);
        return p;
    }

    private LoaderChunkBlockPeripheral loader() {
        return peripheral(TestWorld.place(w.level, pos, Blocks.LOADER_CHUNK_BLOCK.get()));
    }

    /**
     * Builds the expected forced set as packed chunk keys for every chunk from (x1, z1) to (x2,
     * z2), both ends inclusive, so chunks(0, 0, 2, 1) holds six keys.
     */
    private Set<Long> chunks(int x1, int z1, int x2, int z2) {
        Set<Long> s = new HashSet<>();
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) s.add(ChunkPos.m_45589_(x, z));
        return s;
    }

    @Test
    void loaderChunkOwnerOnlyWhenPlacedByPlayer() {
        Block block = Blocks.LOADER_CHUNK_BLOCK.get();
        BlockState state = block.m_49966_();
        LoaderChunkBlockEntity byPlayer = (LoaderChunkBlockEntity) TestWorld.place(w.level, pos, block);
        // The same callback runs once with the test player and once with a null player, so
        // ownership must follow that argument alone.
        block.m_6402_(w.level, pos, state, w.player, ItemStack.f_41583_);
        assertTrue(byPlayer.hasOwner());
        BlockPos other = pos.m_121945_(UP);
        LoaderChunkBlockEntity noPlayer = (LoaderChunkBlockEntity) TestWorld.place(w.level, other, block);
        block.m_6402_(w.level, other, state, null, ItemStack.f_41583_);
        assertFalse(noPlayer.hasOwner());
    }

    @Test
    void loaderChunkForcesAndUnforcesChunks() {
        LoaderChunkBlockPeripheral p = loader();
        assertEquals("loader_chunk_block", p.getType());
        // Block bounds 0..40 and 0..20 cover chunks 0..2 on x (40 >> 4 = 2) and 0..1 on z (20 >> 4
        // = 1), six chunks in all.
        p.ForcedChunk(0, 0, 40, 20);
        assertEquals(chunks(0, 0, 2, 1), w.level.m_8902_());
        p.RemoveForcedChunk(0, 0, 40, 20);
        assertTrue(w.level.m_8902_().isEmpty());
    }

    @Test
    void loaderChunkRunsNothingWhenAlreadyForcedOrInsideBounds() {
        LoaderChunkBlockPeripheral p = loader();
        p.ForcedChunk(0, 0, 40, 20);
        // The set is emptied behind the peripheral's back while it still remembers the area, so
        // repeating that area, or asking for one inside it, must force nothing new.
        w.level.m_8902_().clear();
        p.ForcedChunk(0, 0, 40, 20);
        p.ForcedChunk(1, 1, 5, 5);
        assertTrue(w.level.m_8902_().isEmpty());
    }

    @Test
    void loaderChunkRemoveAllAndBreakingUnforceEveryArea() {
        LoaderChunkBlockPeripheral p = loader();
        p.ForcedChunk(0, 0, 40, 20);
        // Bounds 160..180 by 160..170 give chunks 10..11 by 10..10, two more, so eight in all.
        p.ForcedChunk(160, 160, 180, 170);
        assertEquals(8, w.level.m_8902_().size());
        p.RemoveAllForcedChunk();
        assertTrue(w.level.m_8902_().isEmpty());
        p.ForcedChunk(0, 0, 40, 20);
        p.ForcedChunk(160, 160, 180, 170);
        // Putting another block over the loader must release every remembered area as the loader
        // goes away.
        w.level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        assertTrue(w.level.m_8902_().isEmpty());
    }

    @Test
    void loaderChunkKeepsItsAreasAndOwnerThroughSaveAndLoad() {
        Block block = Blocks.LOADER_CHUNK_BLOCK.get();
        LoaderChunkBlockEntity saved = (LoaderChunkBlockEntity) TestWorld.place(w.level, pos, block);
        block.m_6402_(w.level, pos, saved.m_58900_(), w.player, ItemStack.f_41583_);
        saved.ForcedChunk(0, 0, 40, 20);
        // The copy only reads the saved tag, so its RemoveAllForcedChunk can empty the level's set
        // only if the areas, and not just the owner, came back from that tag.
        LoaderChunkBlockEntity loaded = new LoaderChunkBlockEntity(pos, saved.m_58900_());
        loaded.setLevel(w.level);
        loaded.m_142466_(saved.m_187482_());
        assertTrue(loaded.hasOwner());
        loaded.RemoveAllForcedChunk();
        assertTrue(w.level.m_8902_().isEmpty());
    }

    private BlockReaderBlockPeripheral reader() {
        return peripheral(TestWorld.place(w.level, pos, Blocks.BLOCK_READER_BLOCK.get()));
    }

    private void controller(BlockPos at, Direction facing) {
        DirectionProperty f = AnimatronicControllerBlock.FACING;
        // Places a controller with the given FACING so the reader has a facing to report.
        w.level.m_7731_(at, GFBlocks.ANIMATRONIC_CONTROLLER.get().m_49966_().m_61124_(f, facing), 3);
    }

    /**
     * A reader result must be exactly x, y, z of the inspected position followed by the facing's
     * serialized name.
     */
    private void assertData(MethodResult r, BlockPos at, String facing) {
        assertArrayEquals(new Object[]{at.m_123341_(), at.m_123342_(), at.m_123343_(), facing}, r.getResult());
    }

    @Test
    void blockReaderGivesEachNeighbourAndWorldName() {
        BlockReaderBlockPeripheral p = reader();
        assertEquals("block_reader_block", p.getType());
        List<Supplier<MethodResult>> calls = List.of(p::getBlockDataAbove, p::getBlockDataBelow, p::getBlockDataLeft,
                p::getBlockDataRight, p::getBlockDataFront, p::getBlockDataBack);
        // Expected positions in call order: above and below are plus and minus y, left and right
        // +z and -z, front and back +x and -x.
        BlockPos[] at = {pos.m_121945_(UP), pos.m_121945_(DOWN), pos.m_7918_(0, 0, 1), pos.m_7918_(0, 0, -1), pos.m_7918_(1, 0, 0),
                pos.m_7918_(-1, 0, 0)};
        Direction[] facing = {EAST, DOWN, WEST, UP, SOUTH, EAST};
        for (int i = 0; i < 6; i++) controller(at[i], facing[i]);
        for (int i = 0; i < 6; i++) assertData(calls.get(i).get(), at[i], facing[i].m_7912_());
        assertArrayEquals(new Object[]{"test_world"}, p.getMinecraftWorldName().getResult());
    }

    @Test
    void blockReaderGivesNorthWithoutFacing() {
        BlockReaderBlockPeripheral p = reader();
        // First nothing is above, then a block with no facing property; both times the reader
        // falls back to north but still reports the position.
        assertData(p.getBlockDataAbove(), pos.m_121945_(UP), "north");
        w.level.m_7731_(pos.m_121945_(UP), Blocks.SPREADER_BLOCK.get().m_49966_(), 3);
        assertData(p.getBlockDataAbove(), pos.m_121945_(UP), "north");
    }

    @Test
    void blockReaderKeepsPositionThroughSaveAndLoad() {
        BlockEntity saved = TestWorld.place(w.level, pos, Blocks.BLOCK_READER_BLOCK.get());
        // Built at BlockPos.f_121853_ rather than pos, so only the loaded tag can give the copy
        // the right position to read above.
        BlockReaderBlockEntity loaded = new BlockReaderBlockEntity(BlockPos.f_121853_, saved.m_58900_());
        loaded.setLevel(w.level);
        loaded.m_142466_(saved.m_187482_());
        controller(pos.m_121945_(UP), EAST);
        assertData(this.<BlockReaderBlockPeripheral>peripheral(loaded).getBlockDataAbove(), pos.m_121945_(UP), "east");
    }
}
