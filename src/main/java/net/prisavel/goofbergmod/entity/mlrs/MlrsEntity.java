/*
 * Keeps two target rotations (root and rocket) in the entity's synced data and moves locally shown
 * poses from a start snapshot toward them. Writing a target through setRootPose or setRocketPose
 * changes a synced value, and m_7350_ restarts the animation for any key passed to it, starting
 * from whatever pose is currently shown. The model then calls updateCurrentPoses on each frame
 * while isMoving is true, and step grows with the count elapsed since start_animation until it
 * reaches 1 and the shown poses snap to the targets. Saved data holds only the targets, and
 * loading it restarts the animation.
 */
package net.prisavel.goofbergmod.entity.mlrs;

import java.util.Optional;

import net.prisavel.goofbergmod.Misc;
import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MlrsEntity extends Entity {

    private static final Rotations DEFAULT_ROOT_POSE = new Rotations(0.0F, 0.0F, 0.0F);
    private static final Rotations DEFAULT_ROCKET_POSE = new Rotations(0.0F, 0.0F, 0.0F);
    /**
     * Both accessors use the same serializer, and each holds a target pose, not the pose that is
     * drawn.
     */
    public static final EntityDataAccessor<Rotations> DATA_ROOT_POSE = SynchedEntityData.m_135353_(MlrsEntity.class, EntityDataSerializers.f_135037_);
    public static final EntityDataAccessor<Rotations> DATA_ROCKET_POSE = SynchedEntityData.m_135353_(MlrsEntity.class, EntityDataSerializers.f_135037_);
    /**
     * Starting values registered in m_8097_; nothing in this class reassigns them.
     */
    private Rotations rootPose = new Rotations(DEFAULT_ROOT_POSE.m_123156_(), DEFAULT_ROOT_POSE.m_123157_(), DEFAULT_ROOT_POSE.m_123158_());
    private Rotations rocketPose = new Rotations(DEFAULT_ROCKET_POSE.m_123156_(), DEFAULT_ROCKET_POSE.m_123157_(), DEFAULT_ROCKET_POSE.m_123158_());
    /**
     * Pose read by the model; updateCurrentPoses replaces it on each frame and sets it to the
     * target on finish.
     */
    private Rotations current_rootPose = new Rotations(DEFAULT_ROOT_POSE.m_123156_(), DEFAULT_ROOT_POSE.m_123157_(), DEFAULT_ROOT_POSE.m_123158_());
    private Rotations current_rocketPose = new Rotations(DEFAULT_ROCKET_POSE.m_123156_(), DEFAULT_ROCKET_POSE.m_123157_(), DEFAULT_ROCKET_POSE.m_123158_());
    /**
     * Snapshot of the shown pose taken by startAnimation, so a new target is approached from the
     * mid-motion pose instead of jumping back to the default.
     */
    private Rotations start_rootPose = new Rotations(DEFAULT_ROOT_POSE.m_123156_(), DEFAULT_ROOT_POSE.m_123157_(), DEFAULT_ROOT_POSE.m_123158_());
    private Rotations start_rocketPose = new Rotations(DEFAULT_ROCKET_POSE.m_123156_(), DEFAULT_ROCKET_POSE.m_123157_(), DEFAULT_ROCKET_POSE.m_123158_());
    /**
     * Starts true so the first frame set up by the model runs updateCurrentPoses.
     */
    private boolean isMoving = true;
    private double step = 0;

    /**
     * The value of f_19853_.m_46467_() recorded by startAnimation; step is measured from it.
     */
    private long start_animation = 0;

    public MlrsEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Step grows by 0.105 for each whole unit of elapsed m_46467_() plus the partialTicks
     * fraction; for example, 5 units with partialTicks 0.5 give 5.5 × 0.105 = 0.5775, and step
     * first reaches 1 near 9.53 units. Both poses are recomputed from the start snapshots rather
     * than from the previous frame.
     */
    public void updateCurrentPoses(float partialTicks) {
        // Calculate step
        step = ((float) (f_19853_.m_46467_() - start_animation) + partialTicks) * 0.10500000000000001;

        // Update current pose
        current_rootPose = updatePose(start_rootPose, getDestinationRootPose());
        current_rocketPose = updatePose(start_rocketPose, getDestinationRocketPose());

        // If finish
        if (step >= 1) {
            isMoving = false;

            // Update pose
            current_rootPose = getDestinationRootPose();
            current_rocketPose = getDestinationRocketPose();
        }
    }

    /**
     * Applies Misc.updateMovement to each of the three components separately using the shared step
     * field, so step must be set before this runs.
     */
    private Rotations updatePose(Rotations start, Rotations destination) {
        float x = Misc.updateMovement(start.m_123156_(), destination.m_123156_(), step);
        float y = Misc.updateMovement(start.m_123157_(), destination.m_123157_(), step);
        float z = Misc.updateMovement(start.m_123158_(), destination.m_123158_(), step);
        return new Rotations(x, y, z);
    }

    public boolean isMoving() {
        return isMoving;
    }

    /**
     * With no level, the shown poses jump straight to the targets without animation. When
     * f_19853_.f_46443_ is false the call changes nothing, so only the remaining path records a
     * new start.
     */
    public void startAnimation() {
        if (f_19853_ == null) {
            current_rootPose = getDestinationRootPose();
            current_rocketPose = getDestinationRocketPose();
            return;
        }
        if (!f_19853_.f_46443_) {
            return;
        }

        // Update
        start_animation = f_19853_.m_46467_();

        // Store current pose
        start_rootPose = current_rootPose;
        start_rocketPose = current_rocketPose;

        // Reset step
        isMoving = true;
        step = 0;
    }

    /**
     * Writes the target only; the shown pose follows after startAnimation and later
     * updateCurrentPoses calls.
     */
    public void setRootPose(Rotations rotations) {
        f_19804_.m_135381_(DATA_ROOT_POSE, rotations);
    }

    public void setRocketPose(Rotations rotations) {
        f_19804_.m_135381_(DATA_ROCKET_POSE, rotations);
    }

    public Rotations getRootPose() {
        return this.current_rootPose;
    }
    public Rotations getRocketPose() {
        return this.current_rocketPose;
    }

    /**
     * Falls back to the default when the synced value is null.
     */
    public Rotations getDestinationRootPose() {
        return Optional.ofNullable(f_19804_.m_135370_(DATA_ROOT_POSE)).orElse(DEFAULT_ROOT_POSE);
    }

    public Rotations getDestinationRocketPose() {
        return Optional.ofNullable(f_19804_.m_135370_(DATA_ROCKET_POSE)).orElse(DEFAULT_ROCKET_POSE);
    }


    /**
     * Public wrappers around the protected load and save methods.
     */
    public void read(CompoundTag nbt) {
        this.m_7378_(nbt);
    }

    public void write(CompoundTag nbt) {
        this.m_7380_(nbt);
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {

        // An empty list gives the default target.
        ListTag rootPoseTag = nbt.m_128437_("rootPose", 5);
        this.setRootPose(rootPoseTag.isEmpty() ? DEFAULT_ROOT_POSE : new Rotations(rootPoseTag));

        ListTag rocketPoseTag = nbt.m_128437_("rocketPose", 5);
        this.setRocketPose(rocketPoseTag.isEmpty() ? DEFAULT_ROCKET_POSE : new Rotations(rocketPoseTag));


        // Init move rotations
        startAnimation();
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {

        // Only the targets are saved; the mid-animation pose that is shown is not stored.
        nbt.m_128365_("rootPose", this.getDestinationRootPose().m_123155_());
        nbt.m_128365_("rocketPose", this.getDestinationRocketPose().m_123155_());
    }

    @Override
    protected void m_8097_() {
        // Registers both keys with their starting values; the set and getDestination methods rely
        // on these keys.
        this.f_19804_.m_135372_(DATA_ROOT_POSE, rootPose);
        this.f_19804_.m_135372_(DATA_ROCKET_POSE, rocketPose);
    }


    @Override
    public @NotNull Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Any key passed here restarts the animation, not only the two pose keys.
        super.m_7350_(key);
        startAnimation();
    }
}
