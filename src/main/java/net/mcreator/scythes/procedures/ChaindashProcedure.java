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
 * Performs three lunges in a row. Each one aims a short damaging chain along the current view,
 * then pushes the user forward. Each chain's steps advance their own copy of the persistent-data
 * keys used by the beam procedure, so neither disturbs the other.
 */
public class ChaindashProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double multplier = 0;
		double precision = 0;
		double cooldown = 0;
		double width = 0;
		double range = 0;
		double delay = 0;
		double size = 0;
		double direction = 0;
		double vector = 0;
		// Same gate as the beam procedure: the player needs a SOUL item, or must be in creative
		// mode.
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
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// A 4 second cooldown, which is 80 ticks. The range of 5 limits each chain to about 5
			// blocks.
			cooldown = 4;
			multplier = 1;
			precision = 5;
			size = 1;
			width = 7;
			range = 5;
			delay = 0;
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			// All three iterations are scheduled in the same tick. Each one rewrites sx, x+ and the
			// other keys, and its queued steps and push run from its own copy and at its own time.
			for (int index0 = 0; index0 < 3; index0++) {
				entity.getPersistentData().m_128347_("range", 0);
				entity.getPersistentData().m_128347_("sx", entity.m_20185_());
				entity.getPersistentData().m_128347_("sy", entity.m_20186_() + 1.2D);
				entity.getPersistentData().m_128347_("sz", entity.m_20189_());
				entity.getPersistentData().m_128347_("tx", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_());
				entity.getPersistentData().m_128347_("ty", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_());
				entity.getPersistentData().m_128347_("tz", entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
				entity.getPersistentData().m_128347_("range",
						Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
								+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2)));
				entity.getPersistentData().m_128347_("x+", ((entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range")));
				entity.getPersistentData().m_128347_("y+", ((entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range")));
				entity.getPersistentData().m_128347_("z+", ((entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range")));
				entity.getPersistentData().m_128347_("size", size / 10);
				entity.getPersistentData().m_128347_("width", width / 10);
				CompoundTag _path = entity.getPersistentData().m_6426_();
				// The delay keeps accumulating across iterations and is never reset per dash. The
				// steps therefore run one after another, about 5 per tick.
				for (int index1 = 0; index1 < (int) (entity.getPersistentData().m_128459_("range") * precision); index1++) {
					// The chime plays once per step at schedule time, not when the step runs. That
					// gives about 25 chimes per dash, all in one tick.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.chime")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.chime")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					delay += multplier / precision;
					// Each scheduled step moves the chain one notch forward, damages nearby entities and may raise the user's health
					ScythesMod.queueServerWork((int) delay, () -> {
						_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
						_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
						_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123747_, _path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"),
									(int) (4 * Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))), _path.m_128459_("width"), _path.m_128459_("size"),
									_path.m_128459_("width"), 0);
						{
							Vec3 _center = new Vec3((_path.m_128459_("sx")), (_path.m_128459_("sy")), (_path.m_128459_("sz")));
							List<Entity> _entfound = world
									.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(Math.ceil((_path.m_128459_("width") + _path.m_128459_("size"))) / 2), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!(entityiterator instanceof ExperienceOrb)) {
										if (!(entityiterator instanceof ItemEntity)) {
											entityiterator.m_6469_(new DamageSource(
													world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
													(float) ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21223_() : -1) / 4));
											// If the target's health percentage is higher than the
											// user's, the user's health is set to the same
											// percentage of their own maximum. For example, a
											// target at 80% raises a user with 40 max health to
											// 32. A non-living target counts as 0%, so it never
											// raises the user.
											if (((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21223_() : -1) / (entity instanceof LivingEntity ? ((LivingEntity) entity).m_21233_() : -1)) * 100 < ((entityiterator instanceof LivingEntity
													? ((LivingEntity) entityiterator).m_21223_()
													: 0) / (entityiterator instanceof LivingEntity ? ((LivingEntity) entityiterator).m_21233_() : -1)) * 100 && entity instanceof LivingEntity _entity)
												_entity.m_21153_((float) (((entityiterator instanceof LivingEntity ? ((LivingEntity) entityiterator).m_21223_() : -1)
														/ (entityiterator instanceof LivingEntity ? ((LivingEntity) entityiterator).m_21233_() : -1)) * 100
														* (entity instanceof LivingEntity ? ((LivingEntity) entity).m_21233_() : -1) / 100));
										}
									}
								}
							}
						}
					});
				}
				direction = entity.m_146908_();
				vector = 1.5;
				// Once this dash's chain has run, sets the velocity to 1.5 horizontally along the
				// facing yaw, with an upward component of 0.3. The +90 offset turns the yaw into
				// Minecraft's forward direction: cos(yaw + 90) = -sin(yaw) and sin(yaw + 90) = cos(yaw).
				Vec3 _push = new Vec3((vector * Math.cos((direction + 90) * (Math.PI / 180))), 0.3, (vector * Math.sin((direction + 90) * (Math.PI / 180))));
				ScythesMod.queueServerWork((int) delay, () -> entity.m_20256_(_push));
			}
		}
	}
}
