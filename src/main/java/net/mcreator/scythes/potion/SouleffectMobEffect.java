/*
 * A beneficial MobEffect with a fixed colour whose m_6584_ returns true for any duration and
 * amplifier.
 */
package net.mcreator.scythes.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SouleffectMobEffect extends MobEffect {
	public SouleffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -15983588);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
