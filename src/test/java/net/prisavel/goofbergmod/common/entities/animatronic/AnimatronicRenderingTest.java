/*
 * Checks how the animatronic entity is rendered with its skin and held items. One world and one
 * Minecraft are shared by all tests, so entities added by earlier tests stay in the client level.
 * setUp writes two blank 64×64 PNGs, steve and alex, into a skins folder. A recording buffer
 * source logs each render type requested and each draw, so the tests can assert the exact order:
 * base model, then skin layer, then held items. Tests render 40 frames before expecting the loaded
 * skin, and expect the fallback skin at once for a missing file.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.TestWorld;
import net.prisavel.goofbergmod.common.entities.GFModelLayers;
import net.prisavel.goofbergmod.common.setup.GFEntityTypes;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnimatronicRenderingTest {
    private static final List<String> PARTS = List.of("head", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    private static TestWorld world;
    private static Minecraft mc;
    private static Path skins, steve, created;

    @BeforeAll
    static void setUp() throws Exception {
        world = new TestWorld("client");
        mc = Minecraft.m_91087_();
        skins = mc.f_91069_.toPath().toAbsolutePath().resolve("goofbergmod/skins");
        steve = skins.resolve("steve.png");
        // created walks up from steve.png to the highest path that does not exist yet. If the
        // skins folder already exists, it stays at steve.png, and teardown removes only the files.
        created = steve;
        while (!Files.exists(created.getParent())) created = created.getParent();
        Files.createDirectories(skins);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", steve.toFile());
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", skins.resolve("alex.png").toFile());
    }

    @AfterAll
    static void tearDown() throws Exception {
        Files.deleteIfExists(skins.resolve("alex.png"));
        // alex.png is deleted first so that the skins folder is empty when the loop reaches it.
        // The loop then deletes upward until it leaves created.
        for (Path p = steve; p.startsWith(created); p = p.getParent()) Files.deleteIfExists(p);
    }

    private static AnimatronicEntity animatronic() {
        // The entity is built on and added to the client level.
        AnimatronicEntity e = GFEntityTypes.ANIMATRONIC.get().m_20615_(world.clientLevel());
        world.clientLevel().m_7967_(e);
        return e;
    }

    @SuppressWarnings("unchecked")
    private static EntityRenderer<AnimatronicEntity> freshRenderer() {
        return (EntityRenderer<AnimatronicEntity>) EntityRenderers.PROVIDERS.get(GFEntityTypes.ANIMATRONIC.get())
                .create(new EntityRendererProvider.Context(mc.m_167973_(), new ItemInHandRenderer()));
    }

    private static List<Object> render(Consumer<MultiBufferSource> call) {
        List<Object> log = new ArrayList<>();
        VertexConsumer recorder = new VertexConsumer() {
            @Override
            public void draw(Object... what) {
                // Model parts are logged by name. Any other draw is logged with all its arguments
                // as a list.
                log.add(what[0] instanceof ModelPart p ? p.getName() : List.of(what));
            }
        };
        // Every buffer request first logs the render type, then hands back the recorder.
        call.accept(t -> {
            log.add(t);
            return recorder;
        });
        return log;
    }

    private static List<Object> render(EntityRenderer<AnimatronicEntity> r, AnimatronicEntity e) {
        return render(b -> r.m_7392_(e, 0, 0, new PoseStack(), b, 15728880));
    }

    @Test
    void rendererAndLayersAreRegisteredAndDrawModelThenBothLayers() {
        assertTrue(EntityModelSet.LAYERS.keySet().containsAll(List.of(GFModelLayers.ANIMATRONIC_ENTITY_LAYER,
                GFModelLayers.ANIMATRONIC_SKIN_LAYER, GFModelLayers.ANIMATRONIC_SKIN_LAYER_SLIM)));
        AnimatronicEntity e = animatronic();
        e.setSkinLayerName("steve");
        ItemStack diamond = new ItemStack(Items.f_42415_);
        e.setMainHandItemCustom(diamond);
        List<Object> log = render(b -> mc.m_91290_().m_114384_(e, 0.5, 64, 0.5, 0, 0, new PoseStack(), b, 15728880));

        var renderer = (LivingEntityRenderer<?, ?>) mc.m_91290_().m_114382_(e);
        assertInstanceOf(AnimatronicEntityRenderer.class, renderer);
        assertInstanceOf(AnimatronicModel.class, renderer.m_7200_());
        // The layers are the skin layer followed by the held-item layer.
        assertEquals(List.of(AnimatronicSkinLayer.class, AnimatronicHeldItemLayer.class), renderer.layers.stream().map(Object::getClass).toList());
        // There are 16 entries: the base type, 6 parts, the skin type, 6 parts, the item type, and
        // one item draw whose first argument is the held stack.
        assertEquals(16, log.size());
        assertEquals(RenderType.m_110458_(PrisavelMod.getRL("textures/entity/animatronic.png")), log.get(0));
        assertEquals(PARTS, log.subList(1, 7));
        assertEquals("entity_translucent", ((RenderType) log.get(7)).name());
        assertEquals(PARTS, log.subList(8, 14));
        assertEquals("item", ((RenderType) log.get(14)).name());
        assertSame(diamond, ((List<?>) log.get(15)).get(0));
    }

    @Test
    void skinFileIsLoadedIntoADynamicTextureAndDrawnFromThe41stFrame() {
        AnimatronicEntity e = animatronic();
        e.setSkinLayerName("steve");
        EntityRenderer<AnimatronicEntity> r = freshRenderer();
        for (int frame = 1; frame <= 40; frame++) render(r, e);
        RenderType skin = null;
        for (int frame = 41; frame <= 60; frame++) {
            List<Object> log = render(r, e);
            // The first skin type seen is then expected unchanged for frames 41 to 60.
            if (skin == null) skin = (RenderType) log.get(7);
            assertEquals(skin, log.get(7));
            assertEquals(PARTS, log.subList(8, 14));
        }
        ResourceLocation texture = skin.texture();
        assertEquals(RenderType.m_110473_(texture), skin);
        // The skin is a dynamic texture whose id starts with the lower-case skin name. Its image
        // keeps the file's 64×64 size.
        assertTrue(texture.toString().startsWith("minecraft:dynamic/prisavel_skin_steve_"), texture.toString());
        DynamicTexture dynamic = mc.m_91097_().textures.get(texture);
        assertEquals(64, dynamic.image.m_84982_());
        assertEquals(64, dynamic.image.m_85084_());
    }

    @Test
    void twoAnimatronicsEachSettleOnTheirOwnSkinPosedLikeTheirModel() {
        AnimatronicEntity steveBot = animatronic(), alexBot = animatronic();
        steveBot.setSkinLayerName("steve");
        alexBot.setSkinLayerName("alex");
        // Only steveBot gets m_5616_(30). One renderer serves both bots, yet each ends up with its
        // own texture.
        steveBot.m_5616_(30);
        EntityRenderer<AnimatronicEntity> r = freshRenderer();
        for (int frame = 1; frame <= 40; frame++) {
            render(r, steveBot);
            render(r, alexBot);
        }
        for (int frame = 41; frame <= 50; frame++) {
            assertTrue(((RenderType) render(r, steveBot).get(7)).texture().toString().startsWith("minecraft:dynamic/prisavel_skin_steve_"));
            assertTrue(((RenderType) render(r, alexBot).get(7)).texture().toString().startsWith("minecraft:dynamic/prisavel_skin_alex_"));
        }
        List<Float> headYaws = new ArrayList<>();
        VertexConsumer recorder = new VertexConsumer() {
            @Override
            public void draw(Object... what) {
                if (what[0] instanceof ModelPart p && p.getName().equals("head")) headYaws.add(p.f_104204_);
            }
        };
        r.m_7392_(steveBot, 0, 0, new PoseStack(), t -> recorder, 15728880);
        // The head is drawn twice, by the model and by the skin layer, both with the same 30° in
        // radians. This shows the layer copies the model's pose.
        assertEquals(List.of((float) Math.toRadians(30), (float) Math.toRadians(30)), headYaws);
    }

    @Test
    void noSkinNameDrawsNoSkinAndMissingFileGivesTheDefaultSkinAtOnce() throws Exception {
        AnimatronicEntity e = animatronic();
        EntityRenderer<AnimatronicEntity> r = freshRenderer();
        // With no skin name there are 7 entries: the base type and 6 parts, with no skin layer.
        assertEquals(7, render(r, e).size());

        e.setSkinLayerName("Nobody");
        int textures = mc.m_91097_().textures.size();
        RenderType fallback = RenderType.m_110473_(PrisavelMod.getRL("textures/entity/character.png"));
        // The missing "Nobody" file gives character.png on the very first frame.
        assertEquals(fallback, render(r, e).get(7));
        // The shared executor is shut down and drained, so no pending background load can change
        // the frames checked next.
        Util.m_183991_().shutdown();
        assertTrue(Util.m_183991_().awaitTermination(30, TimeUnit.SECONDS));
        for (int frame = 2; frame <= 45; frame++) assertEquals(fallback, render(r, e).get(7));
        // The texture count stays the same, and no lower-case nobody.png or nobody.json is
        // written.
        assertEquals(textures, mc.m_91097_().textures.size());
        assertFalse(Files.exists(skins.resolve("nobody.png")));
        assertFalse(Files.exists(skins.resolve("nobody.json")));
    }

    @Test
    void heldItemsAreDrawnInTheirHands() {
        AnimatronicEntity e = animatronic();
        EntityRenderer<? super AnimatronicEntity> r = mc.m_91290_().m_114382_(e);
        assertEquals(7, render(b -> r.m_7392_(e, 0, 0, new PoseStack(), b, 15728880)).size());

        ItemStack main = new ItemStack(Items.f_42415_), off = new ItemStack(Items.f_42413_);
        e.setMainHandItemCustom(main);
        e.setOffHandItemCustom(off);
        List<Object> log = render(b -> r.m_7392_(e, 0, 0, new PoseStack(), b, 15728880));
        // After the 7 base entries, only item draws are lists. Main hand uses
        // THIRD_PERSON_RIGHT_HAND and off hand uses THIRD_PERSON_LEFT_HAND, in that order.
        assertEquals(List.of(List.of(main, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND), List.of(off, ItemDisplayContext.THIRD_PERSON_LEFT_HAND)),
                log.subList(7, log.size()).stream().filter(o -> o instanceof List).toList());
    }
}
