// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
	// Each added property starts at its default value.
	public static class Builder<O, S> {
		public final Map<Property<?>, Comparable<?>> values = new HashMap<>();

		public Builder<O, S> add(Property<?>... properties) {
			// Adding a property twice just resets it here, while Minecraft throws.
			for (Property<?> property : properties) values.put(property, property.defaultValue());
			return this;
		}
	}
}
