// Stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;

@SuppressWarnings("unchecked")
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);

	private final Item item;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(Item item) {
		this.item = item;
		components = new HashMap<>(item == null ? Map.of() : item.components);
	}

	public Item getItem() { return item; }
	/**
	 * Stacks have no count here, while Minecraft's are also empty at count zero or when holding
	 * air.
	 */
	public boolean isEmpty() { return item == null; }
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
	public void applyComponents(DataComponentMap map) { components.putAll(map.components()); }
}
