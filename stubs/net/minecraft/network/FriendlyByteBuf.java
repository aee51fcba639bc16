// Stand-in for Minecraft's FriendlyByteBuf: ints over real bytes.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private ByteBuffer bytes;

	public FriendlyByteBuf() {
		this.bytes = ByteBuffer.allocate(64);
	}

	public FriendlyByteBuf(byte[] data) {
		this.bytes = ByteBuffer.wrap(data);
	}

	public FriendlyByteBuf writeInt(int value) {
		if (bytes.remaining() < 4)
			bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
		bytes.putInt(value);
		return this;
	}

	public int readInt() {
		// Reads share the write position, unlike Minecraft's separate reader and writer indexes.
		return bytes.getInt();
	}

	/** The bytes written so far. */
	public byte[] array() {
		byte[] out = new byte[bytes.position()];
		bytes.duplicate().flip().get(out);
		return out;
	}
}
