/*
 * On the client, during the mod-bus provider event, binds each particle type from
 * ScythesModParticleTypes to its class's provider factory. The event supplies the sprite set to
 * that factory, and the provider it returns then builds one particle per spawn.
 */
package net.mcreator.scythes.init;

import net.mcreator.scythes.client.particle.BloodparticleParticle;
import net.mcreator.scythes.client.particle.BubbleparticleParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ScythesModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() resolves the registered type, which exists by the time this event fires because
		// registration has already run.
		event.registerSpriteSet(ScythesModParticleTypes.BUBBLEPARTICLE.get(), BubbleparticleParticle::provider);
		event.registerSpriteSet(ScythesModParticleTypes.BLOODPARTICLE.get(), BloodparticleParticle::provider);
	}
}
