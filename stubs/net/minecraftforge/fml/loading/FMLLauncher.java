// Stand-in for Forge's mod loader (net.minecraftforge.fml.loading.FMLLauncher): only what goofbergmod needs, done plainly.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import com.buuz135.industrial.item.MobImprisonmentToolItem;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FMLLauncher {
    private static final List<Registry<?>> REGISTRIES = List.of(ForgeRegistries.FLUID_TYPES, ForgeRegistries.BLOCKS, ForgeRegistries.FLUIDS,
            ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.MENU_TYPES);
    private static boolean loaded;

    public static void main(String[] args) {
        load(args[0]);
        for (Registry<?> registry : REGISTRIES)
            for (var id : registry.getKeys())
                if (id.m_135827_().equals("goofbergmod")) System.out.println(registry.name + ": " + id);
    }

    public static synchronized void load(String side) {
        if (loaded) return;
        loaded = true;
        try {
            start(side);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void start(String side) throws Exception {
        ModList.get().loaded.addAll(List.of("goofbergmod", "computercraft"));
        ClassLoader loader = FMLLauncher.class.getClassLoader();
        for (String holder : List.of("world.level.block.Blocks", "world.item.Items", "world.entity.EntityType", "world.effect.MobEffects"))
            Class.forName("net.minecraft." + holder, true, loader);
        boolean client = side.equals("client");
        if (client) new Minecraft(new File(System.getProperty("goofbergmod.gameDir", "run")));
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = new ArrayList<>();
        // Every class file beside mods.toml is loaded, uninitialised, to find its annotations,
        // whereas Forge reads them from its scan data.
        for (String name : classNames(loader.getResource("META-INF/mods.toml")))
            classes.add(Class.forName(name, false, loader));
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the side and the bus are checked here; Forge also matches the subscriber's
            // modid.
            if (sub != null && Arrays.asList(sub.value()).contains(dist))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (Registry<?> registry : REGISTRIES) modBus.post(new RegisterEvent(registry));
        ForgeRegistries.ITEMS.register(new ResourceLocation("industrialforegoing", "mob_imprisonment_tool"), new MobImprisonmentToolItem(new Item.Properties()));
        modBus.post(new EntityAttributeCreationEvent());
        // Events go out one by one on the calling thread, and enqueueWork runs its work at once,
        // whereas Forge runs mod setup in parallel and defers enqueued work.
        modBus.post(new FMLCommonSetupEvent());
        if (client) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    private static List<String> classNames(URL modsToml) throws Exception {
        Stream<String> paths;
        if (modsToml.getProtocol().equals("jar")) {
            paths = ((JarURLConnection) modsToml.openConnection()).getJarFile().stream().map(e -> e.getName());
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            paths = Files.walk(root).map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'));
        }
        return paths.filter(p -> p.endsWith(".class") && !p.contains("module-info"))
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
    }
}
