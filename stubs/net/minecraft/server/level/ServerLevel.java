// Stand-in for Minecraft's ServerLevel: records the particles it sends; the loaded server levels hold the server's players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	private static final List<ServerLevel> LOADED = new CopyOnWriteArrayList<>();
	private static final AABB EVERYWHERE = new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7);

	public record ParticleRecord(ParticleOptions type, double x, double y, double z, int count) {
	}

	public final List<ParticleRecord> particles = new ArrayList<>();

	public ServerLevel() {
		super(false);
		LOADED.add(0, this);
	}

	/**
	 * Only records the particles and returns count; Minecraft sends them and returns the players
	 * reached.
	 */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(new ParticleRecord(type, x, y, z, count));
		return count;
	}

	/** The server's level tick: each living entity of the loaded levels counts down its damage cooldown. */
	public static void tickLoaded() {
		for (ServerLevel level : LOADED)
			for (LivingEntity entity : level.m_6443_(LivingEntity.class, EVERYWHERE, e -> true))
				entity.tickInvulnerableTime();
	}

	/** The server player with this profile id, in the newest level that holds one. */
	public static ServerPlayer findPlayer(UUID id) {
		for (ServerLevel level : LOADED)
			for (ServerPlayer player : level.m_6443_(ServerPlayer.class, EVERYWHERE, p -> p.m_36316_().getId().equals(id)))
				return player;
		return null;
	}
}
