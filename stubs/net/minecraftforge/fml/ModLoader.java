// Stand-in for what FML does when the game starts: finds one mod, constructs it and sets it up, on a client with its integrated server.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static final Map<String, ModLoader> LOADED = new HashMap<>();
	public final IEventBus modEventBus = new IEventBus();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new LinkedHashMap<>();
	public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();

	/** Loads the mod once; later calls give the same loaded mod. */
	public static synchronized ModLoader load(String modId) {
		ModLoader loaded = LOADED.get(modId);
		if (loaded == null) {
			loaded = new ModLoader();
			try {
				loaded.start(modId);
			} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
				throw new IllegalStateException("Mod " + modId + " failed to load", e);
			}
			LOADED.put(modId, loaded);
		}
		return loaded;
	}

	private void start(String modId) throws ReflectiveOperationException, IOException, URISyntaxException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL declaration = null;
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			try (InputStream in = url.openStream()) {
				String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// Matches the modId line with a regex rather than parsing TOML, and a later
				// matching file replaces an earlier one.
				if (Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"").matcher(toml).find())
					declaration = url;
			}
		}
		if (declaration == null)
			throw new IllegalStateException("Mod " + modId + " is not declared in any META-INF/mods.toml");
		List<Class<?>> classes = new ArrayList<>();
		for (String name : classNamesBeside(declaration))
			classes.add(Class.forName(name, false, loader));
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modEventBus));
		modClass.getConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Registers only the subscribers whose sides include CLIENT, as FML does on a physical
			// client.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(c);
		}
		// Fires RegisterEvent only for these six registries, in this order, while Forge fires it
		// for every registry.
		for (ResourceKey<?> registry : List.of(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(), Registries.f_279569_,
				ForgeRegistries.MOB_EFFECTS.getRegistryKey(), ForgeRegistries.PARTICLE_TYPES.getRegistryKey()))
			modEventBus.post(new RegisterEvent((ResourceKey) registry));
		// No client setup event follows, though Forge posts one on a client.
		modEventBus.post(new FMLCommonSetupEvent());
		modEventBus.post(new RegisterKeyMappingsEvent(keyMappings));
		modEventBus.post(new RegisterParticleProvidersEvent(particleProviders));
		// Builds only these five tabs, and only once, at load.
		for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256776_, CreativeModeTabs.f_256797_, CreativeModeTabs.f_256839_, CreativeModeTabs.f_256968_)) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			modEventBus.post(event);
			tabContents.put(tab, event.getEntries());
		}
	}

	/** The classes in the class-path folder or jar that holds this mods.toml. */
	private static List<String> classNamesBeside(URL declaration) throws IOException, URISyntaxException {
		List<String> files = new ArrayList<>();
		if (declaration.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) declaration.openConnection()).getJarFile()) {
				jar.stream().forEach(entry -> files.add(entry.getName()));
			}
		} else {
			Path root = Path.of(declaration.toURI()).getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				walk.forEach(p -> files.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
			}
		}
		return files.stream().filter(f -> f.endsWith(".class") && !f.endsWith("-info.class")).map(f -> f.substring(0, f.length() - 6).replace('/', '.')).toList();
	}

	/** One server tick: START, the levels' tick, then END on the game's bus. */
	public static void serverTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		ServerLevel.tickLoaded();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** One client tick: START then END on the game's bus. */
	public static void clientTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
