/*
 * Drives the mod's items and effects inside a TestWorld: a survival player at (0.5, 0, 0.5) facing
 * +Z and holding an item, with mobs placed a few blocks ahead, then asserts health, souls,
 * durability, effects, drops, sounds, particles and level events recorded by the stub level.
 * Delayed work runs only when TestWorld.ticks advances server ticks, so asserts before and after
 * that call separate what happens at once from what is queued. RecordingMob captures each damage
 * call so a delayed hit can be checked by source and amount.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModMobEffects;
import net.mcreator.scythes.init.ScythesModParticleTypes;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

class ProcedureTest {
	/** A mob that remembers each hit it takes. */
	static class RecordingMob extends LivingEntity {
		/**
		 * Parallel lists: index i in sources and amounts belong to the same hit, in call order.
		 */
		final List<DamageSource> sources = new ArrayList<>();
		final List<Float> amounts = new ArrayList<>();

		RecordingMob(Level level) {
			super(level);
		}

		@Override
		public boolean m_6469_(DamageSource source, float amount) {
			sources.add(source);
			amounts.add(amount);
			// Records before delegating, so a hit is captured even if super rejects it, and
			// super's result is passed on unchanged.
			return super.m_6469_(source, amount);
		}
	}

	@Test
	void livingScytheHitRegeneratesTheAttackerAndWears() throws Exception {
		TestWorld world = new TestWorld(ScythesModItems.LIVINGSCYTHE.get(), 0);
		ItemStack scythe = world.player.m_21205_();
		assertTrue(scythe.m_41720_().m_7579_(scythe, world.mobAhead(1), world.player));
		// The amplifier is pinned at 1 as well as the effect's presence; m_21124_ returning null
		// here would make the test throw.
		assertEquals(1, world.player.m_21124_(MobEffects.f_19605_).m_19564_());
		// A fresh stack starts at damage 0, so 1 means exactly one point of wear from this hit.
		assertEquals(1, scythe.m_41773_());
	}

	@Test
	void bloodBladeCostsAQuarterOfHealthAndHitsWithThePreCastHealth() throws Exception {
		// One soul is given, and the test expects 0 after use, so the cast must consume it.
		TestWorld world = new TestWorld(ScythesModItems.LIVINGSCYTHE.get(), 1);
		// This effect, 100 ticks at amplifier 0, must end up on the mob and gone from the player.
		world.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true));
		RecordingMob mob = new RecordingMob(world.level);
		// Five blocks ahead along +Z, the direction the player faces.
		mob.m_6034_(0.5, 0, 5.5);
		world.level.m_7967_(mob);
		world.use();
		// Health 20 minus a quarter, 20 / 4 = 5, leaves 15; the delayed hit still carries the 20
		// read before the cost.
		assertEquals(15f, world.player.m_21223_());
		assertEquals(0, world.souls());
		assertFalse(world.player.m_21023_(MobEffects.f_19614_));
		// Nothing lands at once: the blade's hit is queued work, so the list stays empty until
		// ticks run.
		assertEquals(List.of(), mob.amounts);
		// 40 ticks gives the queued hit room to land; the exact tick is not pinned.
		TestWorld.ticks(40);
		assertEquals(20f, mob.amounts.get(0));
		// A lookup of this key through the stub RegistryAccess reads
		// data/scythes/damage_type/bloodsap.json, so that file must be on the test class path.
		assertTrue(mob.sources.get(0).m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("scythes:bloodsap"))));
		assertTrue(mob.m_21023_(MobEffects.f_19614_), "poison moved to the blade");
		assertTrue(world.level.particles.stream().anyMatch(p -> p.type() == ScythesModParticleTypes.BLOODPARTICLE.get()));
	}

	@Test
	void sneakingWithAWornLivingScytheRepairsItWithBlood() throws Exception {
		TestWorld world = new TestWorld(ScythesModItems.LIVINGSCYTHE.get(), 1);
		// Damage 10 gives wear to repair; the expected damage 6 means 4 points come back for the 4
		// health spent, 20 to 16.
		world.player.m_21205_().m_41721_(10);
		// Sneaking sends use down the repair path instead of casting the blade.
		world.player.m_20260_(true);
		world.use();
		assertEquals(0, world.souls());
		assertEquals(16f, world.player.m_21223_());
		assertEquals(6, world.player.m_21205_().m_41773_());
		assertEquals(2001, world.level.levelEvents.get(0).id());
	}

	/**
	 * Collects every ItemEntity in a 100-block box around the origin as its item; the mobs in
	 * these tests stand within 3 blocks, so all their drops fall inside.
	 */
	private static List<Item> drops(TestWorld world) {
		return world.level.m_6443_(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50), e -> true).stream().map(e -> e.m_32055_().m_41720_()).toList();
	}

	@Test
	void boneScytheKillsReapSoulsAndBossesGiantSouls() throws Exception {
		TestWorld world = new TestWorld(ScythesModItems.BONESCYTHE.get(), 0);
		// The player is the causing entity here, which makes the kills below count as the
		// player's.
		DamageSource byPlayer = new DamageSource(world.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), world.player);
		// 100 damage kills the plain mob, which must yield exactly one SOUL and a shear sound.
		world.mobAhead(1).m_6469_(byPlayer, 100);
		assertEquals(List.of(ScythesModItems.SOUL.get()), drops(world));
		assertEquals(new ResourceLocation("entity.sheep.shear"), world.level.sounds.get(0).sound().m_11660_());
		// Particles are checked only after 5 ticks, so they may be spawned by queued work.
		TestWorld.ticks(5);
		assertFalse(world.level.particles.isEmpty());
		Warden warden = new Warden(world.level);
		world.level.m_7967_(warden);
		// Killing the Warden adds a GIANTSOUL after the earlier SOUL, and the drop list must keep
		// that order.
		warden.m_6469_(byPlayer, 1000);
		assertEquals(List.of(ScythesModItems.SOUL.get(), ScythesModItems.GIANTSOUL.get()), drops(world));
		// This source has no causing entity, so the kill is not credited to anyone.
		world.mobAhead(2).m_6469_(new DamageSource(world.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 100);
		assertEquals(2, drops(world).size(), "a kill without an attacker reaps nothing");
	}

	@Test
	void cursedFleshIsEatenAndGivesHungerOnTheServerOnly() throws Exception {
		TestWorld world = new TestWorld(ScythesModItems.CURSEDFLESH.get(), 0);
		ItemStack flesh = new ItemStack(ScythesModItems.CURSEDFLESH.get(), 2);
		// The server call eats one of 2 and returns the remainder; the same stack object is eaten
		// again on the client below, so its count goes 2, 1, 0.
		ItemStack left = flesh.m_41720_().m_5922_(flesh, world.level, world.player);
		assertEquals(1, left.m_41613_());
		MobEffectInstance hunger = world.player.m_21124_(MobEffects.f_19612_);
		assertNotNull(hunger);
		// Duration 600 ticks and amplifier 1 are both fixed exactly.
		assertEquals(600, hunger.m_19557_());
		assertEquals(1, hunger.m_19564_());
		// A client level with a player of its own: eating still shrinks the stack, but no effect
		// may be given there.
		ClientLevel client = new ClientLevel();
		Player eater = new Player(client, new GameProfile(UUID.randomUUID(), "eater"));
		flesh.m_41720_().m_5922_(flesh, client, eater);
		assertEquals(0, flesh.m_41613_());
		assertFalse(eater.m_21023_(MobEffects.f_19612_));
	}

	@Test
	void frozenStopsTheMobWithHiddenSlowness() throws Exception {
		TestWorld world = new TestWorld(ScythesModItems.SOUL.get(), 0);
		LivingEntity mob = world.mobAhead(3);
		// Applying FROZEN for 400 ticks must add slowness at amplifier 255 with the same 400-tick
		// duration, with m_19572_ false.
		mob.m_7292_(new MobEffectInstance(ScythesModMobEffects.FROZEN.get(), 400, 0, false, true));
		MobEffectInstance slowness = mob.m_21124_(MobEffects.f_19597_);
		assertEquals(255, slowness.m_19564_());
		assertEquals(400, slowness.m_19557_());
		assertFalse(slowness.m_19572_());
		// FROZEN itself must stay on the mob next to the slowness it adds.
		assertSame(ScythesModMobEffects.FROZEN.get(), mob.m_21124_(ScythesModMobEffects.FROZEN.get()).m_19544_());
	}
}
