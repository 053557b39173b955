// Stand-in.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record DataComponentType<T>(Codec<T> codec, StreamCodec<? super ByteBuf, T> streamCodec) {
	public static <T> Builder<T> builder() { return new Builder<>(null, null); }

	public record Builder<T>(Codec<T> codec, StreamCodec<? super ByteBuf, T> streamCodec) {
		public Builder<T> persistent(Codec<T> codec) { return new Builder<>(codec, streamCodec); }
		public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) { return new Builder<>(codec, streamCodec); }
		/**
		 * The stream codec stays null unless set here, while Minecraft derives one from the
		 * persistent codec.
		 */
		public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
	}
}
