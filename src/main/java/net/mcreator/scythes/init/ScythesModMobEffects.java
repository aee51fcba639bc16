/*
 * Registers three mob effects under namespace "scythes". Each effect is built lazily by its own
 * class when the effect registry event runs, and other code reaches it through these
 * RegistryObject fields. Field order fixes the order of the register calls.
 */
package net.mcreator.scythes.init;

import net.mcreator.scythes.potion.FrozenMobEffect;
import net.mcreator.scythes.potion.MarkedeffectMobEffect;
import net.mcreator.scythes.potion.SouleffectMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScythesModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "scythes");
	public static final RegistryObject<MobEffect> SOULEFFECT = REGISTRY.register("souleffect", () -> new SouleffectMobEffect());
	public static final RegistryObject<MobEffect> MARKEDEFFECT = REGISTRY.register("markedeffect", () -> new MarkedeffectMobEffect());
	public static final RegistryObject<MobEffect> FROZEN = REGISTRY.register("frozen", () -> new FrozenMobEffect());
}
