/*
 * Backs a block with an MlrsEntity kept only in memory, which holds the root and rocket poses. The
 * block entity forwards pose reads and writes to it, saves and loads through the entity's own
 * write and read, and syncs that data to clients via an update packet whose tag is the full saved
 * data.
 */
package net.prisavel.goofbergmod.block.blockentities;

import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.entity.Entities;
import net.prisavel.goofbergmod.entity.mlrs.MlrsEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MlrsBlockEntity extends BlockEntity
{
    private MlrsEntity mlrsEntity;

    public MlrsBlockEntity(BlockPos pos, BlockState blockState)
    {
        super(BlockEntities.MLRS_BLOCK_ENTITY.get(), pos, blockState);
    }


    /**
     * Both getters report the destination poses stored by the entity.
     */
    public Rotations getRootPose()
    {
        return this.getMlrsEntity().getDestinationRootPose();
    }
    public Rotations getRocketPose()
    {
        return this.getMlrsEntity().getDestinationRocketPose();
    }

    public void setRootPose(float x, float y, float z)
    {
        this.getMlrsEntity().setRootPose(new Rotations(x, y, z));
    }
    public void setRocketPose(float x, float y, float z)
    {
        this.getMlrsEntity().setRocketPose(new Rotations(x, y, z));
    }

    /**
     * Creates the entity on first use, possibly with a null level when called during loading, and
     * points its level field at the block entity's level on every later call once one exists.
     */
    public MlrsEntity getMlrsEntity() {
        if (this.mlrsEntity == null) {
            this.mlrsEntity = new MlrsEntity(Entities.MLRS_ENTITY.get(), this.m_58904_());
        }
        if (this.m_58904_() != null)
        {
            this.mlrsEntity.f_19853_ = this.m_58904_();
        }
        return this.mlrsEntity;
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt)
    {
        // The entity is read before the base load and written before the base save; it shares one
        // tag with the base fields.
        this.getMlrsEntity().read(nbt);
        super.m_142466_(nbt);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag nbt)
    {
        this.getMlrsEntity().write(nbt);
        super.m_183515_(nbt);
    }

    @Override
    public void m_6596_()
    {
        super.m_6596_();
        if (this.f_58857_ != null && this.m_58898_() && !this.f_58857_.f_46443_)
        {
            // Flag 3 updates neighbours and sends the change to clients, so a marked change is
            // pushed to them as a block update.
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        return super.getCapability(cap, side);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public @NotNull CompoundTag m_5995_()
    {
        return this.m_187482_();
    }
}
