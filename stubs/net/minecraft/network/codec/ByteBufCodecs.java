// Stand-in.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {
	public static final StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	/**
	 * The length is a plain 4-byte int here, while Minecraft writes a VarInt.
	 */
	public static final StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of(
			(buffer, bytes) -> buffer.writeInt(bytes.length).writeBytes(bytes),
			buffer -> {
				byte[] bytes = new byte[buffer.readInt()];
				buffer.readBytes(bytes);
				return bytes;
			});
}
