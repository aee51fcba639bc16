/*
 * Client-only particle created through a provider that holds one sprite set and passes it, with
 * the spawn position and velocity, into each new instance. The constructor sets fixed inherited
 * fields, copies the velocity and picks a first sprite. Each tick then re-picks the frame from the
 * same set until the particle is removed.
 */
package net.mcreator.scythes.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BloodparticleParticle extends TextureSheetParticle {
	public static BloodparticleParticleProvider provider(SpriteSet spriteSet) {
		return new BloodparticleParticleProvider(spriteSet);
	}

	/**
	 * One provider exists per sprite set, and every particle it creates shares that set.
	 */
	public static class BloodparticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public BloodparticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new BloodparticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected BloodparticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		// Zero here but -0.1 in the bubble particle, which is the only constructor value that
		// differs between the two classes.
		this.f_107226_ = 0f;
		this.f_107219_ = true;
		// The velocity arguments go straight into f_107215_, f_107216_ and f_107217_, unscaled.
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// The frame index steps every two ticks of f_107224_ and wraps after 4. Counter values 0
		// and 1 give 1, values 2 and 3 give 2, values 6 and 7 give 4, and 8 wraps back to 1. The 4
		// passed alongside it matches the modulus. A removed particle keeps its last sprite.
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ / 2 % 4 + 1, 4));
	}
}
