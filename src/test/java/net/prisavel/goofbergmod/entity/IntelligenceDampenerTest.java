/*
 * Tests the intelligence-dampener pieces: the effect that sets and clears a ForceNoAi flag in
 * persistent data, the living-tick handler that turns the flag or the fluid into a stopped mob or
 * a slowed player, the dart and its cloud, the fluid's linked parts, and the entity searcher with
 * its Fuel and FindingEntity tags. Each test uses a fresh server-side TestWorld and drives
 * behaviour by posting events on the static Forge bus or by calling item and entity callbacks
 * directly. Since that bus is shared by all tests, the cloud test checks it leaves no listener
 * behind.
 */
package net.prisavel.goofbergmod.entity;

import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.block.Blocks;
import net.prisavel.goofbergmod.effect.Effects;
import net.prisavel.goofbergmod.fluid.FluidTypes;
import net.prisavel.goofbergmod.fluid.Fluids;
import net.prisavel.goofbergmod.item.Items;
import net.prisavel.goofbergmod.item.ModCreativeModeTab;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.EventBus;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IntelligenceDampenerTest {
    private final TestWorld w = new TestWorld("server");

    /**
     * Adds the mob to the level as well as positioning it, so level-wide searches by the cloud and
     * the searcher can find it.
     */
    private static Mob cow(Level level, double x, double y, double z) {
        Mob cow = EntityType.f_20557_.m_20615_(level);
        cow.m_6034_(x, y, z);
        level.m_7967_(cow);
        return cow;
    }

    private static void tick(LivingEntity e) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(e));
    }

    private static MobEffectInstance dampened(LivingEntity e) {
        return e.m_21124_(Effects.INTELLIGENCE_DAMPENER_EFFECT.get());
    }

    @Test
    void effectSetsAndClearsForceNoAi() {
        Mob cow = cow(w.level, 3, 64, 3);
        cow.m_7292_(new MobEffectInstance(Effects.INTELLIGENCE_DAMPENER_EFFECT.get(), 100, 0));
        assertTrue(cow.getPersistentData().m_128471_("ForceNoAi"));
        cow.m_21195_(Effects.INTELLIGENCE_DAMPENER_EFFECT.get());
        assertFalse(cow.getPersistentData().m_128471_("ForceNoAi"));
    }

    @Test
    void serverTickStopsDampenedMobsSlowsPlayersAndHonoursTheFluid() {
        Mob cow = cow(w.level, 3, 64, 3);
        cow.getPersistentData().m_128379_("ForceNoAi", true);
        tick(cow);
        assertTrue(cow.m_21525_());
        w.player.getPersistentData().m_128379_("ForceNoAi", true);
        tick(w.player);
        // A flagged player is expected to get the f_19597_ effect with the values 1 and 500
        // instead of being stopped.
        MobEffectInstance slow = w.player.m_21124_(MobEffects.f_19597_);
        assertEquals(1, slow.m_19564_());
        assertEquals(500, slow.m_19557_());

        Mob wader = cow(w.level, 5.5, 64, 5.5);
        // The wader at 5.5, 64, 5.5 stands in the fluid block at 5, 64, 5 and is stopped with no
        // flag; moved to 8.5, 8.5 it is outside, and the next tick must release it, as it must the
        // cow whose flag is cleared.
        TestWorld.place(w.level, new BlockPos(5, 64, 5), Blocks.INTELLIGENCE_DAMPENER_FLUID_BLOCK.get());
        tick(wader);
        assertTrue(wader.m_21525_());
        wader.m_6034_(8.5, 64, 8.5);
        tick(wader);
        assertFalse(wader.m_21525_());
        cow.getPersistentData().m_128379_("ForceNoAi", false);
        tick(cow);
        assertFalse(cow.m_21525_());

        Mob commanded = cow(w.level, 10.5, 64, 10.5);
        // A mob stopped through m_21557_(true), with neither flag nor fluid, must stay stopped, so
        // the handler does not release every unflagged mob.
        commanded.m_21557_(true);
        tick(commanded);
        assertTrue(commanded.m_21525_());

        // A flagged mob in a separately built Level(true) must not be stopped, so the handler does
        // not act on every level.
        Mob remote = cow(new Level(true), 0, 64, 0);
        remote.getPersistentData().m_128379_("ForceNoAi", true);
        tick(remote);
        assertFalse(remote.m_21525_());
    }

    @Test
    void dartItemThrowsADartTheWayThePlayerLooks() {
        Item item = Items.INTELLIGENCE_DAMPENER_DART.get();
        w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        // After m_146922_(90) the dart must travel along negative x at 1.5, the way the turned
        // player looks, and one dart leaves the stack of two.
        w.player.m_146922_(90);
        item.m_7203_(w.level, w.player, InteractionHand.MAIN_HAND);
        // The dart is the level's first entity because the player is never added to the level in
        // this test.
        IntelligenceDampenerDartEntity dart = (IntelligenceDampenerDartEntity) w.level.entities.get(0);
        assertEquals(0.5, dart.m_20185_(), 1e-9);
        assertEquals(0, dart.m_20184_().m_82554_(new Vec3(-1.5, 0, 0)), 1e-6);
        assertEquals(1, w.player.m_21205_().m_41613_());
    }

    @Test
    void dartOnABlockLeavesACloudDampeningWithinThreeBlocksUntilItIsGone() {
        IntelligenceDampenerDartEntity dart = new IntelligenceDampenerDartEntity(w.level, w.player);
        w.level.m_7967_(dart);
        Mob near = cow(w.level, 22.5, 64, 0.5), far = cow(w.level, 26.5, 64, 0.5);
        BlockPos hit = new BlockPos(20, 64, 0);
        // Counted first so the end of the test can prove the cloud leaves no listener on the
        // static bus once it is discarded.
        int listeners = ((EventBus) MinecraftForge.EVENT_BUS).listeners.size();
        // Hitting the top of block 20, 64, 0 must remove the dart and leave a cloud at that
        // block's centre.
        dart.m_8060_(new BlockHitResult(Vec3.m_82512_(hit), Direction.UP, hit, false));
        assertFalse(dart.m_6084_());
        AreaEffectCloud cloud = (AreaEffectCloud) w.level.entities.stream().filter(e -> e instanceof AreaEffectCloud).findFirst().orElseThrow();
        assertEquals(new Vec3(20.5, 64.5, 0.5), cloud.m_20182_());
        // The near cow at x 22.5 is 2 from the centre at 20.5, within three, and gets 500 ticks;
        // the far one at 26.5 is 6 away and gets nothing.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        assertEquals(500, dampened(near).m_19557_());
        assertNull(dampened(far));
        cloud.m_146870_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        assertEquals(listeners, ((EventBus) MinecraftForge.EVENT_BUS).listeners.size());
    }

    @Test
    void dartOnALivingEntityDampensItFor1000Ticks() {
        Mob cow = cow(w.level, 3, 64, 3);
        // A dart with no owner hitting the cow directly gives 1000 ticks, twice the cloud's 500.
        new IntelligenceDampenerDartEntity(w.level, 0, 64, 0).m_5790_(new EntityHitResult(cow));
        assertEquals(1000, dampened(cow).m_19557_());
    }

    @Test
    void fluidPartsAreJoined() {
        var source = Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID.get();
        var flowing = Fluids.FLOWING_INTELLIGENCE_DAMPENER_FLUID.get();
        assertSame(source, ((BucketItem) Items.INTELLIGENCE_DAMPENER_FLUID_BUCKET.get()).getFluid());
        assertSame(Items.INTELLIGENCE_DAMPENER_FLUID_BUCKET.get(), flowing.m_6859_());
        LiquidBlock block = Blocks.INTELLIGENCE_DAMPENER_FLUID_BLOCK.get();
        assertSame(block, flowing.m_76145_().m_76188_().m_60734_());
        assertSame(source, block.getFluid());
        assertSame(source, flowing.m_5615_());
        assertSame(flowing, source.m_5613_());
        assertSame(FluidTypes.INTELLIGENCE_DAMPENER_FLUID_TYPE.get(), source.getFluidType());
    }

    private ItemStack holdSearcher() {
        ItemStack searcher = new ItemStack(Items.ENTITY_SEARCHER.get());
        w.player.m_21008_(InteractionHand.MAIN_HAND, searcher);
        return searcher;
    }

    private void inventoryTick(ItemStack searcher, ItemStack offHand) {
        w.player.m_21008_(InteractionHand.OFF_HAND, offHand);
        searcher.m_41720_().m_6883_(searcher, w.level, w.player, 0, true);
    }

    @Test
    void searcherShowsItsStateAndTakesTheTargetFromARenamedNameTag() {
        ItemStack searcher = holdSearcher();
        ItemStack tag = new ItemStack(net.minecraft.world.item.Items.f_42516_).m_41714_(Component.m_237113_("goofbergmod:animatronic"));
        // Before m_20260_(true) the callback only shows its state on the action bar, zero fuel and
        // no target yet; after it the tag's custom name becomes the target.
        inventoryTick(searcher, tag);
        assertEquals("Fuel:0, Finding: ", w.player.actionBarMessages.get(0).getString());
        w.player.m_20260_(true);
        inventoryTick(searcher, tag);
        assertEquals("goofbergmod:animatronic", searcher.m_41783_().m_128461_("FindingEntity"));
    }

    @Test
    void searcherBurnsTheOffHandStackOnlyWhenItIsFuel() {
        ItemStack searcher = holdSearcher();
        w.player.m_20260_(true);
        ItemStack diamonds = new ItemStack(net.minecraft.world.item.Items.f_42415_, 8);
        // Eight diamonds are not fuel, so fuel stays 0 and the same stack stays in hand; eight of
        // the other item give 12800, 1600 each, and empty the off hand.
        inventoryTick(searcher, diamonds);
        assertEquals(0, searcher.m_41783_().m_128451_("Fuel"));
        assertSame(diamonds, w.player.m_21206_());
        inventoryTick(searcher, new ItemStack(net.minecraft.world.item.Items.f_42413_, 8));
        assertEquals(12800, searcher.m_41783_().m_128451_("Fuel"));
        assertTrue(w.player.m_21206_().m_41619_());
    }

    @Test
    void searcherMakesItsTargetsWithin50BlocksGlowWhenFuelled() {
        ItemStack searcher = holdSearcher();
        w.level.m_7967_(w.player);
        searcher.m_41784_().m_128359_("FindingEntity", "minecraft:cow");
        searcher.m_41784_().m_128405_("Fuel", 12800);
        Mob near = cow(w.level, 40.5, 64, 0.5), far = cow(w.level, 60.5, 64, 0.5);
        searcher.m_41720_().m_7203_(w.level, w.player, InteractionHand.MAIN_HAND);
        // One use drops 12800 fuel to 800, a cost of 12000.
        assertEquals(800, searcher.m_41783_().m_128451_("Fuel"));
        assertTrue(w.player.m_36335_().m_41519_(searcher.m_41720_()));
        // The cow at x 40.5 is within 50 blocks and glows for 600 ticks; the one at 60.5 is
        // beyond, and the player gets nothing.
        assertEquals(600, near.m_21124_(MobEffects.f_19619_).m_19557_());
        assertNull(far.m_21124_(MobEffects.f_19619_));
        assertNull(w.player.m_21124_(MobEffects.f_19619_));

        // With 119 fuel, far below that cost, a use must not reach even a cow next to the origin.
        searcher.m_41784_().m_128405_("Fuel", 119);
        Mob other = cow(w.level, 0.5, 63.5, 0.5);
        searcher.m_41720_().m_7203_(w.level, w.player, InteractionHand.MAIN_HAND);
        assertNull(other.m_21124_(MobEffects.f_19619_));
    }

    @Test
    void craftingTheSearcherSetsItToFindCows() {
        ItemStack diamond = new ItemStack(net.minecraft.world.item.Items.f_42415_);
        w.player.m_21008_(InteractionHand.MAIN_HAND, diamond);
        ItemStack crafted = new ItemStack(Items.ENTITY_SEARCHER.get());
        // Crafting sets the cow target on the new stack and must leave the diamond in the main
        // hand untouched and without a tag.
        crafted.m_41720_().m_7836_(crafted, w.level, w.player);
        assertEquals("minecraft:cow", crafted.m_41783_().m_128461_("FindingEntity"));
        assertNull(diamond.m_41783_());
        assertSame(diamond, w.player.m_21205_());
    }

    @Test
    void creativeTabIconIsTheSearcher() {
        assertSame(Items.ENTITY_SEARCHER.get(), ModCreativeModeTab.GOOFBERGMOD_TAB.m_40787_().m_41720_());
    }
}
