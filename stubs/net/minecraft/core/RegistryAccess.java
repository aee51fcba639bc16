// Stand-in for Minecraft's RegistryAccess: the game's data registries; here the damage types.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
	public static final RegistryAccess INSTANCE = new RegistryAccess();
	private final Registry<DamageType> damageTypes = new Registry<>(RegistryAccess::loadDamageType);

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		if ((Object) key == Registries.f_268580_)
			return (Registry<E>) damageTypes;
		throw new IllegalStateException("Missing registry: " + key);
	}

	/** The game's own damage types, and every data/<ns>/damage_type/<path>.json on the class path. */
	private static DamageType loadDamageType(ResourceKey<DamageType> key) {
		// Game types get their path as message id here, whereas the game's ids differ, such as
		// inFire for in_fire.
		if (DamageTypes.KEYS.contains(key))
			return new DamageType(key.m_135782_().m_135815_());
		String path = "data/" + key.m_135782_().m_135827_() + "/damage_type/" + key.m_135782_().m_135815_() + ".json";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			// Only message_id is read; the game parses the whole damage type JSON, exhaustion and
			// scaling included.
			Matcher id = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!id.find())
				throw new IllegalStateException("No message_id in " + path);
			return new DamageType(id.group(1));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
