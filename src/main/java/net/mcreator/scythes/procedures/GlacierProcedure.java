/*
 * Casts a level frost trail from the caster's feet toward where they look. Once the cost and
 * ground checks pass, it takes one SOUL, swings the main hand, starts the item cooldown, writes a
 * start point and a look-ray target into persistent data, and plays a freeze sound at x, y, z. It
 * then queues one server task per 0.2-block step. Each task moves a copied point toward the
 * target, emits particles and applies FROZEN to nearby living entities.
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

public class GlacierProcedure {
	/**
	 * Runs one cast. It needs a SOUL item in the inventory or a creative-mode player, and the
	 * entity must be on the ground. Each cast sets its path state in the entity's persistent
	 * data, and the steps it schedules advance a copy of it taken for this cast.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Tuning locals that are only given values in the cast branch; size and width are later
		// stored divided by 10.
		double cooldown = 0;
		double precision = 0;
		double range = 0;
		double speed = 0;
		double delay = 0;
		double width = 0;
		double size = 0;
		if (((entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get())))
				|| new Object() {
					// On the server this reads the player's game mode directly; on a client it
					// looks the player up in the connection's player list and returns false when
					// there is no entry.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						}
						if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity)) && entity.m_20096_()) {
			// Removes at most one SOUL; a creative player holding none passes the check and loses
			// nothing.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(ScythesModItems.SOUL.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			delay = 0;
			cooldown = 7;
			precision = 5;
			width = 20;
			size = 1;
			range = 10;
			speed = 1;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			// The start uses the feet height, and ty below copies it, so sy equals ty, y+ is 0 and
			// the trail stays level.
			entity.getPersistentData().m_128347_("sx", entity.m_20185_());
			entity.getPersistentData().m_128347_("sy", entity.m_20186_());
			entity.getPersistentData().m_128347_("sz", entity.m_20189_());
			// Target x and z are the whole-number coordinates of the block reached by a 10-block
			// ray from the eyes along the view vector.
			entity.getPersistentData().m_128347_("tx",
					entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_());
			entity.getPersistentData().m_128347_("ty", entity.m_20186_());
			entity.getPersistentData().m_128347_("tz",
					entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
			// Example: start (2, 64, 0) and target (8, 64, 0) give a range of 6.
			entity.getPersistentData().m_128347_("range", Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2) + Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2)));
			// Unit vector from target back to start, here -1. Each step multiplies it by -0.2, so
			// the point moves 0.2 blocks toward the target. With a range of 0 the loop below
			// queues no steps.
			entity.getPersistentData().m_128347_("x+", (entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range"));
			entity.getPersistentData().m_128347_("y+", (entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range"));
			entity.getPersistentData().m_128347_("z+", (entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range"));
			// Width 20 becomes 2.0 and size 1 becomes 0.1; the steps use them as particle spread
			// and search-box size.
			entity.getPersistentData().m_128347_("size", size / 10);
			entity.getPersistentData().m_128347_("width", width / 10);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// This snapshot is taken after every key is written, so a later cast that rewrites the
			// live data does not move this trail's steps.
			CompoundTag _path = entity.getPersistentData().m_6426_();
			// range × precision steps of 0.2 blocks cover the whole distance: a range of 6 gives
			// 30 steps.
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				// The delay grows by 1 / 5 = 0.2 ticks per step and is truncated, so about five
				// steps run per tick and 30 steps finish in about 6 ticks.
				delay = delay + speed / precision;
				ScythesMod.queueServerWork((int) delay, () -> {
					// Steps advance the cast's copied sx/sy/sz. Their order depends on
					// the queue running same-tick work in the order it was added.
					_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
					_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
					_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
					// 4 × ceil(2.0 + 0.1) = 12 particles, spread 2.0 horizontally and 0.1
					// vertically, with zero speed.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175821_,
								_path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"),
								(int) (4 * Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))), _path.m_128459_("width"), _path.m_128459_("size"), _path.m_128459_("width"), 0);
					{
						Vec3 _center = new Vec3(_path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"));
						// The box grows by ceil(2.1) / 2 = 1.5 on every side, a 3-block cube
						// around the step point, with results sorted nearest first.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))) / 2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entity == entityiterator) && !(entityiterator instanceof ExperienceOrb) && !(entityiterator instanceof ItemEntity)) {
								// FROZEN lasts 400 ticks at amplifier 0 and is added only on the
								// server. An entity near several steps receives it again from each
								// one.
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(ScythesModMobEffects.FROZEN.get(), 400, 0, false, true));
							}
						}
					}
				});
			}
		}
	}
}
