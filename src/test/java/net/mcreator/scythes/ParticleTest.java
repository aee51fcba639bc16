/*
 * Spawns the mod's two particle types through the providers the loader collected, on a fresh
 * ClientLevel at (1, 2, 3) with zero speed, then ticks them by hand and reads the sprite, position
 * and removal flag. spawn looks up the provider by type in particleProviders and casts the
 * particle it builds to TextureSheetParticle; frames records the sprite path before the first tick
 * and after each later tick until the particle is marked removed.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.scythes.init.ScythesModParticleTypes;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.fml.ModLoader;

class ParticleTest {
	@SuppressWarnings("unchecked")
	private static TextureSheetParticle spawn(SimpleParticleType type) {
		ParticleProvider<SimpleParticleType> provider = (ParticleProvider<SimpleParticleType>) ModLoader.load("scythes").particleProviders.get(type);
		// A provider that builds a particle of another class makes this cast throw
		// ClassCastException.
		return (TextureSheetParticle) provider.m_6966_(type, new ClientLevel(), 1, 2, 3, 0, 0, 0);
	}

	/** The frame names the particle shows, from its start until it is removed. */
	private static List<String> frames(TextureSheetParticle particle) {
		List<String> frames = new ArrayList<>();
		// The first entry is the sprite the provider set at creation, before any tick.
		frames.add(particle.f_108321_.name().m_135815_());
		// The loop ticks first and tests f_107220_ after, so the tick that removes the particle
		// adds no frame; with the stub Particle a lifetime of 7 gives the creation frame plus 6
		// ticked frames, 7 in all.
		for (particle.m_5989_(); !particle.f_107220_; particle.m_5989_())
			frames.add(particle.f_108321_.name().m_135815_());
		return frames;
	}

	@Test
	void bloodParticleStepsThroughItsFourFramesInPlaceForSevenTicks() {
		TextureSheetParticle blood = spawn(ScythesModParticleTypes.BLOODPARTICLE.get());
		assertEquals(List.of("bloodparticle_0", "bloodparticle_0", "bloodparticle_1", "bloodparticle_1", "bloodparticle_2", "bloodparticle_2", "bloodparticle_3"), frames(blood));
		// In the stub Particle the removing tick is the one where age reaches the lifetime, so age
		// 7 here pins a lifetime of 7.
		assertEquals(7, blood.f_107224_);
		// f_107213_ is the y the Particle constructor stored; still 2 after seven ticks means the
		// particle never left its spawn height.
		assertEquals(2, blood.f_107213_);
	}

	@Test
	void bubbleParticleRisesThroughItsEightFrameSet() {
		TextureSheetParticle bubble = spawn(ScythesModParticleTypes.BUBBLEPARTICLE.get());
		bubble.m_5989_();
		bubble.m_5989_();
		// After two ticks the second sprite of the set must be showing.
		assertEquals("bubbleparticle_1", bubble.f_108321_.name().m_135815_());
		// Only the direction is checked: y must be above its spawn value of 2, with the particle
		// still alive.
		assertTrue(bubble.f_107213_ > 2);
		assertFalse(bubble.f_107220_);
	}
}
