// Stand-in for Minecraft's ClientPacketListener: the player list that the integrated server keeps in step.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		ServerPlayer player = ServerLevel.findPlayer(id);
		return player == null ? null : new PlayerInfo(player.f_8941_.m_9290_());
	}
}
