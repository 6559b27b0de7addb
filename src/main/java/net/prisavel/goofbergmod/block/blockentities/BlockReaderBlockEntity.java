/*
 * Keeps a stored block position, saved under X, Y and Z, and exposes it through a peripheral when
 * the CC_ACTIVE flag is set; that peripheral is created on first use, handed out as a capability
 * and invalidated along with the other capabilities.
 */
package net.prisavel.goofbergmod.block.blockentities;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.compat.computercraft.BlockReaderBlockPeripheral;
import net.prisavel.goofbergmod.compat.computercraft.Peripherals;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;

public class BlockReaderBlockEntity extends BlockEntity {

    /**
     * Stays null when CC_ACTIVE is false, so every use must check it or be guarded by the same
     * flag.
     */
    private LazyOptional<BlockReaderBlockPeripheral> lazyPeripheral = null;

    public BlockPos blockPosition;

    public BlockReaderBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntities.BLOCK_READER_BLOCK_ENTITY.get(), pos, blockState);
        // Starts as this entity's own position; loading saved data replaces it.
        blockPosition = pos;

        if (PrisavelMod.CC_ACTIVE) {
            lazyPeripheral = LazyOptional.of(() -> Peripherals.createBlockReaderBlockPeripheral(this));
        }

    }

    /**
     * Returns a new BlockPos with the same coordinates rather than the field itself.
     */
    public BlockPos getDataBlockPosition() {
        return new BlockPos(blockPosition.m_123341_(), blockPosition.m_123342_(), blockPosition.m_123343_());
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        blockPosition = new BlockPos(nbt.m_128451_("X"), nbt.m_128451_("Y"), nbt.m_128451_("Z"));
    }

    @Override
    public void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("X", blockPosition.m_123341_());
        nbt.m_128405_("Y", blockPosition.m_123342_());
        nbt.m_128405_("Z", blockPosition.m_123343_());
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (lazyPeripheral != null) lazyPeripheral.invalidate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {

        // The flag check comes first, so lazyPeripheral is only cast when it was created; other
        // capabilities fall through to the base class.
        if (PrisavelMod.CC_ACTIVE &&  Peripherals.isPeripheral(cap)) {
            return lazyPeripheral.cast();
        }

        return super.getCapability(cap, side);
    }
}
