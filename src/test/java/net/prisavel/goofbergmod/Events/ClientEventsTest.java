/*
 * Client-side checks. Both intelligence dampener fluids must sit on the translucent layer, and the
 * dart must be drawn by a ThrownItemRenderer. A living tick event posted on the Forge bus must act
 * on the ForceNoAi flag.
 */
package net.prisavel.goofbergmod.Events;

import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.entity.Entities;
import net.prisavel.goofbergmod.fluid.Fluids;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientEventsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own client-side TestWorld.
     */
    private final TestWorld w = new TestWorld("client");

    @Test
    void clientPutsTheFluidsOnTheTranslucentLayerAndDrawsTheDartAsAThrownItem() {
        assertEquals("translucent", ItemBlockRenderTypes.FLUIDS.get(Fluids.SOURCE_INTELLIGENCE_DAMPENER_FLUID.get()).name());
        assertEquals("translucent", ItemBlockRenderTypes.FLUIDS.get(Fluids.FLOWING_INTELLIGENCE_DAMPENER_FLUID.get()).name());
        var dart = Entities.INTELLIGENCE_DAMPENER_DART.get().m_20615_(w.clientLevel());
        assertInstanceOf(ThrownItemRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(dart));
    }

    /**
     * A cow marked ForceNoAi in its persistent data must report m_21525_ true after a single
     * LivingTickEvent.
     */
    @Test
    void serverEventsRunOnTheIntegratedServer() {
        Mob cow = EntityType.f_20557_.m_20615_(w.level);
        cow.getPersistentData().m_128379_("ForceNoAi", true);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(cow));
        assertTrue(cow.m_21525_());
    }
}
