// Stand-in for Minecraft's net.minecraft.core.BlockPos: only the members goofbergmod calls, done plainly.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(x, y, z); }
    public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public long m_121878_() { return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (m_123342_() & 0xFFFL); }
    @Override public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.x, d.y, d.z); }
    public BlockPos m_121996_(Vec3i o) { return m_7918_(-o.m_123341_(), -o.m_123342_(), -o.m_123343_()); }
    public Vec3 m_252807_() { return Vec3.m_82512_(this); }
}
