// Stand-in.
package com.mojang.serialization;

import java.nio.ByteBuffer;
import java.util.function.Function;

// Encodes to and decodes from plain Java values.
public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
	public static final Codec<Integer> INT = new Codec<>(value -> value, value -> (Integer) value);
	public static final Codec<ByteBuffer> BYTE_BUFFER = new Codec<>(value -> value, value -> (ByteBuffer) value);

	/**
	 * Real codecs need DynamicOps and return a DataResult.
	 */
	public Object encode(A value) { return encoder.apply(value); }
	public A decode(Object value) { return decoder.apply(value); }
	public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
