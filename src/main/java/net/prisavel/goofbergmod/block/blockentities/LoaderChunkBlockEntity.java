/*
 * Force-loads rectangular chunk areas on request by running the server's forceload command from
 * this block's position with permission level 4. Each requested rectangle is recorded in a list so
 * it can later be removed, and the list is saved with the block together with an owner UUID.
 * ForcedChunk and RemoveForcedChunk are the entry points; addData, removeData and dataExists only
 * edit or query the list. When CC_ACTIVE is set, a peripheral wrapping this entity is created on
 * first use and offered as a capability.
 */
package net.prisavel.goofbergmod.block.blockentities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.prisavel.goofbergmod.ChunkBounds;
import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.block.BlockEntities;
import net.prisavel.goofbergmod.compat.computercraft.LoaderChunkBlockPeripheral;
import net.prisavel.goofbergmod.compat.computercraft.Peripherals;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class LoaderChunkBlockEntity extends BlockEntity {

    private LazyOptional<LoaderChunkBlockPeripheral> lazyPeripheral = null;

    /**
     * Rectangles given as min/max X and Z, in the order they were added; duplicates are allowed.
     */
    private List<ChunkBounds> chunkBoundsList;

    /**
     * Copied from the block position at construction and used as the origin of the command source.
     */
    public int x;
    public int y;
    public int z;

    private UUID owner;

    public LoaderChunkBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntities.LOADER_CHUNK_BLOCK_ENTITY.get(), pos, blockState);
        this.x = pos.m_123341_();
        this.y = pos.m_123342_();
        this.z = pos.m_123343_();
        this.chunkBoundsList = new ArrayList<>();


        if (PrisavelMod.CC_ACTIVE) {
            lazyPeripheral = LazyOptional.of(() -> Peripherals.createLoaderChunkBlockPeripheral(this));
        }
    }

    /**
     * Reads the level field, so it must only be called once the entity is placed in a level; on
     * the client, or with a null owner, the current owner is kept.
     */
    public void setOwner(UUID owner) {
        if (!this.f_58857_.f_46443_) {
            if (owner == null) return;
            this.owner = owner;
        }
    }

    public boolean hasOwner() {
        return this.owner != null;
    }

////////////////////////////////////////DATA//////////////////////////////////////////////

    private boolean dataExists(int minX, int minZ, int maxX, int maxZ) {
        // A request counts as existing when it fits inside any stored rectangle: with (0,0,10,10)
        // stored, (2,2,5,5) returns true but (2,2,12,5) returns false.
        for (ChunkBounds bounds : chunkBoundsList) {
            if (minX >= bounds.getMinX() && minZ >= bounds.getMinZ() && maxX <= bounds.getMaxX() && maxZ <= bounds.getMaxZ()) {
                return true;
            }
        }
        return false;
    }

    public void addData(int minX, int minZ, int maxX, int maxZ) {
        chunkBoundsList.add(new ChunkBounds(minX, minZ, maxX, maxZ));
    }
    /**
     * Needs an exact match of all four values and drops only the first such entry, so removing a
     * sub-rectangle of a stored one leaves the list unchanged.
     */
    public void removeData(int minX, int minZ, int maxX, int maxZ) {
        Iterator<ChunkBounds> iterator = chunkBoundsList.iterator();
        while (iterator.hasNext()) {
            ChunkBounds bounds = iterator.next();
            if (bounds.getMinX() == minX && bounds.getMinZ() == minZ && bounds.getMaxX() == maxX && bounds.getMaxZ() == maxZ) {
                iterator.remove();
                break;
            }
        }
    }


/////////////////////////////////////////FORCED/////////////////////////////////////////////

    public void ForcedChunk(int minX, int minZ, int maxX, int maxZ) {

        // Skips both the command and the record when the area is already covered, so a contained
        // request never adds a second entry.
        if (dataExists(minX, minZ, maxX, maxZ)) return;

        if (this.f_58857_ instanceof ServerLevel serverLevel) {

            String command = String.format("forceload add %d %d %d %d", minX, minZ, maxX, maxZ);
            System.out.println(command);

            CommandSource commandSource = CommandSource.f_80164_;

            CommandSourceStack commandSourceStack = new CommandSourceStack(
                    commandSource,
                    new Vec3(x, y, z),
                    Vec2.f_82462_,
                    serverLevel,
                    4,
                    "",
                    Component.m_237113_(""),
                    serverLevel.m_7654_(),
                    null
            );
            serverLevel.m_7654_().m_129892_().m_230957_(commandSourceStack.m_81324_(), command);
        }
        // Runs even when the level is not a ServerLevel, so the rectangle is recorded without any
        // chunks being force-loaded.
        addData(minX, minZ, maxX, maxZ);
    }


    /**
     * Sends the remove command unconditionally, whether or not the rectangle was recorded.
     */
    public void RemoveForcedChunk(int minX, int minZ, int maxX, int maxZ) {
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            String command = String.format("forceload remove %d %d %d %d", minX, minZ, maxX, maxZ);

            CommandSource commandSource = CommandSource.f_80164_;
            CommandSourceStack commandSourceStack = new CommandSourceStack(
                    commandSource,
                    new Vec3(x, y, z),
                    Vec2.f_82462_,
                    serverLevel,
                    4,
                    "",
                    Component.m_237113_(""),
                    serverLevel.m_7654_(),
                    null
            );

            serverLevel.m_7654_().m_129892_().m_230957_(commandSourceStack.m_81324_(), command);

        }
        removeData(minX, minZ, maxX, maxZ);
    }

    public void RemoveAllForcedChunk() {
        // Iterate over a copy, since removing a chunk also removes it from the list
        for (ChunkBounds bounds : new ArrayList<>(chunkBoundsList)) {
            // Each recorded rectangle gets its own forceload remove command.
            RemoveForcedChunk(bounds.getMinX(), bounds.getMinZ(), bounds.getMaxX(), bounds.getMaxZ());
        }
        // Leaves the list empty once every stored rectangle has had its remove command sent.
        chunkBoundsList.clear();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        if (nbt.m_128403_("Owner")) this.owner = nbt.m_128342_("Owner");
        // Tag type 10 selects compound entries; loading appends to the list and only restores
        // records, without sending any forceload command.
        ListTag list = nbt.m_128437_("ChunkBounds", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag b = list.m_128728_(i);
            addData(b.m_128451_("MinX"), b.m_128451_("MinZ"), b.m_128451_("MaxX"), b.m_128451_("MaxZ"));
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Owner is written only when set, matching the presence check on load.
        if (this.owner != null) nbt.m_128362_("Owner", this.owner);
        ListTag list = new ListTag();
        for (ChunkBounds bounds : chunkBoundsList) {
            CompoundTag b = new CompoundTag();
            b.m_128405_("MinX", bounds.getMinX());
            b.m_128405_("MinZ", bounds.getMinZ());
            b.m_128405_("MaxX", bounds.getMaxX());
            b.m_128405_("MaxZ", bounds.getMaxZ());
            list.add(b);
        }
        nbt.m_128365_("ChunkBounds", list);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (lazyPeripheral != null) lazyPeripheral.invalidate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {

        if (PrisavelMod.CC_ACTIVE && Peripherals.isPeripheral(cap)) {
            return lazyPeripheral.cast();
        }

        return super.getCapability(cap, side);
    }


}
