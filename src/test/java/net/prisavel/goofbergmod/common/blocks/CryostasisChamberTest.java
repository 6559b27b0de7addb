/*
 * Tests the cryostasis chamber multiblock. Its controller sits at C = (3,64,1), with frame blocks
 * on y 64 and glass on the layers above. Layouts are built on the server level, and only the
 * controller is copied to the client level. Helpers use a block, press "Form Cryostasis Chamber"
 * on the screen that opens, read chat, follow a part's link to its controller, and capture mobs
 * with a tool looked up by registry id. Several tests replace w with a new TestWorld partway
 * through, so helpers called after that act on the new world.
 */
package net.prisavel.goofbergmod.common.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.common.blocks.DecoyBlock.StatesProperties;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisFrameBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisGlassBlockEntity;
import net.prisavel.goofbergmod.common.container.cryostasis_controller.CryostasisControllerContainer;
import net.prisavel.goofbergmod.common.container.cryostasis_controller.CryostasisControllerScreen;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.network.NetworkHandler;
import net.prisavel.goofbergmod.network.toclient.ToastToClientPacket;
import org.junit.jupiter.api.Test;

public class CryostasisChamberTest {
    /**
     * C is the bottom centre of the 3×3×3 cube built by cube(), which spans x 2–4, y 64–66 and z
     * 0–2.
     */
    static final BlockPos C = new BlockPos(3, 64, 1);
    /**
     * C and UP together form the smallest chamber, a column of height two.
     */
    static final BlockPos UP = C.m_121945_(Direction.UP);
    /**
     * capture looks this id up in ForgeRegistries and uses the item it finds on the mob.
     */
    static final ResourceLocation TOOL_ID = new ResourceLocation("industrialforegoing", "mob_imprisonment_tool");
    TestWorld w = new TestWorld("client");
    Minecraft mc = Minecraft.m_91087_();
    Block CTRL = GFBlocks.CRYOSTASIS_CONTROLLER.get(), FRAME = GFBlocks.CRYOSTASIS_FRAME.get(), GLASS = GFBlocks.CRYOSTASIS_GLASS.get();

    /**
     * This reads the server-level controller, while clientCtrl reads the client one, so the tests
     * can compare the two sides after a sync.
     */
    CryostasisControllerBlockEntity ctrl() {
        return (CryostasisControllerBlockEntity) w.level.m_7702_(C);
    }

    CryostasisControllerBlockEntity clientCtrl() {
        return (CryostasisControllerBlockEntity) w.clientLevel().m_7702_(C);
    }

    /**
     * The loops run y, then x, then z, and give all 27 positions.
     */
    List<BlockPos> cube() {
        List<BlockPos> all = new ArrayList<>();
        for (int y = 64; y <= 66; y++) for (int x = 2; x <= 4; x++) for (int z = 0; z <= 2; z++) all.add(new BlockPos(x, y, z));
        return all;
    }

    void build(List<BlockPos> parts) {
        // C gets the controller, other y-64 positions get frames, and everything higher gets
        // glass. The client level receives only the controller.
        for (BlockPos p : parts) TestWorld.place(w.level, p, p.equals(C) ? CTRL : p.m_123342_() == 64 ? FRAME : GLASS);
        TestWorld.place(w.clientLevel(), C, CTRL);
    }

    InteractionResult use(BlockPos pos) {
        BlockState s = w.level.m_8055_(pos);
        // The block is taken from the state at pos, so the same helper uses either the controller
        // or a part.
        return s.m_60734_().m_6227_(s, w.level, pos, w.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    void form() {
        use(C);
        // get() throws if no screen opened or the form button is absent. Either case fails the
        // test.
        mc.f_91080_.m_6702_().stream().filter(b -> b.m_6035_().getString().equals("Form Cryostasis Chamber")).findFirst().get().m_5691_();
    }

    List<String> chat() {
        return w.player.chatMessages.stream().map(Component::getString).toList();
    }

    BlockPos linked(BlockPos p) {
        var be = w.level.m_7702_(p);
        // Only frame and glass block entities are expected here. Any other block entity fails the
        // cast. The result is null when the part is not linked.
        return be instanceof CryostasisFrameBlockEntity f ? f.getController() : ((CryostasisGlassBlockEntity) be).getController();
    }

    boolean visible(BlockPos p) {
        BlockState s = w.level.m_8055_(p);
        // Frame and glass positions are read with the controller's CONSTRUCT_VISIBLE property as
        // well, so every cube block carries it.
        return s.m_61143_(CryostasisControllerBlock.CONSTRUCT_VISIBLE);
    }

    ItemStack capture(LivingEntity mob) {
        w.level.m_7967_(mob);
        ItemStack tool = new ItemStack(ForgeRegistries.ITEMS.getValue(TOOL_ID));
        // The tool must report SUCCESS and the mob must leave the level. The same stack is
        // returned, now carrying whatever the tool stored.
        assertEquals(InteractionResult.SUCCESS, tool.m_41720_().m_6880_(tool, w.player, mob, InteractionHand.MAIN_HAND));
        assertFalse(w.level.entities.contains(mob));
        return tool;
    }

    static List<Object> render(CryostasisControllerBlockEntity be) {
        List<Object> drawn = new ArrayList<>();
        VertexConsumer rec = new VertexConsumer() {
            @Override
            public void draw(Object... what) { drawn.add(what[0]); }
        };
        // Every render type maps to one recorder, which logs the first argument of each draw.
        BlockEntityRenderers.create(GFBlockEntityTypes.CRYOSTASIS_CONTROLLER.get()).m_6922_(be, 0, new PoseStack(), t -> rec, 0, 0);
        return drawn;
    }

    @Test
    void usingControllerOpensMenuAndScreen() {
        build(List.of(C));
        assertEquals(InteractionResult.SUCCESS, use(C));
        assertInstanceOf(CryostasisControllerContainer.class, w.player.f_36096_);
        var screen = assertInstanceOf(CryostasisControllerScreen.class, mc.f_91080_);
        var menu = mc.f_91074_.f_36096_;
        // The menu has 36 player slots plus 2 controller slots (36 and 37).
        assertEquals(38, menu.f_38839_.size());
        // These pairs are the x,y positions of slots 0, 27, 36 and 37: (8,84), (8,142), (151,8)
        // and (151,48).
        assertEquals(List.of(8, 84, 8, 142, 151, 8, 151, 48), IntStream.of(0, 27, 36, 37).mapToObj(menu.f_38839_::get)
                .flatMap(sl -> Stream.of(sl.f_40220_, sl.f_40221_)).toList());
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.texts.containsAll(List.of("Power : 34%", "State : Caged")));
        assertTrue(screen.m_6702_().stream().anyMatch(b -> b.m_6035_().getString().equals("Form Cryostasis Chamber")));
    }

    @Test
    void formingAValidChamberLinksAndHidesItsParts() {
        build(cube());
        form();
        assertEquals(List.of("✅ Cryostasis Chamber complete and valid!"), chat());
        var s = ctrl().getMultiBlockStructure();
        // A full cube links all 27 positions. min and max are the opposite corners (2,64,0) and
        // (4,66,2).
        assertEquals(27, s.blocks().size());
        assertEquals(new BlockPos(2, 64, 0), s.min());
        assertEquals(new BlockPos(4, 66, 2), s.max());
        for (BlockPos p : cube()) {
            assertFalse(visible(p), p.toString());
            // Every part is hidden, and every part except the controller links back to C.
            if (!p.equals(C)) assertEquals(C, linked(p));
        }
        var cs = clientCtrl().getMultiBlockStructure();
        // The client controller receives the same block set and corners as the server.
        assertEquals(s.blocks(), cs.blocks());
        assertEquals(List.of(s.min(), s.max()), List.of(cs.min(), cs.max()));

        w = new TestWorld("client");
        build(List.of(C, UP));
        form();
        assertEquals(List.of("✅ Cryostasis Chamber complete and valid!"), chat());
        // The two-block column forms as well, which shows height 2 is enough.
        assertEquals(2, ctrl().getMultiBlockStructure().blocks().size());
    }

    @Test
    void invalidShapesLoneControllerAndFarPlayerDoNotForm() {
        build(cube());
        // The glass at the cube's centre is replaced with a frame. The report then counts no
        // missing blocks and one wrong type, and nothing links or hides.
        TestWorld.place(w.level, new BlockPos(3, 65, 1), FRAME);
        form();
        assertEquals(List.of("❌ Invalid Cryostasis Chamber formation.", "Missing: 0, Wrong Type: 1"), chat());
        assertNull(ctrl().getMultiBlockStructure());
        assertNull(linked(new BlockPos(2, 66, 0)));
        assertTrue(visible(C));

        w = new TestWorld("client");
        build(List.of(C));
        form();
        // A lone controller is refused by the height rule before any shape check runs.
        assertEquals(List.of("❌ Height of Cryostasis Chamber Must be ≥2."), chat());

        w = new TestWorld("client");
        build(cube());
        // With the player moved to (30,64,30), the form request produces no chat and no structure.
        w.player.m_6034_(30, 64, 30);
        form();
        assertEquals(List.of(), chat());
        assertNull(ctrl().getMultiBlockStructure());
    }

    @Test
    void usingAPartOpensTheControllerOnlyWhenFormed() {
        build(cube());
        // Before forming, both a frame and a glass block return PASS.
        assertEquals(InteractionResult.PASS, use(new BlockPos(2, 64, 0)));
        assertEquals(InteractionResult.PASS, use(new BlockPos(2, 66, 0)));
        form();
        // The screen and menu are reset so the next check proves that using the part itself opened
        // them.
        mc.f_91080_ = null;
        w.player.f_36096_ = null;
        for (BlockPos p : List.of(new BlockPos(2, 64, 0), new BlockPos(2, 66, 0))) {
            assertEquals(InteractionResult.SUCCESS, use(p));
            // Using either part opens a menu bound to the controller's position, C.
            assertEquals(C, ((CryostasisControllerContainer) w.player.f_36096_).getBlockPos());
            assertInstanceOf(CryostasisControllerScreen.class, mc.f_91080_);
        }
    }

    @Test
    void breakingAPartOrTheControllerDismantles() {
        build(cube());
        form();
        BlockPos broken = new BlockPos(2, 65, 0);
        // Breaking one glass block with flag 3 clears the structure on both sides, shows the
        // remaining blocks again and unlinks them.
        w.level.m_7731_(broken, Blocks.f_50016_.m_49966_(), 3);
        assertNull(ctrl().getMultiBlockStructure());
        assertNull(clientCtrl().getMultiBlockStructure());
        for (BlockPos p : cube()) if (!p.equals(broken)) {
            assertTrue(visible(p), p.toString());
            if (!p.equals(C)) assertNull(linked(p));
        }

        w = new TestWorld("client");
        build(cube());
        form();
        // c is taken before the break, because ctrl() would then read the cleared position.
        var c = ctrl();
        w.level.m_7731_(C, Blocks.f_50016_.m_49966_(), 3);
        assertNull(c.getMultiBlockStructure());
        for (BlockPos p : cube()) if (!p.equals(C)) {
            assertTrue(visible(p), p.toString());
            assertNull(linked(p));
        }
    }

    @Test
    void structureAndStoredEntitySurviveSaveAndUpdateTag() {
        build(cube());
        form();
        CompoundTag mob = new CompoundTag();
        mob.m_128359_("entity", "minecraft:cow");
        ctrl().setStoredEntityData(mob);
        // Both tags, from m_187482_ and m_5995_, must carry the structure and the stored entity
        // through a load.
        for (CompoundTag tag : List.of(ctrl().m_187482_(), ctrl().m_5995_())) {
            var loaded = (CryostasisControllerBlockEntity) GFBlockEntityTypes.CRYOSTASIS_CONTROLLER.get().m_155264_(C, w.level.m_8055_(C));
            loaded.m_142466_(tag);
            assertEquals(ctrl().getMultiBlockStructure().blocks(), loaded.getMultiBlockStructure().blocks());
            assertEquals(ctrl().getMultiBlockStructure().max(), loaded.getMultiBlockStructure().max());
            assertEquals("minecraft:cow", loaded.getStoredEntityData().m_128461_("entity"));
        }
    }

    @Test
    void mobImprisonmentToolStoresAndReleasesTheEntity() {
        build(cube());
        form();
        // Menu slot 36 is the controller's first slot.
        var slot0 = w.player.f_36096_.f_38839_.get(36);
        var c = ctrl();
        AnimatronicEntity animatronic = GFEntityTypes.ANIMATRONIC.get().m_20615_(w.level);
        animatronic.setPassword("1234");
        for (LivingEntity mob : List.of(EntityType.f_20557_.m_20615_(w.level), animatronic)) {
            ItemStack full = capture(mob);
            // The output slot is cleared before each insert. The next test shows that an occupied
            // output slot blocks processing.
            c.setStackInSlot(1, ItemStack.f_41583_);
            slot0.m_5852_(full);
            assertEquals(EntityType.m_20613_(mob.m_6095_()).toString(), c.getStoredEntityData().m_128461_("entity"));
            assertEquals(mob.m_20148_(), c.getStoredEntityData().m_128342_("UUID"));
            // Password is stored only for the animatronic. The other mob stores an empty string.
            assertEquals(mob == animatronic ? "1234" : "", c.getStoredEntityData().m_128461_("Password"));
            assertTrue(c.getStackInSlot(0).m_41619_());
            // The tool comes back in slot 1 without its "entity" key, and the input slot empties.
            assertFalse(c.getStackInSlot(1).m_41783_().m_128441_("entity"));

            ItemStack empty = c.getStackInSlot(1);
            c.setStackInSlot(1, ItemStack.f_41583_);
            // Putting the emptied tool back in releases the entity. The stored data goes to null,
            // and the tool in slot 1 carries the UUID again.
            slot0.m_5852_(empty);
            assertNull(c.getStoredEntityData());
            assertTrue(c.getStackInSlot(0).m_41619_());
            assertEquals(mob.m_20148_(), c.getStackInSlot(1).m_41783_().m_128342_("UUID"));
            assertNull(clientCtrl().getStoredEntityData());
            // The client also drops the data, and the renderer draws no ModelPart.
            assertFalse(render(clientCtrl()).stream().anyMatch(o -> o instanceof ModelPart));
        }

        CompoundTag stored = new CompoundTag();
        c.setStoredEntityData(stored);
        ItemStack released = c.getStackInSlot(1);
        // An item that is not a tool stays in slot 0. The output and the stored data remain the
        // same objects.
        slot0.m_5852_(new ItemStack(Items.f_42415_));
        assertSame(Items.f_42415_, c.getStackInSlot(0).m_41720_());
        assertSame(released, c.getStackInSlot(1));
        assertSame(stored, c.getStoredEntityData());
    }

    @Test
    void captureToolWaitsWhileTheOutputSlotOrTheChamberIsTaken() {
        build(cube());
        form();
        var slot0 = w.player.f_36096_.f_38839_.get(36);
        var c = ctrl();
        // An occupied output slot leaves the full tool waiting in slot 0, and nothing is stored.
        c.setStackInSlot(1, new ItemStack(Items.f_42415_));
        ItemStack first = capture(EntityType.f_20557_.m_20615_(w.level));
        slot0.m_5852_(first);
        assertSame(first, c.getStackInSlot(0));
        assertSame(Items.f_42415_, c.getStackInSlot(1).m_41720_());
        assertNull(c.getStoredEntityData());

        c.setStackInSlot(0, ItemStack.f_41583_);
        c.setStackInSlot(1, ItemStack.f_41583_);
        slot0.m_5852_(first);
        CompoundTag stored = c.getStoredEntityData();
        c.setStackInSlot(1, ItemStack.f_41583_);
        ItemStack second = capture(EntityType.f_20557_.m_20615_(w.level));
        // While the chamber already holds an entity, a second full tool also waits in slot 0, and
        // the first stored data is kept.
        slot0.m_5852_(second);
        assertSame(second, c.getStackInSlot(0));
        assertSame(stored, c.getStoredEntityData());
    }

    @Test
    void rendererDrawsDecoyVisualsAndTheStoredEntity() {
        build(cube());
        form();
        AnimatronicEntity animatronic = GFEntityTypes.ANIMATRONIC.get().m_20615_(w.level);
        animatronic.setPassword("1234");
        // The tool goes straight into slot 0 through setStackInSlot. The Password still reaches
        // the client controller.
        ctrl().setStackInSlot(0, capture(animatronic));
        assertEquals("1234", clientCtrl().getStoredEntityData().m_128461_("Password"));
        var cc = clientCtrl();
        List<Object> drawn = render(cc);
        var v = cc.getCachedVisuals();
        assertEquals(27, v.size());
        // Each entry starts with four digits: x, then a two-digit y, then z. These are followed by
        // the expected visual type and the rounded yrotation. For example, "4640CONTROLLER4 -90"
        // means (4,64,0) should be CONTROLLER4 turned -90. Only 12 of the 27 positions are listed.
        String expect = "2640CONTROLLER4 0 4640CONTROLLER4 -90 2642CONTROLLER4 90 4642CONTROLLER4 180 3640CONTROLLER3 0 3641CONTROLLER2 0 "
                + "2650GLASS3 0 3650GLASS4 0 3651GHOST 0 2660TOP_FRAME2 0 3660TOP_FRAME3 0 3661TOP_FRAME1 0";
        // The split happens only at a space followed by four digits, so the space inside
        // "CONTROLLER4 0" is kept.
        for (String e : expect.split(" (?=\\d{4})")) {
            var d = v.get(new BlockPos(e.charAt(0) - '0', Integer.parseInt(e.substring(1, 3)), e.charAt(3) - '0'));
            assertEquals(e.substring(4), d.visualType.name() + " " + Math.round(d.yrotation));
        }
        List<StatesProperties> states = new ArrayList<>();
        Block decoy = GFBlocks.DECOY.get();
        for (Object o : drawn) if (o instanceof BlockState s && s.m_60713_(decoy)) states.add(s.m_61143_(DecoyBlock.States));
        // The decoy states drawn, once sorted, must equal the cached visual types, one decoy for
        // each position.
        assertEquals(v.values().stream().map(d -> d.visualType).sorted().toList(), states.stream().sorted().toList());
        assertTrue(drawn.stream().anyMatch(o -> o instanceof ModelPart));

        w.level.m_7731_(new BlockPos(2, 65, 0), Blocks.f_50016_.m_49966_(), 3);
        // Breaking a part also empties the client cache, so nothing is drawn.
        assertEquals(List.of(), render(cc));
        assertTrue(cc.getCachedVisuals().isEmpty());

        w = new TestWorld("client");
        build(List.of(C, UP));
        form();
        cc = clientCtrl();
        drawn = render(cc);
        assertEquals(StatesProperties.CONTROLLER1, cc.getCachedVisuals().get(C).visualType);
        assertEquals(StatesProperties.GLASS2, cc.getCachedVisuals().get(UP).visualType);
        // The two-block chamber draws just its two decoys, because no entity is stored.
        assertEquals(2, drawn.size());
    }

    @Test
    void toastPacketAddsASystemToastOnTheClient() {
        var toasts = mc.m_91300_().toasts;
        toasts.clear();
        var packet = new ToastToClientPacket(Component.m_237113_("Title"), Component.m_237113_("Message"));
        // The first send shows a SystemToast with the packet's title and message.
        NetworkHandler.CHANNEL.send(PacketDistributor.TRACKING_CHUNK.with(() -> null), packet);
        var toast = (SystemToast) toasts.get(0);
        assertEquals(List.of("Title", "Message"), List.of(toast.title.getString(), toast.message.getString()));
        mc.f_91074_ = null;
        // With mc.f_91074_ set to null, sending again adds no toast.
        NetworkHandler.CHANNEL.send(PacketDistributor.TRACKING_CHUNK.with(() -> null), packet);
        assertEquals(1, toasts.size());
    }
}
