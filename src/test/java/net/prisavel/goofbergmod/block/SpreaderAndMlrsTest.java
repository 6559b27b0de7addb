/*
 * Tests for the spreader, gas and MLRS blocks in a client-side TestWorld. The spreader fills
 * neighbouring air with gas only from the main hand on the server, and the gas block has a full
 * unit shape with m_7420_ true. The MLRS block entity snaps its root pose on placement and keeps
 * its poses through both save tags. It flips LIT and launches a snowball on use, and renders poses
 * blended over game time.
 */
package net.prisavel.goofbergmod.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.block.block.MlrsBlock;
import net.prisavel.goofbergmod.block.blockentities.MlrsBlockEntity;
import net.prisavel.goofbergmod.block.blockentities.SpreaderBlockEntity;
import net.prisavel.goofbergmod.entity.mlrs.MlrsRenderer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpreaderAndMlrsTest {
    private final TestWorld w = new TestWorld("client");
    /**
     * Every placement in a test uses this position.
     */
    private final BlockPos pos = new BlockPos(3, 64, 5);

    /**
     * Use runs first, then one run of the ticker the block hands out for the server level, so the
     * caller sees the effect of both. A null ticker here would throw.
     */
    private InteractionResult useSpreaderAndTick(InteractionHand hand) {
        Block spreader = Blocks.SPREADER_BLOCK.get();
        BlockEntity be = TestWorld.place(w.level, pos, spreader);
        BlockState state = w.level.m_8055_(pos);
        InteractionResult result = spreader.m_6227_(state, w.level, pos, w.player, hand, null);
        ((EntityBlock) spreader).m_142354_(w.level, state, BlockEntities.SPREADER_BLOCK_ENTITY.get())
                .m_155252_(w.level, pos, state, (SpreaderBlockEntity) be);
        return result;
    }

    /**
     * Each of the six neighbours must become gas, while the spreader itself stays.
     */
    @Test
    void spreaderUsedWithMainHandFillsTheAirAroundWithGas() {
        assertEquals(InteractionResult.SUCCESS, useSpreaderAndTick(InteractionHand.MAIN_HAND));
        for (Direction d : Direction.values()) assertSame(Blocks.GAS_BLOCK.get(), w.level.m_8055_(pos.m_121945_(d)).m_60734_());
        assertSame(Blocks.SPREADER_BLOCK.get(), w.level.m_8055_(pos).m_60734_());
    }

    /**
     * The off hand gets PASS and leaves all six neighbours reporting m_60795_ true. On the client
     * level the block offers no ticker at all.
     */
    @Test
    void spreaderUsedWithOffHandOrOnClientDoesNotSpread() {
        assertEquals(InteractionResult.PASS, useSpreaderAndTick(InteractionHand.OFF_HAND));
        for (Direction d : Direction.values()) assertTrue(w.level.m_8055_(pos.m_121945_(d)).m_60795_());
        Level client = w.clientLevel();
        assertNull(((EntityBlock) Blocks.SPREADER_BLOCK.get()).m_142354_(client, TestWorld.place(client, pos, Blocks.SPREADER_BLOCK.get()).m_58900_(),
                BlockEntities.SPREADER_BLOCK_ENTITY.get()));
    }

    /**
     * The first box of the shape must span exactly 0 to 1 on every axis.
     */
    @Test
    void gasBlockIsAFullShapeLettingSkylightThrough() {
        Block gas = Blocks.GAS_BLOCK.get();
        AABB box = gas.m_5940_(gas.m_49966_(), w.level, pos, CollisionContext.m_82749_()).m_83299_().get(0);
        assertArrayEquals(new double[]{0, 0, 0, 1, 1, 1},
                new double[]{box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_});
        assertTrue(gas.m_7420_(gas.m_49966_(), w.level, pos));
    }

    /**
     * Sets the player's f_19859_ to 100 before m_6402_, so placement can read it; the pose tests
     * below expect a root Y of 90 from it.
     */
    private MlrsBlockEntity placeMlrs(Level level) {
        MlrsBlockEntity be = (MlrsBlockEntity) TestWorld.place(level, pos, Blocks.MLRS_BLOCK.get());
        w.player.f_19859_ = 100;
        Blocks.MLRS_BLOCK.get().m_6402_(level, pos, be.m_58900_(), w.player, ItemStack.f_41583_);
        return be;
    }

    private static void assertPose(float x, float y, float z, net.minecraft.core.Rotations r) {
        assertArrayEquals(new float[]{x, y, z}, new float[]{r.m_123156_(), r.m_123157_(), r.m_123158_()});
    }

    /**
     * Both the m_187482_ and the m_5995_ tag must restore the same poses into a fresh entity. Each
     * tag stores rootPose as a list whose second float is 90.
     */
    @Test
    void mlrsPlacedBySnapsRootPoseToYawAndKeepsItThroughSaveAndUpdateTag() {
        MlrsBlockEntity be = placeMlrs(w.level);
        assertPose(0, 90, 0, be.getRootPose());
        assertPose(0, 0, 0, be.getRocketPose());
        for (CompoundTag tag : List.of(be.m_187482_(), be.m_5995_())) {
            MlrsBlockEntity loaded = new MlrsBlockEntity(pos, be.m_58900_());
            loaded.m_142466_(tag);
            assertPose(0, 90, 0, loaded.getRootPose());
            assertPose(0, 0, 0, loaded.getRocketPose());
            assertEquals(90f, ((ListTag) tag.m_128423_("rootPose")).m_128775_(1));
        }
    }

    /**
     * The snowball must start one block above the block's centre, at (3 + 0.5, 64 + 1, 5 + 0.5).
     * Its velocity must point into positive x, y and z, and the square root of m_82556_ must be 3.
     * Finally, 2 times y times the horizontal speed, divided by 0.08, must equal hypot(50, 15),
     * about 52.20.
     */
    @Test
    void mlrsUsedWithMainHandFlipsLitAndShootsASnowball() {
        placeMlrs(w.level);
        BlockState before = w.level.m_8055_(pos);
        Blocks.MLRS_BLOCK.get().m_6227_(before, w.level, pos, w.player, InteractionHand.MAIN_HAND, null);
        assertNotEquals(before.m_61143_(MlrsBlock.LIT), w.level.m_8055_(pos).m_61143_(MlrsBlock.LIT));
        Snowball ball = (Snowball) w.level.entities.stream().filter(e -> e instanceof Snowball).findFirst().orElseThrow();
        assertEquals(new Vec3(3.5, 65, 5.5), ball.m_20182_());
        Vec3 m = ball.m_20184_();
        assertTrue(m.f_82479_ > 0 && m.f_82480_ > 0 && m.f_82481_ > 0, m.toString());
        assertEquals(3.0, Math.sqrt(m.m_82556_()), 1e-9);
        double horizontal = Math.hypot(m.f_82479_, m.f_82481_);
        assertEquals(Math.hypot(50, 15), 2 * m.f_82480_ * horizontal / 0.08, 1e-6);
    }

    /**
     * Renders one frame through the renderer created for the MLRS block entity type, using a
     * recording buffer. Every requested RenderType is listed. Each ModelPart passed to draw is
     * stored under its name with its three rotation fields, and a later draw of the same name
     * replaces the earlier one. The first requested type must use MlrsRenderer.TEXTURE_BODY.
     */
    private Map<String, float[]> render(MlrsBlockEntity be) {
        List<RenderType> types = new ArrayList<>();
        Map<String, float[]> parts = new HashMap<>();
        VertexConsumer recorder = new VertexConsumer() {
            @Override
            public void draw(Object... what) {
                if (what[0] instanceof ModelPart p) parts.put(p.getName(), new float[]{p.f_104203_, p.f_104204_, p.f_104205_});
            }
        };
        MultiBufferSource buffers = t -> { types.add(t); return recorder; };
        BlockEntityRenderers.create(BlockEntities.MLRS_BLOCK_ENTITY.get()).m_6922_(be, 0, new PoseStack(), buffers, 15, 0);
        assertEquals(MlrsRenderer.TEXTURE_BODY, types.get(0).texture());
        return parts;
    }

    /**
     * Ten ticks after placement the root has reached pi/2 around Y, and the rocket has reached its
     * set -30 degrees, about -0.5236 radians.
     */
    @Test
    void mlrsRendersItsModelWithThePoseAfterTheAnimation() {
        MlrsBlockEntity be = placeMlrs(w.clientLevel());
        be.setRocketPose(-30, 0, 0);
        w.clientLevel().gameTime += 10;
        Map<String, float[]> parts = render(be);
        assertArrayEquals(new float[]{0, (float) Math.PI / 2, 0}, parts.get("root"), 1e-5f);
        assertArrayEquals(new float[]{(float) Math.toRadians(-30), 0, 0}, parts.get("rocket"), 1e-5f);
    }

    /**
     * Five ticks in, the root's Y rotation must be 0.525 of pi/2, about 0.8247, short of the full
     * turn.
     */
    @Test
    void mlrsRenderedPartWayThroughTheAnimationIsBetweenPoses() {
        MlrsBlockEntity be = placeMlrs(w.clientLevel());
        w.clientLevel().gameTime += 5;
        float yRot = render(be).get("root")[1];
        assertEquals(0.525 * Math.PI / 2, yRot, 1e-5);
    }
}
