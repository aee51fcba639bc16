// Stand-in for Minecraft's Registry: hands out holders by key, and throws for an unknown key as the game does.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new ConcurrentHashMap<>();
	private final Function<ResourceKey<T>, T> lookup;

	/** The lookup gives the value for a key, or null when the registry does not hold it. */
	public Registry(Function<ResourceKey<T>, T> lookup) {
		this.lookup = lookup;
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		return holders.computeIfAbsent(key, k -> {
			T value = lookup.apply(k);
			if (value == null)
				throw new IllegalStateException("Missing key in registry: " + k);
			return new Holder.Reference<>(k, value);
		});
	}
}
