/*
 * Server-side tests for the animatronic entity, its manager and the controller peripheral.
 * Animatronics join a fresh TestWorld and the manager. Controllers are placed as blocks, their
 * peripheral comes through the ComputerCraft capability, and one stub computer is attached.
 * Settings must be accepted before connectToAnimatronic succeeds, and only one controller may hold
 * an animatronic. Movement, look and skin commands then act on the entity: moveTo lays arrow
 * markers on path nodes and polls in a thread that must end once the entity is gone.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.lua.ObjectArguments;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.shared.Capabilities;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.common.blocks.AnimatronicControllerBlock;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.common.entities.animatronic.CenteredGroundNavigation;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;
import net.prisavel.goofbergmod.manager.AnimatronicManager;
import org.junit.jupiter.api.Test;

public class AnimatronicControllerTest {
    /**
     * Reply text paired with false by every command issued before a connection exists.
     */
    private static final String NONE = "No Animatronic is connected.";
    private final TestWorld w = new TestWorld("server");
    /**
     * Single stub computer, used as the caller and attached by controller().
     */
    private final IComputerAccess pc = new IComputerAccess() {};
    private final AnimatronicManager manager = AnimatronicManager.getInstance();

    /**
     * Spawns at (0.5, 64, 0.5) with the given password. Adding it to the level is what puts its
     * UUID into the manager, as the first test checks.
     */
    private AnimatronicEntity animatronic(String pw) {
        AnimatronicEntity a = GFEntityTypes.ANIMATRONIC.get().m_20615_(w.level);
        a.m_6034_(0.5, 64, 0.5);
        a.setPassword(pw);
        w.level.m_7967_(a);
        return a;
    }

    /**
     * Asks for the peripheral capability with a null side; orElseThrow fails the test when the
     * block entity offers none.
     */
    private static BasePeripheral<?> peripheral(BlockEntity be) {
        return (BasePeripheral<?>) be.getCapability(Capabilities.CAPABILITY_PERIPHERAL, null).resolve().orElseThrow();
    }

    /**
     * Each z gives a separate controller at (0, 70, z), so one test can hold two.
     */
    private AnimatronicControllerPeripheral controller(int z) {
        var p = (AnimatronicControllerPeripheral) peripheral(TestWorld.place(w.level, new BlockPos(0, 70, z), GFBlocks.ANIMATRONIC_CONTROLLER.get()));
        p.attach(pc);
        return p;
    }

    /**
     * Assumes the animatronic was made with password "pw"; the connection must succeed.
     */
    private AnimatronicControllerPeripheral connected(AnimatronicEntity a) {
        AnimatronicControllerPeripheral p = controller(10);
        p.setSettings(a.m_20148_().toString(), "pw");
        is(p.connectToAnimatronic(pc), true);
        return p;
    }

    /**
     * Compares the whole result array, so each expected message must match word for word and
     * nothing extra may follow.
     */
    private static void is(MethodResult r, Object... expected) {
        assertArrayEquals(expected, r.getResult());
    }

    /**
     * Checks attribute values 20, 0.3 and 4. After unregister, a lookup by UUID still finds the
     * entity and its id is listed again. Only the main-hand interaction sends a chat line, which
     * carries the UUID. Once m_146870_ runs, the id is gone and the lookup returns null.
     */
    @Test
    void animatronicJoinsManagerAndTellsItsUuid() {
        AnimatronicEntity a = animatronic("");
        UUID id = a.m_20148_();
        assertEquals(20, a.m_21133_(Attributes.f_22276_));
        assertEquals(0.3, a.m_21133_(Attributes.f_22279_));
        assertEquals(4, a.m_21133_(Attributes.f_22281_));
        assertTrue(manager.listAllUUIDs().contains(id));
        manager.unregister(id);
        assertSame(a, manager.getEntityByUUID(w.level, id));
        assertTrue(manager.listAllUUIDs().contains(id));
        a.m_6071_(w.player, InteractionHand.OFF_HAND);
        a.m_6071_(w.player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(Component.m_237113_("Animatronic UUID : " + id)), w.player.chatMessages);
        a.m_146870_();
        assertFalse(manager.listAllUUIDs().contains(id));
        assertNull(manager.getEntityByUUID(w.level, id));
    }

    /**
     * An empty password accepts any guess. Owner, password, skin layer and both hand items written
     * by m_7380_ must come back through m_7378_ on a fresh entity, with each item keeping its
     * count and id.
     */
    @Test
    void animatronicDataSurvivesSaveAndLoad() {
        AnimatronicEntity a = animatronic("");
        assertTrue(a.verifyPassword("anything"));
        a.setOwner(w.player);
        a.setPassword("pw");
        a.setSkinLayerName("Alex");
        a.setMainHandItemCustom(new ItemStack(Items.f_42415_, 3));
        a.setOffHandItemCustom(new ItemStack(Items.f_42413_));
        CompoundTag tag = new CompoundTag();
        a.m_7380_(tag);
        AnimatronicEntity b = GFEntityTypes.ANIMATRONIC.get().m_20615_(w.level);
        b.m_7378_(tag);
        assertEquals(w.player.m_20148_(), b.getOwnerUUID());
        assertEquals("pw", b.getPassword());
        assertFalse(b.verifyPassword("xx"));
        assertEquals("Alex", b.getSkinLayerName());
        assertEquals("3 minecraft:diamond", b.getMainHandItemCustom().toString());
        assertEquals("1 minecraft:coal", b.getOffHandItemCustom().toString());
    }

    /**
     * Placement against the east face gives EAST; a clockwise quarter turn gives SOUTH, and a
     * FRONT_BACK mirror gives WEST. In sixteenths, the default-state shape spans x 2 to 14 and z 3
     * to 13 with height 3, and the EAST state swaps the x and z spans. An item named Stage names
     * the block entity.
     */
    @Test
    void controllerBlockFacesTurnsAndTakesName() {
        Block block = GFBlocks.ANIMATRONIC_CONTROLLER.get();
        BlockPos pos = new BlockPos(2, 64, 2);
        BlockState s = block.m_5573_(new BlockPlaceContext(w.player, new BlockHitResult(Vec3.m_82512_(pos), Direction.EAST, pos, false)));
        assertEquals(Direction.EAST, s.m_61143_(AnimatronicControllerBlock.FACING));
        assertEquals(Direction.SOUTH, s.m_60717_(Rotation.CLOCKWISE_90).m_61143_(AnimatronicControllerBlock.FACING));
        assertEquals(Direction.WEST, block.m_6943_(s, Mirror.FRONT_BACK).m_61143_(AnimatronicControllerBlock.FACING));
        double p = 1 / 16.0;
        assertEquals(List.of(new AABB(2 * p, 0, 3 * p, 14 * p, 3 * p, 13 * p)), block.m_5940_(block.m_49966_(), w.level, pos, null).m_83299_());
        assertEquals(List.of(new AABB(3 * p, 0, 2 * p, 13 * p, 3 * p, 14 * p)), block.m_5940_(s, w.level, pos, null).m_83299_());
        BlockEntity be = TestWorld.place(w.level, pos, block);
        block.m_6402_(w.level, pos, s, w.player, new ItemStack(Items.f_42516_).m_41714_(Component.m_237113_("Stage")));
        assertEquals(Component.m_237113_("Stage"), ((BaseContainerBlockEntity) be).m_5446_());
    }

    /**
     * setSettings checks UUID format first, then existence, then password, before saving.
     * getSettings masks the password as eight asterisks. A block entity loaded from the saved tag
     * reports uuid "null" until a computer attaches, and shows the saved settings after that.
     */
    @Test
    void setSettingsChecksAndKeepsSettings() {
        AnimatronicEntity a = animatronic("pw");
        String id = a.m_20148_().toString();
        AnimatronicControllerPeripheral p = controller(10);
        assertEquals("animatronic_controller", p.getType());
        is(p.setSettings("not-a-uuid", "pw"), false, "Invalid UUID format");
        is(p.setSettings(UUID.randomUUID().toString(), "pw"), false, "No Animatronic found with the given UUID");
        is(p.setSettings(id, "xx"), false, "Incorrect password for this Animatronic");
        is(p.setSettings(id, "pw"), true, "Animatronic settings successfully saved");
        is(p.getSettings(), Map.of("uuid", id, "password", "********"));
        BlockEntity saved = w.level.m_7702_(new BlockPos(0, 70, 10));
        BlockEntity copy = GFBlockEntityTypes.ANIMATRONIC_CONTROLLER.get().m_155264_(new BlockPos(0, 70, 11), saved.m_58900_());
        copy.setLevel(w.level);
        copy.m_142466_(saved.m_187482_());
        AnimatronicControllerPeripheral q = (AnimatronicControllerPeripheral) peripheral(copy);
        assertEquals("null", ((Map<?, ?>) q.getSettings().getResult()[0]).get("uuid"));
        q.attach(pc);
        is(q.getSettings(), Map.of("uuid", id, "password", "********"));
    }

    /**
     * Every command fails with NONE before connecting, and connecting without settings fails too.
     * Once one controller is connected, a second controller with valid settings and a different
     * computer is refused.
     */
    @Test
    void connectNeedsSettingsAndOnlyOneController() throws Exception {
        AnimatronicEntity a = animatronic("pw");
        AnimatronicControllerPeripheral p = controller(10);
        is(p.moveTo(pc, new ObjectArguments(1.0, 64.0, 1.0)), false, NONE);
        is(p.pathfinidingIsDone(), false, NONE);
        is(p.lookAt(pc, new ObjectArguments(1.0, 64.0, 1.0)), false, NONE);
        is(p.lookDirection("up"), false, NONE);
        is(p.changeSkinHologram("Steve"), false, NONE);
        is(p.getSkinHologram(), false, NONE);
        is(p.connectToAnimatronic(pc), false, "Cannot connect to Animatronic with current Settings.");
        p.setSettings(a.m_20148_().toString(), "pw");
        is(p.connectToAnimatronic(pc), true);
        AnimatronicControllerPeripheral other = controller(12);
        other.setSettings(a.m_20148_().toString(), "pw");
        is(other.connectToAnimatronic(new IComputerAccess() {}), false, "Another has connected to the Animatronic, A connection unable to be establish.");
    }

    /**
     * x 40.5 lies 40 blocks from the animatronic, past the 32 limit, and y 320 and -65 both count
     * as unloaded. A walk from x 0.5 to 5.5 lays six arrows at y 64.2, one over each node x + 0.5
     * for x from 0 to 5. Standing at the end early does not finish the walk: pathfinidingIsDone
     * stays false until nodes 0 to 5 are each visited in order with a tick.
     */
    @Test
    void moveToWalksThePathNodeByNode() throws Exception {
        AnimatronicEntity a = animatronic("pw");
        AnimatronicControllerPeripheral p = connected(a);
        Object[] far = p.moveTo(pc, new ObjectArguments(40.5, 64.0, 0.5)).getResult();
        assertEquals(false, far[0]);
        assertTrue(((String) far[1]).contains("too far") && ((String) far[1]).endsWith("(max 32 blocks)"));
        is(p.moveTo(pc, new ObjectArguments(0.5, 320.0, 0.5)), false, "Animatronic area is not loaded");
        is(p.moveTo(pc, new ObjectArguments(0.5, -65.0, 0.5)), false, "Animatronic area is not loaded");
        assertInstanceOf(CenteredGroundNavigation.class, a.m_21573_());
        try {
            assertEquals(true, p.moveTo(pc, new ObjectArguments(5.5, 64.0, 0.5)).getResult()[0]);
            List<Vec3> arrows = w.level.entities.stream().filter(e -> e instanceof Arrow).map(e -> e.m_20182_()).toList();
            assertEquals(6, arrows.size());
            for (int x = 0; x <= 5; x++) assertTrue(arrows.contains(new Vec3(x + 0.5, 64.2, 0.5)));
            a.m_6034_(5.5, 64, 0.5);
            a.m_21573_().m_7638_();
            for (int x = 0; x <= 5; x++) {
                is(p.pathfinidingIsDone(), false);
                a.m_6034_(x + 0.5, 64, 0.5);
                a.m_21573_().m_7638_();
            }
            is(p.pathfinidingIsDone(), true);
        } finally {
            // Placed in finally so it runs even when an assertion above fails.
            a.m_21573_().m_26573_();
        }
    }

    /**
     * True while any live thread has a stack frame in AnimatronicControllerPeripheral; the test
     * uses this to see whether the polling still runs.
     */
    private static boolean polling() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(f -> f.getClassName().equals(AnimatronicControllerPeripheral.class.getName()));
    }

    /**
     * A second moveTo replaces the first path, leaving four markers for x 0 to 3, and positions
     * 0.1 off a node's centre still count as reaching it. Standing still for 100 ticks must also
     * end the walk. After the entity is removed, the polling must stop within 40 waits of 50 ms,
     * two seconds in all.
     */
    @Test
    void moveToKeepsOnePathOfMarkersCentresNodesAndEndsWhenStuckOrRemoved() throws Exception {
        AnimatronicEntity a = animatronic("pw");
        AnimatronicControllerPeripheral p = connected(a);
        p.moveTo(pc, new ObjectArguments(5.5, 64.0, 0.5));
        assertEquals(true, p.moveTo(pc, new ObjectArguments(3.5, 64.0, 0.5)).getResult()[0]);
        assertEquals(4, w.level.entities.stream().filter(e -> e instanceof Arrow).count());
        for (int x = 0; x <= 3; x++) {
            is(p.pathfinidingIsDone(), false);
            a.m_6034_(x + 0.4, 64, 0.6);
            a.m_21573_().m_7638_();
        }
        is(p.pathfinidingIsDone(), true);

        a.m_6034_(0.5, 64, 0.5);
        p.moveTo(pc, new ObjectArguments(3.5, 64.0, 0.5));
        for (int i = 0; i < 100; i++) a.m_21573_().m_7638_();
        is(p.pathfinidingIsDone(), true);

        p.moveTo(pc, new ObjectArguments(3.5, 64.0, 0.5));
        a.m_146870_();
        for (int i = 0; i < 40 && polling(); i++) Thread.sleep(50);
        assertFalse(polling());
    }

    /**
     * Even unregistered and placed at (-20.5, 64, -7.5), the animatronic must be found when
     * settings are saved.
     */
    @Test
    void settingsFindAnAnimatronicMissingFromTheManagerAtNegativeCoordinates() {
        AnimatronicEntity a = animatronic("pw");
        a.m_6034_(-20.5, 64, -7.5);
        manager.unregister(a.m_20148_());
        is(controller(10).setSettings(a.m_20148_().toString(), "pw"), true, "Animatronic settings successfully saved");
    }

    /**
     * Looking at a point 10 blocks along +x at eye height sets yaw, head yaw and f_20883_ to -90
     * with pitch 0. lookDirection up then changes only the pitch, to -45. Unknown directions are
     * refused with the listed choices. The skin hologram name reads back and reaches the entity.
     */
    @Test
    void lookAndSkinHologram() throws Exception {
        AnimatronicEntity a = animatronic("pw");
        AnimatronicControllerPeripheral p = connected(a);
        is(p.lookAt(pc, new ObjectArguments(10.5, 64 + a.m_20192_(), 0.5)), true);
        assertEquals(-90, a.m_146908_(), 1e-4);
        assertEquals(-90, a.m_6080_(), 1e-4);
        assertEquals(-90, a.f_20883_, 1e-4);
        assertEquals(0, a.m_146909_(), 1e-4);
        is(p.lookDirection("up"), true);
        assertEquals(-45, a.m_146909_(), 1e-4);
        assertEquals(-90, a.m_146908_(), 1e-4);
        is(p.lookDirection("sideways"), false, "Invalid direction (use north/south/east/west/up/down)");
        is(p.changeSkinHologram("Steve"), true);
        is(p.getSkinHologram(), "Steve");
        assertEquals("Steve", a.getSkinLayerName());
    }

    /**
     * Each of the four blocks goes at its own x from 20 upward, and its peripheral type must equal
     * the map key. Attach must leave the computer list exactly [pc], and detach must leave it
     * empty.
     */
    @Test
    void otherBlocksHandOutTrackedPeripherals() {
        Map<String, Block> blocks = Map.of("animatronic_hangar", GFBlocks.ANIMATRONIC_HANGAR.get(),
                "cryostasis_controller", GFBlocks.CRYOSTASIS_CONTROLLER.get(),
                "cryostasis_frame", GFBlocks.CRYOSTASIS_FRAME.get(), "cryostasis_glass", GFBlocks.CRYOSTASIS_GLASS.get());
        int x = 20;
        for (var e : blocks.entrySet()) {
            BasePeripheral<?> p = peripheral(TestWorld.place(w.level, new BlockPos(x++, 64, 20), e.getValue()));
            assertEquals(e.getKey(), p.getType());
            p.attach(pc);
            assertEquals(List.of(pc), p.getConnectedComputers());
            p.detach(pc);
            assertTrue(p.getConnectedComputers().isEmpty());
        }
    }
}
