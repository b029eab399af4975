// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Finds the mods on the class path by their META-INF/mods.toml, constructs each @Mod class with a mod
 * event bus, registers the @Mod.EventBusSubscriber classes of the mod, and posts the loading events.
 */
public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static Dist loaded;

	/** Loads the mods once for this process, as a client (with its Minecraft) or a dedicated server. */
	public static synchronized void load(Dist dist) {
		if (loaded != null)
			return;
		loaded = dist;
		try {
			Minecraft mc = dist == Dist.CLIENT ? new Minecraft() : null;
			EventBus modBus = new EventBus();
			new FMLJavaModLoadingContext(modBus);
			List<Class<?>> classes = new ArrayList<>();
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
				List<String> ids = modIds(toml);
				List<Class<?>> found = classesBeside(toml);
				for (Class<?> c : found)
					if (c.isAnnotationPresent(Mod.class) && ids.contains(c.getAnnotation(Mod.class).value())) {
						Constructor<?> ctor = c.getDeclaredConstructor();
						ctor.setAccessible(true);
						ctor.newInstance();
						classes.addAll(found);
						System.out.println("Loaded mod " + c.getAnnotation(Mod.class).value());
					}
			}
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
				// The subscriber's modid is never read; the class joins a bus only through the mod
				// whose mods.toml sits beside it, unlike Forge, which uses modid.
				if (s != null && Arrays.asList(s.value()).contains(dist))
					(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
			// One RegisterEvent is posted for all registries, unlike Forge, which posts one per
			// registry.
			modBus.post(new RegisterEvent());
			modBus.post(new EntityAttributeCreationEvent());
			FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
			modBus.post(setup);
			// Enqueued work runs here on the calling thread, right after all listeners return,
			// unlike Forge, which defers it to the main thread.
			setup.work.forEach(Runnable::run);
			if (mc != null) {
				modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.layers));
				Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
				modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
				providers.forEach((type, provider) -> mc.renderers.put(type, provider.create(new EntityRendererProvider.Context(mc.layers))));
				modBus.post(new FMLClientSetupEvent());
			}
		} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	private static List<String> modIds(URL toml) throws IOException {
		List<String> ids = new ArrayList<>();
		try (InputStream in = toml.openStream()) {
			// Ids come from a regex over the raw text, not a TOML parse, so any matching line
			// counts.
			Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			while (m.find())
				ids.add(m.group(1));
		}
		return ids;
	}

	/** Every class in the folder or jar that holds the mods.toml. */
	private static List<Class<?>> classesBeside(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (!name.endsWith("module-info.class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
		return classes;
	}
}
