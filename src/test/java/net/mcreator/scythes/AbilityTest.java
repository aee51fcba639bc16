/*
 * Exercises each ability scythe end to end. A TestWorld holds the chosen item and a starting soul
 * count, mobAhead places mobs at given distances, w.use() triggers the held item, and
 * TestWorld.ticks advances the server so that queued ability work runs. Several tests change the
 * item, the position or the game type mid-run to show that an ability already under way keeps its
 * own target.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.scythes.init.ScythesModBlocks;
import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/** Right-click abilities started through each item's own use hook, and their shared soul gate. */
class AbilityTest {
	/**
	 * Loads once for the whole class, so every test shares one registry.
	 */
	@BeforeAll
	static void load() throws Exception {
		ModLoader.load("scythes");
	}

	private static int cooldown(TestWorld w, Item item) {
		return w.player.m_36335_().getCooldownTicks(item);
	}

	@Test
	void gateTakesOneSoulAndSetsCooldownThenGlacierFreezesMobAhead() throws Exception {
		Item item = ScythesModItems.BOREALSCYTHE.get();
		// Three souls go in and two are left, so the gate took exactly one. The expected 7 * 20 is
		// a cooldown of 140 ticks.
		TestWorld w = new TestWorld(item, 3);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_21023_(ScythesModMobEffects.FROZEN.get()));
		assertEquals(2, w.souls());
		assertEquals(7 * 20, cooldown(w, item));
	}

	@Test
	void gateNeedsSoulInSurvivalButNotInCreative() throws Exception {
		Item item = ScythesModItems.BOREALSCYTHE.get();
		// Survival with zero souls brings no freeze and no cooldown. The same world then switches
		// to creative, still with no souls, so the game type is the only thing that changes before
		// the second use.
		TestWorld w = new TestWorld(item, 0);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		TestWorld.ticks(40);
		assertFalse(mob.m_21023_(ScythesModMobEffects.FROZEN.get()));
		assertFalse(w.player.m_36335_().m_41519_(item));

		w.player.m_143403_(GameType.CREATIVE);
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_21023_(ScythesModMobEffects.FROZEN.get()));
		assertEquals(7 * 20, cooldown(w, item));
	}

	@Test
	void glacierInTheAirDoesNothing() throws Exception {
		Item item = ScythesModItems.BOREALSCYTHE.get();
		TestWorld w = new TestWorld(item, 1);
		LivingEntity mob = w.mobAhead(5);
		// Clearing this flag before use is the only difference from the first test. The soul stays
		// and no cooldown starts, which shows the gate charges only when the ability actually
		// fires.
		w.player.m_6853_(false);
		w.use();
		TestWorld.ticks(40);
		assertFalse(mob.m_21023_(ScythesModMobEffects.FROZEN.get()));
		assertEquals(1, w.souls());
		assertFalse(w.player.m_36335_().m_41519_(item));
	}

	@Test
	void glacierKeepsItsPathWhenAGunshotFollowsElsewhere() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.BOREALSCYTHE.get(), 1);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		// After two ticks the glacier is under way. The player then moves 20 blocks along x and
		// fires a gunshot, and the first mob must still end up frozen.
		TestWorld.ticks(2);
		w.player.m_6034_(20.5, 0, 0.5);
		w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ScythesModItems.COPPERSCYTHERANGED.get()));
		w.player.m_150109_().m_36054_(new ItemStack(ScythesModItems.MUSKETBALL.get()));
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_21023_(ScythesModMobEffects.FROZEN.get()));
	}

	@Test
	void gunshotHitsMobAndUsesMusketBall() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.COPPERSCYTHERANGED.get(), 0);
		// The player starts with no souls, yet the shot fires, so the gunshot is not behind the
		// soul gate. Two balls go in and one is left, so each shot uses one.
		w.player.m_150109_().m_36054_(new ItemStack(ScythesModItems.MUSKETBALL.get(), 2));
		LivingEntity mob = w.mobAhead(10);
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_21223_() < 20);
		assertEquals(1, w.player.m_150109_().m_18947_(ScythesModItems.MUSKETBALL.get()));
	}

	@Test
	void gunshotWithoutMusketBallDoesNothing() throws Exception {
		Item item = ScythesModItems.COPPERSCYTHERANGED.get();
		// One soul but no musket ball: health stays at the full 20 and no cooldown starts.
		TestWorld w = new TestWorld(item, 1);
		LivingEntity mob = w.mobAhead(10);
		w.use();
		TestWorld.ticks(40);
		assertEquals(20, mob.m_21223_());
		assertFalse(w.player.m_36335_().m_41519_(item));
	}

	@Test
	void markPulseMarksAndLightsMobAhead() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.PRISMARINESCYTHE.get(), 1);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_21023_(ScythesModMobEffects.MARKEDEFFECT.get()));
		assertTrue(mob.m_21023_(MobEffects.f_19619_));
	}

	@Test
	void unearthHurtsTossesAndSlowsMobAhead() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.BONESCYTHE.get(), 1);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		TestWorld.ticks(40);
		// The values are exact: 5 damage taken from 20, a motion component f_82480_ of 0.4, and
		// f_19597_ at amplifier 255.
		assertEquals(15, mob.m_21223_(), 1e-6);
		assertEquals(0.4, mob.m_20184_().f_82480_, 1e-9);
		assertEquals(255, mob.m_21124_(MobEffects.f_19597_).m_19564_());
	}

	@Test
	void bloodBladeBurnsAndHurtsMobAhead() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.BLACKSTONESCYTHE.get(), 1);
		LivingEntity mob = w.mobAhead(5);
		w.use();
		TestWorld.ticks(40);
		assertTrue(mob.m_20094_() > 0);
		assertTrue(mob.m_21223_() < 20);
	}

	@Test
	void meteorUnderOpenSkyHurtsMobAtTarget() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.NETHERITESCYTHE.get(), 1);
		// The eye ray of 13 blocks ends in block (0, 1, 13); the meteor lands there at feet height.
		LivingEntity mob = w.mobAhead(12.5);
		w.use();
		// This test waits sixty ticks rather than forty, and counts the meteor as landed only if
		// an explosion is recorded in the level and the mob is also hurt.
		TestWorld.ticks(60);
		assertFalse(w.level.explosions.isEmpty());
		assertTrue(mob.m_21223_() < 20);
	}

	@Test
	void meteorUnderRoofDoesNothing() throws Exception {
		Item item = ScythesModItems.NETHERITESCYTHE.get();
		TestWorld w = new TestWorld(item, 1);
		// A single stone pillar block at (0, 3, 0) is enough cover. The result is no explosion,
		// the soul kept and no cooldown.
		w.level.m_46597_(new BlockPos(0, 3, 0), ScythesModBlocks.STONEPILLAR.get().m_49966_());
		w.use();
		TestWorld.ticks(60);
		assertTrue(w.level.explosions.isEmpty());
		assertEquals(1, w.souls());
		assertFalse(w.player.m_36335_().m_41519_(item));
	}

	@Test
	void meteorKeepsFallingOnItsTargetWhenABoneScytheKillFollowsElsewhere() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.NETHERITESCYTHE.get(), 1);
		LivingEntity mob = w.mobAhead(12.5);
		w.use();
		TestWorld.ticks(2);
		w.player.m_6034_(0.5, 0, -30.5);
		w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ScythesModItems.BONESCYTHE.get()));
		// A bone scythe kill 30 blocks the other way, with 100 damage credited to the player, must
		// not pull the meteor off the mob it was aimed at.
		w.mobAhead(-30).m_6469_(new DamageSource(w.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), w.player), 100);
		TestWorld.ticks(60);
		assertTrue(mob.m_21223_() < 20);
	}

	@Test
	void chainDashHurtsMobAheadRaisesUserAndPushesForward() throws Exception {
		TestWorld w = new TestWorld(ScythesModItems.DIAMONDSCYTHE.get(), 1);
		w.player.m_21153_(8);
		LivingEntity mob = w.mobAhead(3);
		LivingEntity beyondChain = w.mobAhead(6.5);
		w.use();
		TestWorld.ticks(10);
		// Zeroing the player's motion at tick 10 means any forward motion read at the end was
		// added by a later dash.
		w.player.m_20256_(new Vec3(0, 0, 0));
		TestWorld.ticks(30);
		assertTrue(mob.m_21223_() < 20);
		assertEquals(20, beyondChain.m_21223_(), "each dash's chain ends about 5 blocks ahead");
		// The first hit leaves the mob at 18 of 20, a larger share than the user's 8 of 20.
		assertEquals(18, w.player.m_21223_());
		assertTrue(w.player.m_20184_().f_82481_ > 0, "the last dash pushes after the first two");
	}

	@Test
	void stoneScytheWearsByOnePerHit() throws Exception {
		Item item = ScythesModItems.STONESCYTHE.get();
		TestWorld w = new TestWorld(item, 0);
		ItemStack stack = w.player.m_21205_();
		// Calls the hit hook directly on a fresh stack, so the wear reading reflects that one hit
		// alone.
		item.m_7579_(stack, w.mobAhead(1), w.player);
		assertEquals(1, stack.m_41773_());
	}
}
