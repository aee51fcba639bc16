// Stand-in for Minecraft's Particle: position, velocity, age and the plain tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	public final ClientLevel f_107208_;
	public double f_107212_;
	public double f_107213_;
	public double f_107214_;
	public double f_107215_;
	public double f_107216_;
	public double f_107217_;
	public int f_107224_;
	public int f_107225_;
	public float f_107226_;
	public boolean f_107219_;
	public boolean f_107220_;
	public float f_107221_ = 0.6f;
	public float f_107222_ = 1.8f;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
	}

	protected void m_107250_(float width, float height) {
		this.f_107221_ = width;
		this.f_107222_ = height;
	}

	public abstract ParticleRenderType m_7556_();

	public void m_5989_() {
		// Age rises before the lifetime check, so removal comes a tick sooner than in the game;
		// collision and friction are also skipped.
		if (++this.f_107224_ >= this.f_107225_) {
			this.f_107220_ = true;
		} else {
			this.f_107216_ -= 0.04 * this.f_107226_;
			this.f_107212_ += this.f_107215_;
			this.f_107213_ += this.f_107216_;
			this.f_107214_ += this.f_107217_;
		}
	}
}
