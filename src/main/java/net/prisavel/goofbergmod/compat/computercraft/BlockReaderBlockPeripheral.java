/*
 * Exposes a block reader to ComputerCraft as a peripheral whose Lua methods report a position next
 * to the block entity's data position, plus the "facing" of the block found there. Each of the six
 * getBlockData methods shifts that position by one on a single axis and reads the block state from
 * the block entity's level on the server thread. Each returns four values: three coordinates and
 * the facing as a string. Computers register through attach and detach, which share one
 * synchronized list.
 */
package net.prisavel.goofbergmod.compat.computercraft;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prisavel.goofbergmod.block.blockentities.BlockReaderBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.server.ServerLifecycleHooks;

public class BlockReaderBlockPeripheral implements IPeripheral {

    /**
     * Synchronized so that attach and detach can add and remove entries concurrently.
     * getConnectedComputers hands out this live list, so code iterating it must hold its lock, as
     * Collections.synchronizedList requires.
     */
    protected final List<IComputerAccess> connected = Collections.synchronizedList(new ArrayList<>());
    protected String type;
    /**
     * May be null; each block-data method and getMinecraftWorldName checks it before use.
     */
    protected BlockReaderBlockEntity tileEntity;

    public BlockReaderBlockPeripheral(String type, BlockReaderBlockEntity tileEntity) {
        this.type = type;
        this.tileEntity = tileEntity;
    }

    public List<IComputerAccess> getConnectedComputers() {
        return connected;
    }

    @Override
    public Object getTarget() {
        return tileEntity;
    }

    @Override
    public void attach(IComputerAccess computer) {
        connected.add(computer);
    }

    @Override
    public void detach(IComputerAccess computer) {
        connected.remove(computer);
    }

    /**
     * Identity comparison: two peripherals wrapping the same block entity are still not equal.
     */
    @Override
    public boolean equals(IPeripheral iPeripheral) {
        return iPeripheral == this;
    }

    @LuaFunction
    public final String getType() {
        return type;
    }

    /**
     * mainThread = true makes ComputerCraft run this on the server thread, which the level read
     * needs. Example: with a data position of (10, 64, -3), it reads (10, 65, -3) and returns 10,
     * 65, -3 and that block's facing.
     */
    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataAbove() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // The neighbour is one step up in the BlockPos constructor's y argument. The return
            // line repeats the same arithmetic instead of reading pos, so both must change
            // together.
            BlockPos pos = new BlockPos(blockpos.m_123341_(), blockpos.m_123342_() + 1, blockpos.m_123343_());

            BlockState blockState = be.m_58904_().m_8055_(pos);
            // Looks the property up by the name "facing"; a block without one yields null, which
            // the check below handles.
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            // Default used when there is no "facing" property or its value is not a Direction, so
            // a non-null result always carries a string in fourth place.
            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_(), blockpos.m_123342_() + 1, blockpos.m_123343_(), direction.toString());
        }
        // Without a block entity, Lua receives a single nil.
        return MethodResult.of((Object) null);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataBelow() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // Same as getBlockDataAbove, but one step down in the y argument: (10, 64, -3) reads
            // (10, 63, -3).
            BlockPos pos = new BlockPos(blockpos.m_123341_(), blockpos.m_123342_() - 1, blockpos.m_123343_());

            BlockState blockState = be.m_58904_().m_8055_(pos);
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_(), blockpos.m_123342_() - 1, blockpos.m_123343_(), direction.toString());
        }
        return MethodResult.of((Object) null);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataLeft() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // Left is a fixed +1 in the z argument, whatever way the reader faces: (10, 64, -3)
            // reads (10, 64, -2).
            BlockPos pos = new BlockPos(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_() + 1);

            BlockState blockState = be.m_58904_().m_8055_(pos);
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_() + 1, direction.toString());
        }
        return MethodResult.of((Object) null);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataRight() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // Right is -1 in the z argument, the mirror of getBlockDataLeft.
            BlockPos pos = new BlockPos(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_() - 1);

            BlockState blockState = be.m_58904_().m_8055_(pos);
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_() - 1, direction.toString());
        }
        return MethodResult.of((Object) null);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataFront() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // Front is a fixed +1 in the x argument: (10, 64, -3) reads (11, 64, -3).
            BlockPos pos = new BlockPos(blockpos.m_123341_() + 1, blockpos.m_123342_(), blockpos.m_123343_());

            BlockState blockState = be.m_58904_().m_8055_(pos);
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_() + 1, blockpos.m_123342_(), blockpos.m_123343_(), direction.toString());
        }
        return MethodResult.of((Object) null);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getBlockDataBack() {
        BlockReaderBlockEntity be = this.tileEntity;
        if (be != null) {
            BlockPos blockpos = be.getDataBlockPosition();
            // Back is -1 in the x argument, opposite to getBlockDataFront.
            BlockPos pos = new BlockPos(blockpos.m_123341_() - 1, blockpos.m_123342_(), blockpos.m_123343_());

            BlockState blockState = be.m_58904_().m_8055_(pos);
            Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

            Direction direction = Direction.NORTH;
            if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                direction = dir;
            }

            return MethodResult.of(blockpos.m_123341_() - 1, blockpos.m_123342_(), blockpos.m_123343_(), direction.toString());
        }
        // This branch returns null itself rather than MethodResult.of(null), which the other five
        // use.
        return null;
    }

    /**
     * Not marked mainThread, so it runs on the computer's thread and reads the name through
     * ServerLifecycleHooks rather than through the block entity's level.
     */
    @LuaFunction
    public final MethodResult getMinecraftWorldName() {
        BlockReaderBlockEntity be = this.tileEntity;
        // The block entity is only checked for null here; it is not otherwise used.
        if (be != null) {
            String worldName = ServerLifecycleHooks.getCurrentServer().m_129910_().m_5462_();
            // A null name returns Java null instead of a MethodResult.
            if (worldName == null) {
                return null;
            }
            return MethodResult.of(worldName);
        }
        return null;
    }


}
