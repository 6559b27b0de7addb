/*
 * A block that, when used with the main hand in a level where m_5776_ is false, sets itself to
 * state.m_61122_(LIT) and launches one snowball from its top. The snowball is aimed at a point 50
 * blocks along x and 15 along z from the block. calculateYawAndPitch picks the angles for a fixed
 * speed and gravity, and shootSnowball turns them into a velocity vector. Placement stores a
 * snapped yaw and zero poses on the MlrsBlockEntity, and a shot fires only if that entity is
 * present.
 */
package net.prisavel.goofbergmod.block.block;

import net.prisavel.goofbergmod.block.blockentities.MlrsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MlrsBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public MlrsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter view, @NotNull BlockPos pos, @NotNull CollisionContext ctx) {
        // The same shape is returned for every state, in 0–16 pixel units: legs and base fill y
        // 0–8, the slab y 8–12 and the center piece y 12–14.
        return Shapes.m_83124_(
                m_49796_(6.0, 12.0, 6.0, 10.0, 14.0, 10.0),   // Center 4x2x4
                m_49796_(0.0, 8.0, 0.0, 16.0, 12.0, 16.0),  // Top 16x4x16
                m_49796_(0.0, 0.0, 0.0, 3.0, 8.0, 3.0),          // Leg 1
                m_49796_(13.0, 0.0, 0.0, 16.0, 8.0, 3.0),        // Leg 2
                m_49796_(13.0, 0.0, 13.0, 16.0, 8.0, 16.0),      // Leg 3
                m_49796_(0.0, 0.0, 13.0, 3.0, 8.0, 16.0),        // Leg 4
                m_49796_(4.0, 0.0, 4.0, 12.0, 8.0, 12.0)         // Base 8x8x8 block
        );
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new MlrsBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        BlockEntity blockentity = level.m_7702_(pos);
        if (blockentity instanceof MlrsBlockEntity mlrsBlockEntity) {
            // Rounds the placer's yaw to the nearest 45° step. For example, a value of 100 from
            // m_14177_ gives (100 + 22.5) / 45 = 2.72, which floors to 2, so the root pose faces
            // 90°.
            float rotation = Mth.m_14143_((Mth.m_14177_(placer.f_19859_) + 22.5F) / 45.0F) * 45.0F;
            mlrsBlockEntity.setRootPose(0.0f, rotation, 0.0f);
            mlrsBlockEntity.setRocketPose(0.0f, 0.0f, 0.0f);
            mlrsBlockEntity.m_6596_();
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult result) {
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {

            level.m_7731_(blockPos, state.m_61122_(LIT), 3);

            // The block coordinates are passed as doubles, and shootSnowball rebuilds the BlockPos
            // from them to find the block entity again.
            shootSnowball((ServerLevel) level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        }
        return super.m_6227_(state, level, blockPos, player, hand, result);

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }


    public static void shootSnowball(ServerLevel world, double startX, double startY, double startZ) {
        BlockEntity blockentity = world.m_7702_(new BlockPos(startX, startY, startZ));
        if (blockentity instanceof MlrsBlockEntity mlrsBlockEntity) {
            double initialVelocity = 3.0;

            // The target is a fixed offset from this block, so every shot aims at the same
            // relative point with the same speed.
            double[] angles = calculateYawAndPitch(new BlockPos(startX, startY, startZ), new BlockPos(startX + 50, startY, startZ + 15), initialVelocity);
            double yaw = angles[0];
            double pitch = angles[1];

            System.out.println(yaw + " " + pitch + " " + new BlockPos(startX + 50, startY, startZ + 15));

            Snowball snowball = new Snowball(EntityType.f_20477_, world);

            snowball.m_6034_(
                    startX + 0.5,
                    startY + 1.0,
                    startZ + 0.5
            );

            // These form a unit direction from the angles, with positive pitch pointing up. For
            // the fixed target, yaw is about -73.3°, giving x and z parts of 0.958 and 0.287 times
            // cos(pitch), the same 50:15 ratio as the offset.
            double motionX = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
            double motionY = Math.sin(Math.toRadians(pitch));
            double motionZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));

            Vec3 motion = new Vec3(motionX, motionY, motionZ).m_82490_(initialVelocity);
            snowball.m_20256_(motion);

            world.m_7967_(snowball);
        }

    }

    public static double[] calculateYawAndPitch(BlockPos startPos, BlockPos targetPos, double initialVelocity) {

        double dx = targetPos.m_123341_() - startPos.m_123341_();
        double dy = targetPos.m_123342_() - startPos.m_123342_();
        double dz = targetPos.m_123343_() - startPos.m_123343_();

        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        // atan2(dz, dx) measures the angle from the +x axis. Subtracting 90 converts it to the
        // convention shootSnowball uses, where yaw 0 points along +z.
        double yaw = Math.toDegrees(Math.atan2(dz, dx)) - 90;

        double v0 = initialVelocity;
        double g = 0.08;

        // Takes the plus root of the launch-angle formula, which gives the steeper of the two
        // arcs. For the fixed target the distance is √2725 ≈ 52.20 and dy is 0, so √(81 −
        // 0.08·0.08·2725) ≈ 7.97 and atan((9 + 7.97) / 4.18) ≈ 76.2°. If the target is out of
        // reach, the value under the root goes negative and the pitch becomes NaN.
        double pitch = Math.toDegrees(Math.atan((v0 * v0 + Math.sqrt(v0 * v0 * v0 * v0 - g * (g * horizontalDistance * horizontalDistance + 2 * dy * v0 * v0))) / (g * horizontalDistance)));

        return new double[]{yaw, pitch};
    }

}
