// Stand-in for Forge's ForgeRegistries: the game registries the mod fills and reads.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("block")));
	public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("item")));
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("mob_effect")));
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("particle_type")));
	/** The game registers every sound of its own, so any minecraft: id has its sound event. */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.add(new ForgeRegistry<>(ResourceKey.m_135788_(new ResourceLocation("sound_event"))) {
		@Override
		public synchronized SoundEvent getValue(ResourceLocation id) {
			// Unregistered minecraft: ids get an invented sound here, where Forge returns null.
			if (id.m_135827_().equals("minecraft") && !values.containsKey(id))
				values.put(id, SoundEvent.m_262824_(id));
			return values.get(id);
		}
	});
}
