/*
 * Fires a damaging beam from a player who holds a SOUL item or is in creative. The cast takes one
 * SOUL, swings the hand and puts the held item on a 40-tick cooldown. A look ray of up to 20
 * blocks picks a target block. The start point, target and unit direction are written to
 * persistent data and then copied. Queued server tasks then walk the copy toward the target in
 * 0.2-block steps, spawning particles and damaging nearby entities at each step.
 */
package net.mcreator.scythes.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

/**
 * Fires a damaging beam from eye height toward whatever block the look ray hits. The beam's state
 * is set in the user's persistent data under fixed keys, and the scheduled steps read a copy of it
 * taken for this cast rather than locals.
 */
public class BloodbladeProcedure {
	/**
	 * x, y and z only place the sound; the beam starts from the entity's own position raised by
	 * 1.2, not from these.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double cooldown = 0;
		double multplier = 0;
		double precision = 0;
		double width = 0;
		double size = 0;
		double range = 0;
		double delay = 0;
		// Either condition is enough. A ServerPlayer answers from its game mode, while on the
		// client the mode comes from the connection's player-info entry, and a missing entry
		// counts as not creative.
		if (((entity instanceof Player _plr ? _plr.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get())) : false) || (new Object(){
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_()==GameType.CREATIVE;
				} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
					 && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity)))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(ScythesModItems.SOUL.get());
				// Removes at most one SOUL; a creative user without one loses nothing and the cast
				// still goes ahead.
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			cooldown = 2;
			multplier = 1;
			precision = 5;
			size = 1;
			width = 6;
			range = 20;
			delay = 0;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			entity.getPersistentData().m_128347_("sx", entity.m_20185_());
			entity.getPersistentData().m_128347_("sy", entity.m_20186_() + 1.2D);
			entity.getPersistentData().m_128347_("sz", entity.m_20189_());
			// The ray runs 20 blocks from the eyes along the look vector, stops at block outlines
			// and ignores fluids. Only the hit block's integer coordinates are kept, so the target
			// is that block's corner. Each axis repeats the same trace.
			entity.getPersistentData().m_128347_("tx", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_());
			entity.getPersistentData().m_128347_("ty", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_());
			entity.getPersistentData().m_128347_("tz", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
			// Straight-line distance from start to target; for example, start (0.5, 65.2, 0.5) and
			// target (0, 65, 10) give about 10.01.
			entity.getPersistentData().m_128347_("range",
					Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
							+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2)));
			// x+, y+ and z+ form a unit vector pointing from the target back to the start, which
			// is why each step multiplies it by -0.2.
			entity.getPersistentData().m_128347_("x+", ((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("y+", ((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("z+", ((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range")));
			// Stored as 0.1 and 0.6: size is the vertical particle spread, width the horizontal
			// one, and their sum sets the hit box.
			entity.getPersistentData().m_128347_("size", size / 10);
			entity.getPersistentData().m_128347_("width", width / 10);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1, 1);
				} else {
					// On the client the sound plays only locally with no distance delay, while the
					// server branch broadcasts it and excludes no player.
					_level.m_7785_(x, y, z, net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
			// The copy is taken after every key is set, so all queued steps of this cast share and
			// advance this one tag.
			CompoundTag _path = entity.getPersistentData().m_6426_();
			// The step count is the distance times 5, truncated, so 0.2-block steps cover it: a
			// range of 10.01 gives 50 steps ending near the target. A zero range makes x+ NaN but
			// also yields zero steps.
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				// delay grows by 0.2 per step and is truncated when queued, so the first four
				// steps wait 0 ticks and then about five run per tick; 50 steps finish by tick 10.
				delay += multplier / precision;
				// Each scheduled step moves the beam one notch toward the target and hits everything around it
				ScythesMod.queueServerWork((int) delay, () -> {
					// Steps mutate this cast's copy, so a second cast before the queue drains
					// runs its own beam and leaves sx, x+ and the rest of this one alone.
					_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
					_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
					_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
					// The particle count is 4 × ceil(0.7) = 4, spread by width on x and z and by
					// size on y, with zero speed.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, _path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"),
								(int) (4 * Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))), _path.m_128459_("width"), _path.m_128459_("size"),
								_path.m_128459_("width"), 0);
					{
						Vec3 _center = new Vec3((_path.m_128459_("sx")), (_path.m_128459_("sy")), (_path.m_128459_("sz")));
						// ceil(0.7)/2 = 0.5 grows the point into a 1×1×1 box around the beam's
						// current position, and the found entities are sorted nearest first by
						// squared distance.
						List<Entity> _entfound = world
								.m_6443_(Entity.class,
										new AABB(_center, _center).m_82400_(Math.ceil((_path.m_128459_("width") + _path.m_128459_("size"))) / 2), e -> true)
								.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entity == entityiterator)) {
								if (!(entityiterator instanceof ExperienceOrb)) {
									if (!(entityiterator instanceof ItemEntity)) {
										// Each remaining entity gets 7 damage. The boxes of
										// neighbouring steps overlap, so one entity can be hit by
										// several steps.
										entityiterator
												.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
														7);
										// The 10-second burn is applied whether or not the damage
										// landed, because the hurt call's result is not checked.
										entityiterator.m_20254_(10);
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
