// Stand-in for Forge's mod loader: builds the @Mod class, registers its subscribers, posts the loading events.
package net.minecraftforge.fml;

import java.io.*;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ModLoader {
    public final IEventBus modBus = new EventBus();
    public final ModLoadingContext context;
    public final Map<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>> patchedRenderers = new HashMap<>();

    private ModLoader() { context = new ModLoadingContext(); new FMLJavaModLoadingContext(modBus); }

    public static ModLoader load(Class<?> modClass) throws ReflectiveOperationException, IOException, URISyntaxException {
        ModLoader loader = new ModLoader();
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : loader.modBus).register(type);
            }
        }
        // Posts Loading for each registered config without reading a file, while Forge posts it
        // when the file loads.
        for (ModConfig config : loader.context.configs) {
            loader.modBus.post(new ModConfigEvent.Loading(config));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        loader.modBus.post(setup);
        setup.runEnqueuedWork();
        loader.modBus.post(new EntityAttributeModificationEvent());
        loader.modBus.post(new EntityPatchRegistryEvent(EpicFightCapabilities.ENTITY_PATCHES));
        if (FMLEnvironment.dist == Dist.CLIENT) {
            PatchedRenderersEvent.Add renderers = new PatchedRenderersEvent.Add(new EntityRendererProvider.Context());
            loader.modBus.post(renderers);
            renderers.providers.forEach((type, provider) -> loader.patchedRenderers.put(type, provider.apply(type)));
        }
        return loader;
    }

    /** The mod's classes: every class in the @Mod class's package and below, where it was loaded from. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
