/*
 * Calls down a meteor when the caster has a SOUL item or creative mode and a level check passes
 * both at the caster and under the aim. It then takes one SOUL, sets a cooldown and drops a line
 * of explosions onto the aimed spot. The start is 20 blocks above the caster's height over the
 * 13-block ray hit, shifted by random x and z offsets; the target is the hit's x and z at the
 * caster's height. The path settings go into the entity's persistent data and are copied once.
 * Then range × 5 queued server tasks walk that copy 0.2 blocks per step, each spawning particles
 * and an explosion.
 */
package net.mcreator.scythes.procedures;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MeteorProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double delay = 0;
		double size = 0;
		double precision = 0;
		double cooldown = 0;
		double width = 0;
		double range = 0;
		double speed = 0;
		// The second level check takes the ray hit's x and z but the caster's own y, so it tests
		// the column under the aim at foot height rather than the hit block.
		if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get()))) || (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity))) && (world.m_46861_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))
				&& world.m_46861_(BlockPos.m_274561_(
						entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((13))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.m_82425_().m_123341_(),
						entity.m_20186_(),
						entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((13))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.m_82425_().m_123343_())))))
 {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(ScythesModItems.SOUL.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// Cooldown becomes 5 × 20 = 100 ticks on the held item.
			cooldown = 5;
			speed = 1;
			precision = 5;
			width = 3;
			size = 3;
			range = 13;
			delay = 0;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			// sx and sz each get their own random offset between -7 and 7, so the fall comes in at
			// a slant unless both are 0.
			entity.getPersistentData().m_128347_("sx", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_() + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)));
			// The start is 20 above the caster's y and the target is at that y, so the drop is
			// always 20 high and range is never below 20.
			entity.getPersistentData().m_128347_("sy", (entity.m_20186_() + 20));
			entity.getPersistentData().m_128347_("sz", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123343_() + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)));
			entity.getPersistentData().m_128347_("tx", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_()));
			entity.getPersistentData().m_128347_("ty", (entity.m_20186_()));
			entity.getPersistentData().m_128347_("tz", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123343_()));
			// For example, offsets of 3 and -4 give sqrt(9 + 400 + 16) ≈ 20.6, which makes 103
			// steps.
			entity.getPersistentData().m_128347_("range",
					(Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
							+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2))));
			entity.getPersistentData().m_128347_("x+", ((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("y+", ((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("z+", ((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range")));
			// Width and size become 0.3, the particle spread on x and z and on y.
			entity.getPersistentData().m_128347_("size", (size / 10));
			entity.getPersistentData().m_128347_("width", (width / 10));
			CompoundTag _path = entity.getPersistentData().m_6426_();
			// speed / precision is 0.2, so the delay rises one tick every 5 steps and the fall
			// lasts about range ticks; the 103 steps above end near tick 20.
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				delay = delay + speed / precision;
				ScythesMod.queueServerWork((int) delay, () -> {
					// Each step adds -0.2 times the target-to-start unit vector, moving 0.2 blocks
					// toward the target.
					_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
					_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
					_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, (_path.m_128459_("sx")), (_path.m_128459_("sy")), (_path.m_128459_("sz")), 3,
								(_path.m_128459_("width")), (_path.m_128459_("size")), (_path.m_128459_("width")), 0);
					// Only the server makes the explosion, with power 1.8, no source entity and
					// the NONE interaction. One is made at every step, so a path gets about range
					// × 5 of them.
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_254849_(null, (_path.m_128459_("sx")), (_path.m_128459_("sy")), (_path.m_128459_("sz")), (float) 1.8, Level.ExplosionInteraction.NONE);
					}
				});
			}
		}
	}
}
