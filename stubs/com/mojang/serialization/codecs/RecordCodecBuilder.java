// Stand-in.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

// A record encodes to a map of its named fields.
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	private Object encode(O value) { return field.codec().encode(getter.apply(value)); }
	/**
	 * A missing field decodes as null here; real record codecs return an error result.
	 */
	private F decode(Object fields) { return field.codec().decode(((Map<?, ?>) fields).get(field.name())); }

	public static final class Instance<O> {
		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
													RecordCodecBuilder<O, F3> f3) {
			return new P3<>(f1, f2, f3);
		}
	}

	public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
									RecordCodecBuilder<O, F3> f3) {
		public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
			return new Codec<>(value -> Map.of(f1.field.name(), f1.encode(value), f2.field.name(), f2.encode(value),
					f3.field.name(), f3.encode(value)),
					fields -> function.apply(f1.decode(fields), f2.decode(fields), f3.decode(fields)));
		}
	}
}
