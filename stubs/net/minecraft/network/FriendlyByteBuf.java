// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: only the members goofbergmod calls, done plainly.
package net.minecraft.network;

import java.util.LinkedList;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class FriendlyByteBuf {
    /**
     * Queues the objects themselves instead of bytes, so reading a different kind than was written
     * fails with a cast error.
     */
    private final LinkedList<Object> values = new LinkedList<>();

    private FriendlyByteBuf put(Object v) { values.add(v); return this; }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return put(pos); }
    public BlockPos m_130135_() { return (BlockPos) values.poll(); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { return put(tag == null ? null : tag.m_6426_()); }
    public CompoundTag m_130260_() { return (CompoundTag) values.poll(); }
    public FriendlyByteBuf m_130083_(Component c) { return put(c); }
    public Component m_130238_() { return (Component) values.poll(); }
}
