// Stand-in for Minecraft's Level: its entities and solid blocks (open air elsewhere), and a record of sounds, level events and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public enum ExplosionInteraction {
		NONE
	}

	public record SoundRecord(SoundEvent sound, double x, double y, double z) {
	}

	public record LevelEventRecord(int id, BlockPos pos, int data) {
	}

	public record ExplosionRecord(Entity source, double x, double y, double z, float radius) {
	}

	public final List<SoundRecord> sounds = new ArrayList<>();
	public final List<LevelEventRecord> levelEvents = new ArrayList<>();
	public final List<ExplosionRecord> explosions = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Set<BlockPos> solidBlocks = new HashSet<>();
	private final boolean clientSide;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.INSTANCE;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!clientSide)
			sounds.add(new SoundRecord(sound, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (clientSide)
			sounds.add(new SoundRecord(sound, x, y, z));
	}

	public void m_46796_(int id, BlockPos pos, int data) {
		levelEvents.add(new LevelEventRecord(id, pos, data));
	}

	/** Places a solid block. */
	public boolean m_46597_(BlockPos pos, BlockState state) {
		// The state is ignored, so any state, air included, makes the position solid, unlike
		// Minecraft's setBlock.
		return solidBlocks.add(pos);
	}

	/** Walks the ray; the first solid block it meets, or on a miss the block that holds its end. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		// Unlike Minecraft's exact block-by-block walk, this samples the ray 20 times per block (a
		// 1.5-block ray takes 30 steps), so a ray that only clips a block's corner can pass
		// between samples.
		int steps = (int) Math.ceil(Math.sqrt(from.m_82557_(to)) * 20);
		for (int i = 0; i <= steps && !solidBlocks.isEmpty(); i++) {
			double t = steps == 0 ? 0 : (double) i / steps;
			BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
			if (solidBlocks.contains(pos))
				return new BlockHitResult(pos);
		}
		return new BlockHitResult(BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	public boolean m_46861_(BlockPos pos) {
		return solidBlocks.stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y());
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : new ArrayList<>(entities))
			if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && predicate.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	/** Hurts each living entity within twice the radius, more the nearer it is; breaks no block. */
	public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		explosions.add(new ExplosionRecord(source, x, y, z, radius));
		Vec3 center = new Vec3(x, y, z);
		DamageSource damage = new DamageSource(m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), source);
		for (LivingEntity entity : m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(radius * 2), e -> true)) {
			// This is Minecraft's damage formula with full exposure and no knockback, since no ray
			// checks for blocks in between. At radius 2 and distance 2, closeness is 0.5, which
			// gives (0.25 + 0.5) / 2 * 7 * 4 + 1 = 11.5.
			double closeness = 1 - Math.sqrt(entity.m_20238_(center)) / (radius * 2);
			if (closeness > 0)
				entity.m_6469_(damage, (float) ((closeness * closeness + closeness) / 2 * 7 * radius * 2 + 1));
		}
	}
}
