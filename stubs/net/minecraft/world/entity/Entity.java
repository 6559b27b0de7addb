// Stand-in for Minecraft's net.minecraft.world.entity.Entity: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    public Level f_19853_;
    public float f_19859_;
    protected final SynchedEntityData f_19804_;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot, yHeadRot;
    private boolean noGravity, silent, invulnerable, shiftDown;
    private CompoundTag persistentData;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public void m_7350_(EntityDataAccessor<?> key) {}
    public void onAddedToWorld() {}

    public Level m_9236_() { return f_19853_; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Reads only the UUID before the subclass data; the game also restores position, motion,
     * rotation and flags.
     */
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }

    /**
     * Writes only the UUID and the subclass data; the game also saves position, motion, rotation,
     * flags and persistent data.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    public Packet<?> m_5654_() { return new ClientboundAddEntityPacket(this); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        if (f_19853_ != null) f_19853_.removeEntity(this);
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_6084_() { return removalReason == null; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = f_19859_ = yRot;
        this.xRot = xRot;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public float m_20205_() { return type.width; }
    public float m_20192_() { return type.height * 0.85F; }

    public AABB m_20191_() {
        double r = type.width / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + type.height, z + r);
    }

    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }

    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public Vec3 m_20184_() { return motion; }
    /**
     * Stores any value; the game's setter ignores NaN or infinite angles.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146908_() { return yRot; }
    /**
     * Stores any value, unlike the game, which ignores NaN or infinite angles.
     */
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public float m_146909_() { return xRot; }
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public float m_6080_() { return yHeadRot; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_20225_(boolean silent) { this.silent = silent; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void m_20260_(boolean shiftDown) { this.shiftDown = shiftDown; }
    public boolean m_6144_() { return shiftDown; }
}
