/*
 * Adds one effect instance to a living eater, but only when both the passed world and the entity's
 * own level return false from m_5776_. A null or non-living entity gets nothing.
 */
package net.mcreator.scythes.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Gives the eater Hunger II for 30 seconds, on the server only.
 */
public class CursedfleshPlayerFinishesUsingItemProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 1, false, true));
		}
	}
}
