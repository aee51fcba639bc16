/*
 * Runs the blood blade for a player who holds a soul or is in creative mode. Normally it spends a
 * soul, starts a cooldown and hurts the user. It then casts a ray up to 20 blocks along the look
 * direction and queues server work that walks a point toward the hit block, damaging nearby
 * entities at each step. When the user sneaks and the main-hand stack passes m_41768_, it instead
 * spends a soul, takes a fixed 4 damage and may shrink that stack.
 */
package net.mcreator.scythes.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fires a blade along the entity's aim, paying for it with a soul and a quarter of the entity's
 * current health. All state passes between queued steps through keys in a copy of the entity's
 * persistent data taken for this use.
 */
public class ActualbloodbladeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Only the entity is null-checked; the world is used as given.
		if (entity == null)
			return;
		double i = 0;
		double cooldown = 0;
		double speed = 0;
		double precision = 0;
		double width = 0;
		double size = 0;
		double range = 0;
		double delay = 0;
		// Only a Player can pass the soul test, so other entities proceed only through the
		// creative check.
		if ((entity instanceof Player _playerHasItem
				? _playerHasItem.m_150109_().m_36063_(new ItemStack(ScythesModItems.SOUL.get()))
				: false)
				|| (new Object() {
					// On the server the mode comes from the ServerPlayer itself. On the client it
					// comes from the connection's player info, which may be absent and is
					// null-checked first. Every other case counts as not creative.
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
			// Non-living entities test the empty stack here.
			if (!(entity.m_6144_() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41768_())) {
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(ScythesModItems.SOUL.get());
					// Removes one matching item; a creative user may have none, and then nothing
					// is removed.
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
				cooldown = 3;
				speed = 1;
				precision = 5;
				width = 8;
				size = 0.5;
				range = 20;
				delay = 0;
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
				// Carrying the effect moves it from the user to the targets; resetting the flag to
				// 0 keeps a value from an earlier use out of this one.
				if ((entity instanceof LivingEntity _livEnt16 && _livEnt16.m_21023_(MobEffects.f_19614_))) {
					entity.getPersistentData().m_128347_("poison", 1);
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19614_);
				} else {
					entity.getPersistentData().m_128347_("poison", 0);
				}
				// Saved before the self-damage below, so targets are struck with the user's full
				// health before payment. For example, at 20 health the user pays 5 and each target
				// takes 20. A non-living entity stores -1.
				entity.getPersistentData().m_128347_("health", (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1));
				entity.m_6469_(new DamageSource(
						world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
						(float) ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21223_() : -1) / 4));
				entity.getPersistentData().m_128347_("range", 0);
				entity.getPersistentData().m_128347_("sx", entity.m_20185_());
				// The blade starts 1.2 above the feet, while the ray starts at the eye, so the two
				// origins can differ.
				entity.getPersistentData().m_128347_("sy", entity.m_20186_() + 1.2);
				entity.getPersistentData().m_128347_("sz", entity.m_20189_());
				// Each of the three casts traces from the eye 20 blocks along the look vector,
				// stopping at block outlines and ignoring fluids. The target is the hit block's
				// integer position, not the exact hit point.
				entity.getPersistentData().m_128347_("tx",
						entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
								.m_123341_());
				entity.getPersistentData().m_128347_("ty",
						entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
								.m_123342_());
				entity.getPersistentData().m_128347_("tz",
						entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
								.m_123343_());
				// The straight-line start-to-target distance sets how many steps run.
				entity.getPersistentData().m_128347_("range",
						Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")), 2)
								+ Math.pow((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")), 2)
								+ Math.pow((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")), 2)));
				// x+, y+, z+ form a unit vector pointing from the target back to the start, so the
				// -0.2 factor in each step moves 0.2 toward the target. At range 0 these divide by
				// zero, but the loop then runs no steps.
				entity.getPersistentData().m_128347_("x+", (entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range"));
				entity.getPersistentData().m_128347_("y+", (entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range"));
				entity.getPersistentData().m_128347_("z+", (entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range"));
				// Scaled by a tenth to width 0.8 and size 0.05, which drive particle spread and
				// hit-box size.
				entity.getPersistentData().m_128347_("size", size / 10);
				entity.getPersistentData().m_128347_("width", width / 10);
				// The sound plays at the passed x, y, z: on the server for no particular player,
				// on the client as a local sound.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk.spread")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk.spread")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The copy is taken only after every key above is written, because queued steps
				// read nothing but _path.
				CompoundTag _path = entity.getPersistentData().m_6426_();
				// advance the blade step by step along the aimed ray, hurting everything near each step
				for (i = 0; i < (int) (entity.getPersistentData().m_128459_("range") * precision); i++) {
					// range * precision steps of 0.2 together cover the whole range. delay grows
					// by 0.2 per step and is truncated, so about five steps share each tick. For
					// example, range 10 gives 50 steps over roughly ten ticks.
					delay = delay + (speed / precision);
					// Every queued step moves the same sx, sy, sz keys of this use's copy. Steps
					// must therefore run in order; another use before they finish has its own copy.
					ScythesMod.queueServerWork((int) delay, () -> {
						_path.m_128347_("sx", _path.m_128459_("sx") + _path.m_128459_("x+") * -0.2);
						_path.m_128347_("sy", _path.m_128459_("sy") + _path.m_128459_("y+") * -0.2);
						_path.m_128347_("sz", _path.m_128459_("sz") + _path.m_128459_("z+") * -0.2);
						// Particles appear only on a ServerLevel: 4 * ceil(0.85) = 4 per step.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ScythesModParticleTypes.BLOODPARTICLE.get(), _path.m_128459_("sx"), _path.m_128459_("sy"),
									_path.m_128459_("sz"), (int) (4 * (Math.ceil(_path.m_128459_("width") + _path.m_128459_("size")))),
									_path.m_128459_("width"), _path.m_128459_("size"), _path.m_128459_("width"), 0);
						Vec3 _center = new Vec3(_path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"));
						// The box is a cube of side ceil(0.85) = 1 around the point. Sorting
						// nearest first only orders the hits.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((Math.ceil((_path.m_128459_("width") + _path.m_128459_("size"))) / 2)), e -> true)
								.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The user, experience orbs and item entities are skipped. Any other
							// entity is hit again by each step whose box finds it.
							if (!(entity == entityiterator)) {
								if (!(entityiterator instanceof ExperienceOrb)) {
									if (!(entityiterator instanceof ItemEntity)) {
										entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("scythes:bloodsap")))), (float) _path.m_128459_("health"));
										// Each living target on the server gets the carried effect
										// for 200 ticks at amplifier 2, renewed on every step that
										// hits it.
										if ((_path.m_128459_("poison") == 1 && entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()))
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2, false, true));
									}
								}
							}
						}
					});
				}
			} else {
				// This branch spends a soul too, but sets no cooldown and fires no blade.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(ScythesModItems.SOUL.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(Blocks.f_50330_.m_49966_()));
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk.spread")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk.spread")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("scythes:bloodsap")))), 4);
				// The main-hand stack goes to m_220157_ with -4 and a fresh random source. Only
				// when that returns true is it shrunk by one and given m_41721_(0).
				if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_220157_(-4, RandomSource.m_216327_(), null)) {
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
	}
}
