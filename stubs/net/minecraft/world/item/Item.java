// Stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public class Item {
	final Map<DataComponentType<?>, Object> components;

	public Item(Properties properties) { components = properties.components; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();

		/**
		 * Ignored here, while Minecraft records it as the maximum stack size.
		 */
		public Properties stacksTo(int maxStackSize) { return this; }
		public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
	}
}
