/*
 * Registers three sound events under namespace "scythes". Each is built from a ResourceLocation
 * whose path repeats its registry name, so the event's location and its registry id are the same;
 * renaming one means changing both strings.
 */
package net.mcreator.scythes.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScythesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "scythes");
	public static final RegistryObject<SoundEvent> SWITCH1 = REGISTRY.register("switch1", () -> SoundEvent.m_262824_(new ResourceLocation("scythes", "switch1")));
	public static final RegistryObject<SoundEvent> SWITCH2 = REGISTRY.register("switch2", () -> SoundEvent.m_262824_(new ResourceLocation("scythes", "switch2")));
	public static final RegistryObject<SoundEvent> GUNSHOT = REGISTRY.register("gunshot", () -> SoundEvent.m_262824_(new ResourceLocation("scythes", "gunshot")));
}
