/*
 * Tests the animatronic hangar block using a TestWorld harness. JUnit builds a new instance for
 * each test, so every test starts with a fresh world and a server-side hangar block entity at
 * (2,64,0). Helpers open the screen by using the block, fill part slots by index, press the
 * "Construct" button and list the spawned animatronics. The tests cover placement facing and
 * shape, the 44-slot menu with its part filtering, shift-click moves, screen text, saving and
 * loading, construction success and refusal, and the renderer.
 */
package net.prisavel.goofbergmod.common.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.container.animatronic_hangar.AnimatronicHangarContainer;
import net.prisavel.goofbergmod.common.container.animatronic_hangar.AnimatronicHangarScreen;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.setup.GFItems;
import net.prisavel.goofbergmod.manager.AnimatronicManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnimatronicHangarTest {
    private final TestWorld w = new TestWorld("client");
    private final BlockPos pos = new BlockPos(2, 64, 0);
    private final Block block = GFBlocks.ANIMATRONIC_HANGAR.get();
    /**
     * The hit point (2.5, 65, 0.5) is the centre of the top face of pos, on the UP side. The
     * construction test later expects the animatronic at this same point.
     */
    private final BlockHitResult hit = new BlockHitResult(new Vec3(2.5, 65, 0.5), Direction.UP, pos, false);
    /**
     * The array order is the hangar slot order: slot i takes only parts[i]. fill and the slot
     * checks index this array by slot number.
     */
    private final Item[] parts = {GFItems.ANIMATRONIC_HEAD.get(), GFItems.ANIMATRONIC_LEFT_ARM.get(), GFItems.ANIMATRONIC_RIGHT_ARM.get(),
            GFItems.ANIMATRONIC_TORSO.get(), GFItems.ANIMATRONIC_LEFT_LEG.get(), GFItems.ANIMATRONIC_RIGHT_LEG.get(),
            GFItems.BATTERY_PACK.get(), GFItems.CONTROL_UNIT.get()};
    /**
     * This runs in a field initializer, so the server-side hangar exists before any test body
     * runs. Screen tests also need the client copy that open() places.
     */
    private final AnimatronicHangarBlockEntity hangar = (AnimatronicHangarBlockEntity) TestWorld.place(w.level, pos, block);

    /**
     * A block is placed on the client level first, so the screen has a client block entity to
     * read. Then the server block is used, and whatever screen that opens is returned.
     */
    private AnimatronicHangarScreen open() {
        TestWorld.place(w.clientLevel(), pos, block);
        assertEquals(InteractionResult.SUCCESS, block.m_6227_(w.level.m_8055_(pos), w.level, pos, w.player, InteractionHand.MAIN_HAND, hit));
        return (AnimatronicHangarScreen) Minecraft.m_91087_().f_91080_;
    }

    /**
     * Each listed slot gets a single stack of its own part. A slot number outside 0–7 would fail
     * on the parts array.
     */
    private void fill(AnimatronicHangarBlockEntity be, int... slots) {
        for (int i : slots) be.setStackInSlot(i, new ItemStack(parts[i]));
    }

    /**
     * The first widget whose message is "Construct" is pressed. orElseThrow fails the test if the
     * button is missing.
     */
    private void construct(AnimatronicHangarScreen screen) {
        screen.m_6702_().stream().filter(b -> b.m_6035_().getString().equals("Construct")).findFirst().orElseThrow().m_5691_();
    }

    /**
     * Only entities on the server level are counted.
     */
    private List<AnimatronicEntity> animatronics() {
        return w.level.entities.stream().filter(AnimatronicEntity.class::isInstance).map(AnimatronicEntity.class::cast).toList();
    }

    @Test
    void placedHangarFacesThePlayerAndItsShapeTurns() {
        BlockState north = block.m_5573_(new BlockPlaceContext(w.player, hit));
        // After m_146922_(90) on the player, the same placement context gives EAST_UP instead of
        // NORTH_UP.
        w.player.m_146922_(90);
        BlockState east = block.m_5573_(new BlockPlaceContext(w.player, hit));
        assertEquals(FrontAndTop.NORTH_UP, north.m_61143_(BlockStateProperties.f_61375_));
        assertEquals(FrontAndTop.EAST_UP, east.m_61143_(BlockStateProperties.f_61375_));
        // The north shape holds a box at x 0.375–0.625 against the far edge, z 0.8125–1. Turned
        // east, that box becomes x 0–0.1875 (1 − 0.8125 = 0.1875) and z 0.375–0.625, so the shape
        // turns with the facing.
        assertTrue(block.m_5940_(north, w.level, pos, null).m_83299_().contains(new AABB(0.375, 0.5625, 0.8125, 0.625, 1, 1)));
        assertTrue(block.m_5940_(east, w.level, pos, null).m_83299_().contains(new AABB(0, 0.5625, 0.375, 0.1875, 1, 0.625)));
    }

    @Test
    void usingItOpensMenuWithPlayerSlotsAndPartSlotsTakingOnlyTheirPart() {
        w.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42415_));
        w.player.m_150109_().m_6836_(9, new ItemStack(Items.f_42413_));
        AnimatronicHangarScreen screen = open();
        AnimatronicHangarContainer menu = (AnimatronicHangarContainer) w.player.f_36096_;
        assertSame(Minecraft.m_91087_().f_91074_.f_36096_, screen.f_97732_);
        List<Slot> slots = menu.f_38839_;
        // The menu has 36 player slots followed by 8 part slots (36–43).
        assertEquals(44, slots.size());
        for (int i = 0; i < 36; i++) {
            // Slot x is 9 plus 18 per column. The three main rows start at y 93, 18 apart, and the
            // hotbar row sits at y 151. For example, slot 13 is column 4, row 1, which gives (81,
            // 111).
            assertEquals(9 + i % 9 * 18, slots.get(i).f_40220_);
            assertEquals(i < 27 ? 93 + i / 9 * 18 : 151, slots.get(i).f_40221_);
        }
        // Inventory index 9 maps to menu slot 0 and hotbar index 0 maps to menu slot 27, so main
        // rows come before the hotbar.
        assertSame(Items.f_42413_, slots.get(0).m_7993_().m_41720_());
        assertSame(Items.f_42415_, slots.get(27).m_7993_().m_41720_());
        for (int i = 0; i < 8; i++) {
            assertTrue(slots.get(36 + i).m_5857_(new ItemStack(parts[i])));
            // (i + 1) % 8 wraps around, so the last part slot is offered parts[0] as its wrong
            // part.
            assertFalse(slots.get(36 + i).m_5857_(new ItemStack(parts[(i + 1) % 8])));
        }
    }

    @Test
    void shiftClickMovesPartsBetweenInventoryAndTheirSlots() {
        Inventory inv = w.player.m_150109_();
        inv.m_6836_(0, new ItemStack(parts[0]));
        inv.m_6836_(9, new ItemStack(Items.f_42415_));
        open();
        AbstractContainerMenu menu = w.player.f_36096_;
        // Shift-clicking the hotbar head in menu slot 27 moves it into hangar slot 0. The call
        // returns the moved stack.
        assertSame(parts[0], menu.m_7648_(w.player, 27).m_41720_());
        assertSame(parts[0], hangar.getStackInSlot(0).m_41720_());
        assertTrue(inv.m_8020_(0).m_41619_());
        // An item that is not a part returns an empty stack and stays where it was.
        assertTrue(menu.m_7648_(w.player, 0).m_41619_());
        assertSame(Items.f_42415_, inv.m_8020_(9).m_41720_());
        assertSame(parts[0], menu.m_7648_(w.player, 36).m_41720_());
        assertTrue(hangar.getStackInSlot(0).m_41619_());
        // After the head is shift-clicked back, exactly one inventory slot holds it, so it was
        // neither lost nor duplicated. The test does not check which slot.
        assertEquals(1, IntStream.range(0, 36).filter(i -> inv.m_8020_(i).m_150930_(parts[0])).count());
    }

    @Test
    void screenDrawsLabelsAndTooltipOfHoveredEmptyPartSlot() {
        AnimatronicHangarScreen screen = open();
        // This point over the screen hovers the head slot, which is why the tooltip "Head" shows
        // while that slot is empty.
        int x = screen.getGuiLeft() + 125, y = screen.getGuiTop() + 20;
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, x, y, 0);
        // The draw order is button text, title, inventory label, then tooltip.
        assertEquals(List.of("Construct", "Animatronic Hangar", "container.inventory", "Head"), g.texts);
        assertArrayEquals(new int[]{screen.getGuiLeft() + 8, screen.getGuiTop() + 81}, g.textPositions.get(2));
        // The client-level block entity is filled here. With the head present, the tooltip
        // disappears and three texts remain.
        fill((AnimatronicHangarBlockEntity) w.clientLevel().m_7702_(pos), 0);
        g = new GuiGraphics();
        screen.m_88315_(g, x, y, 0);
        assertEquals(3, g.texts.size());
    }

    @Test
    void partsSurviveSaveAndLoad() {
        fill(hangar, 0, 1, 2, 3, 4, 5, 6, 7);
        CompoundTag tag = hangar.m_187482_();
        // The new block entity is built with the block's default state, so the part data can only
        // come from the loaded tag.
        AnimatronicHangarBlockEntity loaded = GFBlockEntityTypes.ANIMATRONIC_HANGAR.get().m_155264_(pos, block.m_49966_());
        loaded.m_142466_(tag);
        for (int i = 0; i < 8; i++) assertSame(parts[i], loaded.getStackInSlot(i).m_41720_());
    }

    @Test
    void constructWithAllPartsSpawnsAnimatronicAndEmptiesHangar() {
        AnimatronicHangarScreen screen = open();
        // The screen is opened before the server hangar is filled. The contents at the moment
        // Construct is pressed are what count.
        fill(hangar, 0, 1, 2, 3, 4, 5, 6, 7);
        construct(screen);
        assertEquals(List.of(Component.m_237113_("Animatronic Constructed!")), w.player.actionBarMessages);
        AnimatronicEntity a = animatronics().get(0);
        assertEquals(List.of(2.5, 65.0, 0.5), List.of(a.m_20185_(), a.m_20186_(), a.m_20189_()));
        assertSame(Items.f_42415_, a.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        // The spawned animatronic's UUID must also be registered with AnimatronicManager.
        assertTrue(AnimatronicManager.getInstance().listAllUUIDs().contains(a.m_20148_()));
        for (int i = 0; i < 8; i++) assertTrue(hangar.getStackInSlot(i).m_41619_());
    }

    @Test
    void constructRefusedWithPartMissingOrPlayerOutOfReach() {
        AnimatronicHangarScreen screen = open();
        // Slot 7 is left empty, so construction is refused and all seven parts stay in place.
        fill(hangar, 0, 1, 2, 3, 4, 5, 6);
        construct(screen);
        assertEquals(List.of(Component.m_237113_("Missing required animatronic parts!")), w.player.actionBarMessages);
        assertTrue(animatronics().isEmpty());
        for (int i = 0; i < 7; i++) assertSame(parts[i], hangar.getStackInSlot(i).m_41720_());
        fill(hangar, 7);
        // Old messages are cleared so the next check sees only the second attempt.
        w.player.actionBarMessages.clear();
        // The player is moved 18 blocks along x from the hit point. At that distance construction
        // fails silently, with no action bar or chat message.
        w.player.m_6034_(20.5, 64, 0.5);
        construct(screen);
        assertTrue(w.player.actionBarMessages.isEmpty() && w.player.chatMessages.isEmpty());
        assertTrue(animatronics().isEmpty());
        for (int i = 0; i < 8; i++) assertSame(parts[i], hangar.getStackInSlot(i).m_41720_());
    }

    @Test
    void rendererShowsOnlyPartsThatCanStand() {
        AnimatronicHangarBlockEntity be = (AnimatronicHangarBlockEntity) TestWorld.place(w.clientLevel(), pos, block);
        BlockEntityRenderer<AnimatronicHangarBlockEntity> renderer = BlockEntityRenderers.create(GFBlockEntityTypes.ANIMATRONIC_HANGAR.get());
        List<String> drawn = new ArrayList<>();
        VertexConsumer recorder = new VertexConsumer() {
            @Override
            public void draw(Object... what) {
                // Only ModelPart draws are recorded, by name. All other draw calls are ignored.
                if (what[0] instanceof ModelPart part) drawn.add(part.getName());
            }
        };
        // Slots 0, 3 and 4 produce the model parts head, body and right_leg, in that order.
        fill(be, 0, 3, 4);
        renderer.m_6922_(be, 0, new PoseStack(), t -> recorder, 0, 0);
        assertEquals(List.of("head", "body", "right_leg"), drawn);
        drawn.clear();
        // With slot 4 emptied, slots 0 and 3 alone draw nothing at all.
        be.setStackInSlot(4, ItemStack.f_41583_);
        renderer.m_6922_(be, 0, new PoseStack(), t -> recorder, 0, 0);
        assertTrue(drawn.isEmpty());
    }
}
