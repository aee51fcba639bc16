/*
 * Makes a kill with the bone scythe draw a short particle trail from the killer toward the block 2
 * units along its view, drop a soul item where the victim died and play a shear sound there. The
 * event handler forwards to the private execute with the victim's level and position and the
 * entity taken from the damage source as the killer, and the public overload does the same with no
 * event. Start, target and direction are computed once into the killer's persistent data. A copy
 * of that data is then stepped by queued server work, one task per step.
 */
package net.mcreator.scythes.procedures;

import javax.annotation.Nullable;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered through the annotation, so onEntityDeath runs for every LivingDeathEvent without
 * being called from elsewhere.
 */
@Mod.EventBusSubscriber
public class SoulreapprocProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Only the event and the victim are checked here; a death with no killer entity passes
		// null as sourceentity, which execute turns into an immediate return.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry for callers without an event; it behaves like the event path, since the private
	 * execute never reads event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Deaths without a killer entity stop here, so nothing below needs its own null check.
		if (entity == null || sourceentity == null)
			return;
		double delay = 0;
		double size = 0;
		double precision = 0;
		double width = 0;
		double range = 0;
		double speed = 0;
		// Only a LivingEntity killer whose stack from m_21205_ is the bone scythe goes further;
		// for any other killer the empty stack is compared and never matches.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ScythesModItems.BONESCYTHE.get()) {
			speed = 1;
			precision = 5;
			width = 6;
			size = 1;
			// range is the ray length along the view vector, so the trail is never aimed more than
			// about 2 blocks away.
			range = 2;
			delay = 0;
			sourceentity.getPersistentData().m_128347_("range", 0);
			sourceentity.getPersistentData().m_128347_("sx", sourceentity.m_20185_());
			// The trail starts 1.2 above the killer's base position, while the ray below starts
			// from the m_20299_ position, so start and target need not lie on the line of sight.
			sourceentity.getPersistentData().m_128347_("sy", (sourceentity.m_20186_() + 1.2));
			sourceentity.getPersistentData().m_128347_("sz", sourceentity.m_20189_());
			// The same ray is cast once for each of the three target coordinates, and each keeps
			// the integer corner of the reported block position, so tx, ty and tz are whole
			// numbers.
			sourceentity.getPersistentData().m_128347_("tx", (sourceentity.m_9236_().m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity))
					.m_82425_().m_123341_()));
			sourceentity.getPersistentData().m_128347_("ty", (sourceentity.m_9236_().m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity))
					.m_82425_().m_123342_()));
			sourceentity.getPersistentData().m_128347_("tz", (sourceentity.m_9236_().m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(range)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity))
					.m_82425_().m_123343_()));
			// Start-to-target distance: with the killer at (0.5, 64, 0.5) and a target block at
			// (2, 65, 0), sy is 65.2 and range is sqrt(2.25 + 0.04 + 0.25) ≈ 1.59.
			sourceentity.getPersistentData().m_128347_("range",
					Math.sqrt(Math.pow(sourceentity.getPersistentData().m_128459_("sx") - sourceentity.getPersistentData().m_128459_("tx"), 2) + Math.pow(sourceentity.getPersistentData().m_128459_("sy") - sourceentity.getPersistentData().m_128459_("ty"), 2)
							+ Math.pow(sourceentity.getPersistentData().m_128459_("sz") - sourceentity.getPersistentData().m_128459_("tz"), 2)));
			// x+, y+ and z+ form a unit vector from the target back to the start, which is why
			// each step adds -0.2 times it; when range is 0 these divisions give NaN, but the loop
			// then runs zero times and never reads them.
			sourceentity.getPersistentData().m_128347_("x+", ((sourceentity.getPersistentData().m_128459_("sx") - sourceentity.getPersistentData().m_128459_("tx")) / sourceentity.getPersistentData().m_128459_("range")));
			sourceentity.getPersistentData().m_128347_("y+", ((sourceentity.getPersistentData().m_128459_("sy") - sourceentity.getPersistentData().m_128459_("ty")) / sourceentity.getPersistentData().m_128459_("range")));
			sourceentity.getPersistentData().m_128347_("z+", ((sourceentity.getPersistentData().m_128459_("sz") - sourceentity.getPersistentData().m_128459_("tz")) / sourceentity.getPersistentData().m_128459_("range")));
			// Tenths of the local settings become the particle spread: size 0.1 and width 0.6.
			sourceentity.getPersistentData().m_128347_("size", (size / 10));
			sourceentity.getPersistentData().m_128347_("width", (width / 10));
			CompoundTag _path = sourceentity.getPersistentData().m_6426_();
			// move the trail point step by step toward the target, spawning particles along the way
			for (int index0 = 0; index0 < (int) (sourceentity.getPersistentData().m_128459_("range") * precision); index0++) {
				// Steps run (int)(range * 5) times at 0.2 each, so range 1.59 gives 7 steps
				// covering 1.4. delay grows by 0.2 per step, so (int) delay goes 0,0,0,0,1,… and
				// about five steps share each value.
				delay = delay + (speed / precision);
				// The queued steps read and write a copy of the killer's persistent data taken for
				// this kill, so a second kill or cast before they finish starts its own trail.
				ScythesMod.queueServerWork((int) delay, () -> {
					// Every task adds the same vector and saves the result back into the copy, so
					// the next task continues from there; tasks sharing one delay value reach the
					// same positions whatever their order.
					_path.m_128347_("sx", (_path.m_128459_("sx") + -0.2 * _path.m_128459_("x+")));
					_path.m_128347_("sy", (_path.m_128459_("sy") + -0.2 * _path.m_128459_("y+")));
					_path.m_128347_("sz", (_path.m_128459_("sz") + -0.2 * _path.m_128459_("z+")));
					// Particles appear only from a ServerLevel: 4 * ceil(0.6 + 0.1) = 4 per step,
					// spread by width, size and width on the three axes, with speed 0.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123745_, _path.m_128459_("sx"), _path.m_128459_("sy"), _path.m_128459_("sz"),
								(int) (4 * Math.ceil(_path.m_128459_("width") + _path.m_128459_("size"))), _path.m_128459_("width"), _path.m_128459_("size"),
								_path.m_128459_("width"), 0);
				});
			}
			// The four boss types drop GIANTSOUL and every other victim drops SOUL, both at the
			// victim's position, with 10 passed to m_32010_ before spawning.
			if ((entity instanceof ElderGuardian) || (entity instanceof Warden) || (entity instanceof EnderDragon) || (entity instanceof WitherBoss)) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), new ItemStack(ScythesModItems.GIANTSOUL.get()));
					entityToSpawn.m_32010_(10);
					_level.m_7967_(entityToSpawn);
				}
			} else {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), new ItemStack(ScythesModItems.SOUL.get()));
					entityToSpawn.m_32010_(10);
					_level.m_7967_(entityToSpawn);
				}
			}
			// The sound plays at the victim's x, y and z taken from the event; the m_5776_ check
			// picks between the two play calls, and the first passes a null player.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.sheep.shear")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.sheep.shear")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
