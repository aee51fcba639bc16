// Stand-in for Forge's ForgeRegistry: the values stored under "namespace:path", in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new ConcurrentHashMap<>();
	private final ResourceKey<Registry<V>> key;
	/**
	 * Values sit in a plain insertion-ordered map with no numeric ids, aliases, tags or freezing,
	 * unlike Forge's registries, which keep all of these.
	 */
	protected final Map<ResourceLocation, V> values = new LinkedHashMap<>();

	protected ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	@SuppressWarnings("unchecked")
	public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
		return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}

	static <V> ForgeRegistry<V> add(ForgeRegistry<V> registry) {
		BY_KEY.put(registry.key, registry);
		return registry;
	}

	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	public synchronized V getValue(ResourceLocation id) {
		return values.get(id);
	}

	public synchronized ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		return null;
	}

	public synchronized Set<ResourceLocation> getKeys() {
		return new LinkedHashSet<>(values.keySet());
	}

	public synchronized void register(ResourceLocation id, V value) {
		if (values.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key);
		values.put(id, value);
	}
}
