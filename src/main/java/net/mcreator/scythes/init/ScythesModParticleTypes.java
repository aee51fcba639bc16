/*
 * Registers two particle types under namespace "scythes", each a SimpleParticleType constructed
 * with false. ScythesModParticles later looks them up through get() and binds each one to its
 * client provider.
 */
package net.mcreator.scythes.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScythesModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "scythes");
	public static final RegistryObject<SimpleParticleType> BUBBLEPARTICLE = REGISTRY.register("bubbleparticle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BLOODPARTICLE = REGISTRY.register("bloodparticle", () -> new SimpleParticleType(false));
}
