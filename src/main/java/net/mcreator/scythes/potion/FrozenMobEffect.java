/*
 * A harmful MobEffect with a fixed colour value. Its m_6385_ override passes the entity to
 * FrozenEffectStartedappliedProcedure, and its m_6584_ returns true for every duration and
 * amplifier.
 */
package net.mcreator.scythes.potion;

import net.mcreator.scythes.procedures.FrozenEffectStartedappliedProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class FrozenMobEffect extends MobEffect {
	public FrozenMobEffect() {
		super(MobEffectCategory.HARMFUL, -8602147);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Only the entity is passed; the attribute map and amplifier are ignored.
		FrozenEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
