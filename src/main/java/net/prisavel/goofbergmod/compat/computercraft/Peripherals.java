/*
 * Links the mod's block entities to ComputerCraft: isPeripheral reports whether a capability is
 * the peripheral one, and two factories wrap a block entity in a peripheral object under a fixed
 * type name.
 */
package net.prisavel.goofbergmod.compat.computercraft;

import dan200.computercraft.shared.Capabilities;

import net.prisavel.goofbergmod.block.blockentities.BlockReaderBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.LoaderChunkBlockEntity;
import net.minecraftforge.common.capabilities.Capability;

public class Peripherals {

    public static boolean isPeripheral(Capability<?> cap) {
        return cap == Capabilities.CAPABILITY_PERIPHERAL;
    }

    public static BlockReaderBlockPeripheral createBlockReaderBlockPeripheral(BlockReaderBlockEntity te) {
        // Each call builds a new wrapper around the same block entity.
        return new BlockReaderBlockPeripheral("block_reader_block", te);
    }

    public static LoaderChunkBlockPeripheral createLoaderChunkBlockPeripheral(LoaderChunkBlockEntity te) {
        return new LoaderChunkBlockPeripheral("loader_chunk_block", te);
    }
}
