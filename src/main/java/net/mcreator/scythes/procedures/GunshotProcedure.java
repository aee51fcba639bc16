/*
 * Fires a straight damaging line from the shooter toward the block they look at. After the ammo
 * check it takes one MUSKETBALL, starts the item cooldown, writes a start point and a look-ray
 * target into persistent data, and plays the gunshot sound at x, y, z. Queued server tasks then
 * walk a copy of that state toward the target in 0.2-block steps. At each step they emit particles
 * and hurt every other entity, apart from orbs and dropped items, within half a block of the step
 * point.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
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

public class GunshotProcedure {
	/**
	 * Fires one shot. It needs a MUSKETBALL in the inventory or a creative-mode player. Unlike
	 * Glacier, there is no on-ground requirement. The path state is set in the entity's persistent
	 * data, and the scheduled steps share a copy of it taken for this shot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double cooldown = 0;
		double precision = 0;
		double range = 0;
		double speed = 0;
		double delay = 0;
		double width = 0;
		double size = 0;
		if ((entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(ScythesModItems.MUSKETBALL.get()))) || new Object() {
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
		}.checkGamemode(entity)) {
			// A 50-block reach advanced at speed 0.1, compared with Glacier's 10 blocks at speed
			// 1, makes the shot long and quick.
			delay = 0;
			cooldown = 3;
			precision = 5;
			width = 1;
			size = 1;
			range = 50;
			speed = 0.1;
			if (entity instanceof Player _player) {
				// Removes at most one MUSKETBALL; creative players without one still fire.
				ItemStack _stktoremove = new ItemStack(ScythesModItems.MUSKETBALL.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) (cooldown * 20));
			entity.getPersistentData().m_128347_("range", 0);
			entity.getPersistentData().m_128347_("sx", entity.m_20185_());
			// The start is 1.2 above the feet, not the eye position the ray below is cast from.
			entity.getPersistentData().m_128347_("sy", entity.m_20186_() + 1.2);
			entity.getPersistentData().m_128347_("sz", entity.m_20189_());
			entity.getPersistentData().m_128347_("tx",
					entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_());
			// Unlike Glacier, ty comes from the hit block, so the shot can slope up or down.
			entity.getPersistentData().m_128347_("ty",
					entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_());
			entity.getPersistentData().m_128347_("tz",
					entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
			// Full 3D distance. For example, start (0, 65.2, 0) and target (30, 65, 40) give about
			// 50.0 and therefore 250 steps.
			entity.getPersistentData().m_128347_("range", Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx"), 2) + Math.pow(entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty"), 2)
							+ Math.pow(entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz"), 2)));
			// This unit vector points from target to start; each step adds it times -0.2. With a
			// range of 0 the loop queues nothing.
			entity.getPersistentData().m_128347_("x+", (entity.getPersistentData().m_128459_("sx") - entity.getPersistentData().m_128459_("tx")) / entity.getPersistentData().m_128459_("range"));
			entity.getPersistentData().m_128347_("y+", (entity.getPersistentData().m_128459_("sy") - entity.getPersistentData().m_128459_("ty")) / entity.getPersistentData().m_128459_("range"));
			entity.getPersistentData().m_128347_("z+", (entity.getPersistentData().m_128459_("sz") - entity.getPersistentData().m_128459_("tz")) / entity.getPersistentData().m_128459_("range"));
			// Width and size both become 0.1.
			entity.getPersistentData().m_128347_("size", size / 10);
			entity.getPersistentData().m_128347_("width", width / 10);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:gunshot")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:gunshot")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The copy is taken after every key is written. Each queued step mutates this one tag
			// in turn, so the position accumulates across steps.
			CompoundTag _path = entity.getPersistentData().m_6426_();
			for (int index0 = 0; index0 < (int) (entity.getPersistentData().m_128459_("range") * precision); index0++) {
				// The delay grows by 0.1 / 5 = 0.02 ticks per step, so about 50 steps share a tick
				// and 250 steps finish within about 5 ticks.
				delay = delay + speed / precision;
				ScythesMod.queueServerWork((int) delay, () -> {
					_path.m_128347_("sx", (_path.m_128459_("sx") + _path.m_128459_("x+") * -0.2));
					_path.m_128347_("sy", (_path.m_128459_("sy") + _path.m_128459_("y+") * -0.2));
					_path.m_128347_("sz", (_path.m_128459_("sz") + _path.m_128459_("z+") * -0.2));
					// Two particles per step, spread 0.1 on each axis.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_, _path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"), 2, _path.m_128459_("width"),
								_path.m_128459_("size"), _path.m_128459_("width"), 0);
					{
						Vec3 _center = new Vec3(_path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"));
						// ceil(0.1 + 0.1) / 2 = 0.5, so the search covers a 1-block cube centred
						// on the step point.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))) / 2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entity == entityiterator) && !(entityiterator instanceof ExperienceOrb) && !(entityiterator instanceof ItemEntity)) {
								// Each step calls hurt for 10 on every remaining entity in its
								// box. Because steps are 0.2 apart and the box is 1 block wide, an
								// entity on the line can be reached by about five steps in a row.
								// The damage source names no attacker.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 10);
							}
						}
					}
				});
			}
		}
	}
}
