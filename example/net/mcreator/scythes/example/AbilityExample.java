/*
 * Builds a bare server level in memory, puts a player and a mob in it, and calls the chosen item's
 * use hook directly rather than going through a client click. Abilities that play out over time
 * only finish because the loop drives ModLoader.serverTick, which lets ScythesMod's queued server
 * work run. The printout is then read from the mob, from the player's inventory and cooldowns, and
 * from the sounds and particles the level recorded. ModLoader.load has to run first, because the
 * item registry is filled by loading.
 */
package net.mcreator.scythes.example;

import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the host's part once: loads the mod, has a survival player with one soul use the item
 * named by the first argument (default borealscythe) facing a mob the second argument's blocks
 * ahead (default 5), runs 40 server ticks and prints what changed.
 */
public class AbilityExample {
	public static void main(String[] args) throws Exception {
		String itemName = args.length > 0 ? args[0] : "borealscythe";
		// A second argument that is not a number makes parseDouble throw before anything loads. A
		// negative one moves the mob to a lower z than the player.
		double distance = args.length > 1 ? Double.parseDouble(args[1]) : 5;
		ModLoader.load("scythes");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("scythes", itemName));
		if (item == null)
			throw new IllegalArgumentException("No item scythes:" + itemName);
		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "example"));
		player.m_6034_(0.5, 0, 0.5);
		player.m_6853_(true);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		player.m_150109_().m_36054_(new ItemStack(ScythesModItems.SOUL.get()));
		level.m_7967_(player);
		LivingEntity mob = new LivingEntity(level);
		// The mob keeps the player's x and height and is shifted only along z, so a distance of 5
		// puts it at z 5.5.
		mob.m_6034_(0.5, 0, 0.5 + distance);
		level.m_7967_(mob);

		item.m_7203_(level, player, InteractionHand.MAIN_HAND);
		for (int tick = 0; tick < 40; tick++)
			ModLoader.serverTick();

		System.out.println("used scythes:" + itemName + " on a mob " + distance + " blocks ahead, then ran 40 server ticks");
		System.out.println("mob health: " + mob.m_21223_());
		for (MobEffectInstance effect : mob.m_21220_())
			System.out.println("mob effect: " + ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()) + " amplifier " + effect.m_19564_() + " for " + effect.m_19557_() + " ticks");
		System.out.println("mob motion: " + mob.m_20184_());
		System.out.println("mob seconds on fire: " + mob.m_20094_() / 20);
		System.out.println("player health: " + player.m_21223_());
		System.out.println("souls left: " + player.m_150109_().m_18947_(ScythesModItems.SOUL.get()));
		System.out.println("cooldown: " + player.m_36335_().getCooldownTicks(item) + " ticks");
		level.sounds.forEach(sound -> System.out.println("sound: " + sound.sound().m_11660_()));
		// Counts particles per registry key, and LinkedHashMap keeps the order in which each type
		// first appeared. Types spawned A, B, A therefore print as A x2 and then B x1.
		level.particles.stream().collect(Collectors.groupingBy(p -> ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) p.type()), LinkedHashMap::new, Collectors.counting()))
				.forEach((type, count) -> System.out.println("particles: " + type + " x" + count));
	}
}
