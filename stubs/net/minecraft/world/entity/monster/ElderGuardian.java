// Stand-in for Minecraft's ElderGuardian, a living entity.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ElderGuardian extends LivingEntity {
	public ElderGuardian(Level level) {
		super(level);
	}
}
