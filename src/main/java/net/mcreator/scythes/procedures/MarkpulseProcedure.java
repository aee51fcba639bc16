/*
 * Casts a mark pulse. The caster needs a SOUL item in the inventory or creative mode; one SOUL is
 * then removed, the item goes on cooldown, and a ray from the eye finds a target block up to 30
 * blocks ahead. The start, target, unit step and helix settings are written to the entity's
 * persistent data, and that data is copied once. Then range × 5 queued server tasks share that
 * copy, and each moves the point 0.2 blocks toward the target. Each task draws two particle
 * strands and gives two 60-tick effects to each living entity near the point other than the
 * caster.
 */
package net.mcreator.scythes.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MarkpulseProcedure {
	/**
	 * x, y, z are used only for the sounds; the path starts from the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double delay = 0;
		double cooldown = 0;
		double speed = 0;
		double precision = 0;
		double width = 0;
		double size = 0;
		double range = 0;
		// Either branch opens the gate. The creative check reads the game mode from the server
		// player, or on the client from the connection's player info, and returns false for any
		// other entity.
		if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get())))
				|| (new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(ScythesModItems.SOUL.get());
				// One SOUL is taken even on the creative branch, and nothing is taken when the
				// caster is not a Player.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			cooldown = 6;
			speed = 2;
			precision = 5;
			width = 1;
			size = 1;
			range = 30;
			delay = 0;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			// The start sits 1.2 above the feet rather than at them.
			entity.getPersistentData().m_128347_("sx", (entity.m_20185_()));
			entity.getPersistentData().m_128347_("sy", (entity.m_20186_() + 1.2));
			entity.getPersistentData().m_128347_("sz", (entity.m_20189_()));
			// Each of tx, ty and tz repeats the same 30-block outline ray clip from the eye along
			// the look vector, keeping one integer coordinate of the block position it reports.
			entity.getPersistentData().m_128347_("tx", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_()));
			entity.getPersistentData().m_128347_("ty", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123342_()));
			entity.getPersistentData().m_128347_("tz", (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((range))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123343_()));
			// range is the straight distance from start to target; for example, start (0.5, 65.2,
			// 0.5) and target (0, 65, 10) give sqrt(0.25 + 0.04 + 100) ≈ 10.01.
			entity.getPersistentData().m_128347_("range",
					(Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
							+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2))));
			// x+, y+ and z+ form the unit vector from target back to start; the tasks multiply it
			// by -0.2, so each step moves 0.2 blocks toward the target. A range of 0 makes these
			// NaN, but then the loop queues no tasks.
			entity.getPersistentData().m_128347_("x+", ((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("y+", ((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("z+", ((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range")));
			// size and width are cut to 0.1 each and become the particle spread; their sum also
			// sizes the hit box in the tasks.
			entity.getPersistentData().m_128347_("size", (size / 10));
			entity.getPersistentData().m_128347_("width", (width / 10));
			// h is the helix angle in radians, raised by 0.1 per step, so one full turn takes
			// about 63 steps, or about 12.6 blocks of path.
			entity.getPersistentData().m_128347_("h", 0);
			// dz and dx come from the entity's facing. The tasks scale the x offset by dz and the
			// z offset by dx, which turns the sideways swing across that direction.
			entity.getPersistentData().m_128347_("dz", (entity.m_6350_().m_122431_()));
			entity.getPersistentData().m_128347_("dx", (entity.m_6350_().m_122429_()));
			// On the server the sound goes to nearby players with none excluded; on the client it
			// only plays locally.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The copy is taken after every key above is written, so the tasks see the finished
			// values.
			CompoundTag _path = entity.getPersistentData().m_6426_();
			// There are range × precision steps of 0.2 each, which together cover the range; a
			// range of 10.01 gives 50 steps.
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				// delay grows by 0.4 per step and is truncated, so about 2.5 steps run per tick
				// and the pulse lasts about 2 × range ticks; 50 steps end near tick 20.
				delay = delay + speed / precision;
				// The state lives in this cast's copy of the entity's persistent data, not in
				// locals, because every queued task advances the same sx/sy/sz in turn; casting
				// again before the queue drains starts its own copy.
				ScythesMod.queueServerWork((int) delay, () -> {
					// Each task advances h and the point before drawing, so the first particles
					// appear 0.2 blocks past the start.
					_path.m_128347_("h", (_path.m_128459_("h") + 0.1));
					_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
					_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
					_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
					// The two strands take opposite signs of the sine and cosine offsets, which
					// puts them on opposite sides of the path, half a turn apart; each spawns 4
					// particles with zero speed.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_,
								(_path.m_128459_("sx") + (Math.sin(_path.m_128459_("h")) * _path.m_128459_("dz"))),
								(_path.m_128459_("sy") + Math.cos(_path.m_128459_("h"))),
								(_path.m_128459_("sz") + (Math.sin(_path.m_128459_("h")) * _path.m_128459_("dx"))), 4,
								(_path.m_128459_("width")), (_path.m_128459_("size")), (_path.m_128459_("width")), 0);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_,
								(_path.m_128459_("sx") - (Math.sin(_path.m_128459_("h")) * _path.m_128459_("dz"))),
								(_path.m_128459_("sy") - Math.cos(_path.m_128459_("h"))),
								(_path.m_128459_("sz") - (Math.sin(_path.m_128459_("h")) * _path.m_128459_("dx"))), 4,
								(_path.m_128459_("width")), (_path.m_128459_("size")), (_path.m_128459_("width")), 0);
					{
						Vec3 center = new Vec3((_path.m_128459_("sx")), (_path.m_128459_("sy")), (_path.m_128459_("sz")));
						// The box is the point inflated by ceil(0.1 + 0.1) / 2 = 0.5, so it
						// reaches half a block each way; the finds are sorted nearest first.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(Math.ceil(_path.m_128459_("width") + _path.m_128459_("size")) / 2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList();
						for (Entity entityiterator : _entfound) {
							// The caster, experience orbs and dropped items are skipped. An entity
							// still inside the box on a later step is hit again, which reapplies
							// the effects.
							if ((entity) != entityiterator && !(entityiterator instanceof ExperienceOrb) && !(entityiterator instanceof ItemEntity)) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(ScythesModMobEffects.MARKEDEFFECT.get(), 60, 1, false, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 1, false, false));
								// The deactivate sound plays at the cast origin x, y, z, not at
								// the point, once for each entity found on each step.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.m_7785_(x, y, z,
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
					}
				});
			}
		}
	}
}
