// Stand-in for Forge's SimpleChannel: carries a message's bytes from the client to its handler on the integrated server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(type, new Codec<>(index, encoder, decoder, handler));
	}

	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		FriendlyByteBuf out = new FriendlyByteBuf();
		out.writeInt(codec.index());
		codec.encoder().accept(message, out);
		FriendlyByteBuf in = new FriendlyByteBuf(out.array());
		if (in.readInt() != codec.index())
			throw new IllegalStateException("Bad message index");
		M received = codec.decoder().apply(in);
		// The handler runs at once on the calling thread, with the integrated server's player for
		// the client's player as sender. Forge's channel instead sends a packet and handles it
		// later on the network thread.
		ServerPlayer sender = ServerLevel.findPlayer(Minecraft.m_91087_().f_91074_.m_36316_().getId());
		if (sender == null)
			throw new IllegalStateException("No server player for the client's player");
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		codec.handler().accept(received, () -> context);
	}
}
