// Stand-in.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public record DataComponentMap(Map<DataComponentType<?>, Object> components) {
	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) { components.put(type, value); return this; }
		public DataComponentMap build() { return new DataComponentMap(components); }
	}
}
