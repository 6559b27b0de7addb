/*
 * Wraps a chunk-loader block entity as a ComputerCraft peripheral whose Lua calls forward
 * chunk-range requests to that block entity on the server thread. Computers are tracked through
 * attach and detach in one synchronized list, and each forwarding method does nothing when no
 * block entity is set.
 */
package net.prisavel.goofbergmod.compat.computercraft;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prisavel.goofbergmod.block.blockentities.LoaderChunkBlockEntity;

public class LoaderChunkBlockPeripheral implements IPeripheral {

    /**
     * Live list returned by getConnectedComputers; iterate it only while holding its lock.
     */
    protected final List<IComputerAccess> connected = Collections.synchronizedList(new ArrayList<>());
    protected String type;
    protected LoaderChunkBlockEntity tileEntity;

    public LoaderChunkBlockPeripheral(String type, LoaderChunkBlockEntity tileEntity) {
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
     * Identity only, so two wrappers of one block entity are not equal.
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
     * The four bounds go to the block entity unchanged. The method is void, so Lua gets no values
     * back, and a null block entity makes the call a silent no-op.
     */
    @LuaFunction(mainThread = true)
    public final void ForcedChunk(int minX, int minZ, int maxX, int maxZ) {
        LoaderChunkBlockEntity be = this.tileEntity;
        if (be != null) {
            be.ForcedChunk(minX, minZ, maxX, maxZ);
        }
    }

    @LuaFunction(mainThread = true)
    public final void RemoveForcedChunk(int minX, int minZ, int maxX, int maxZ) {
        LoaderChunkBlockEntity be = this.tileEntity;
        if (be != null) {
            be.RemoveForcedChunk(minX, minZ, maxX, maxZ);
        }
    }

    @LuaFunction(mainThread = true)
    public final void RemoveAllForcedChunk() {
        LoaderChunkBlockEntity be = this.tileEntity;
        if (be != null) {
            be.RemoveAllForcedChunk();
        }
    }

}
