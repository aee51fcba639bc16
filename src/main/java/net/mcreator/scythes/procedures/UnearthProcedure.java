/*
 * Runs a level strike for a caster on the ground. It needs a SOUL item in the inventory or
 * creative mode, takes one soul and passes 30 ticks to the cooldown for the used item. A strike
 * point is then sent out to the block a 15-block ray reports, at the caster's own height. Each
 * queued step moves the point 0.2, spawns particles there and hits nearby entities with 5 damage,
 * the vector (0, 0.4, 0) and a 40-tick effect at amplifier 255; the caster, XP orbs and dropped
 * items are skipped. Path values are written to the caster's persistent data and stepped on a
 * copy.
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

/**
 * Holds no state; everything execute needs comes from its arguments and the caster's persistent
 * data.
 */
public class UnearthProcedure {
	/**
	 * itemstack is used only as the item the cooldown applies to, and x, y, z only as the sound
	 * position.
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
		// usable with a soul in the inventory, or by creative players, while on the ground
		if (((entity instanceof Player _plr ? _plr.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get())) : false) || (new Object() {
			// On a ServerPlayer this reads the server-side game type. On the client it looks the
			// player up by profile id and treats a missing entry as not creative. Any other entity
			// returns false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				return false;
			}
		}.checkGamemode(entity))) && entity.m_20096_()) {
			// Removes at most one SOUL item; for a creative player holding none the call finds
			// nothing to remove, so the strike costs nothing.
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(ScythesModItems.SOUL.get()).m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			cooldown = 1.5;
			speed = 1;
			precision = 5;
			width = 8;
			size = 1;
			// range 15 is the ray length, and the strike ends at the block position the ray
			// reports, so a nearer block shortens it.
			range = 15;
			delay = 0;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			entity.getPersistentData().m_128347_("sx", entity.m_20185_());
			// Unlike the death trail, the start sits at the caster's base height with no offset.
			entity.getPersistentData().m_128347_("sy", entity.m_20186_());
			entity.getPersistentData().m_128347_("sz", entity.m_20189_());
			entity.getPersistentData().m_128347_("tx", (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_()));
			// ty is the caster's own y, not the hit block's, so sy - ty is 0, y+ is 0 and the
			// strike travels level with the caster's feet; only tx and tz come from the ray.
			entity.getPersistentData().m_128347_("ty", (entity.m_20186_()));
			entity.getPersistentData().m_128347_("tz", (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123343_()));
			// Example: a caster at (0.5, 64, 0.5) whose ray reports block (10, y, 0) gets range
			// sqrt(9.5² + 0.5²) = sqrt(90.5) ≈ 9.51, hence 47 steps reaching 9.4 blocks.
			entity.getPersistentData().m_128347_("range", Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
					+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2)));
			// The direction points from target back to start, hence the -0.2 factor in each step;
			// a zero range makes these NaN but also runs no steps.
			entity.getPersistentData().m_128347_("x+", ((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("y+", ((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("z+", ((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range")));
			entity.getPersistentData().m_128347_("size", (size / 10));
			entity.getPersistentData().m_128347_("width", (width / 10));
			// The sound plays at the given x, y, z once, before any step runs.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Steps work on this copy, so a new cast while earlier steps are pending rewrites the
			// caster's data without moving a strike already under way.
			CompoundTag _path = entity.getPersistentData().m_6426_();
			// move the strike point step by step toward the target, hitting everything near it
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				// delay grows 0.2 per step, so in the 47-step example the last task is queued at
				// (int) 9.4 = 9, with about five steps per value.
				delay = delay + (speed / precision);
				ScythesMod.queueServerWork((int) delay, () -> {
					_path.m_128347_("sx", (_path.m_128459_("sx") + -0.2 * _path.m_128459_("x+")));
					_path.m_128347_("sy", (_path.m_128459_("sy") + -0.2 * _path.m_128459_("y+")));
					_path.m_128347_("sz", (_path.m_128459_("sz") + -0.2 * _path.m_128459_("z+")));
					// Particle count is 4 * ceil(0.8 + 0.1) = 4 per step.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123766_, _path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"),
								(int) (4 * Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))), _path.m_128459_("width"), _path.m_128459_("size"),
								_path.m_128459_("width"), 0);
					Vec3 _center = new Vec3(_path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"));
					// The search box is the point grown by ceil(0.9) / 2 = 0.5, a 1-block cube.
					// Steps are only 0.2 apart, so one entity can be inside the box on several
					// consecutive steps and be hit each time. Sorting by squared distance only
					// sets the visiting order.
					List<Entity> _entfound = world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))
											/ 2),
									e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The caster is skipped by identity so its own strike never hits it, and
						// XP orbs and item entities are left untouched.
						if (!(entity == entityiterator)) {
							if (!(entityiterator instanceof ExperienceOrb || entityiterator instanceof ItemEntity)) {
								// Damage is 5 from a DamageSource built from the level's registry
								// entry for DamageTypes.f_268433_, after which the vector (0, 0.4,
								// 0) is passed to m_20256_.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 5);
								entityiterator.m_20256_(new Vec3(0, 0.4, 0));
								// The effect is added only when the target's level is not
								// client-side: 40 ticks at amplifier 255, with both boolean flags
								// false.
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 40, (int) 255, (false), (false)));
							}
						}
					}
				});
			}
		}
	}
}
