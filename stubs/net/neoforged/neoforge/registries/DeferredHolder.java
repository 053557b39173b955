// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private T value;

	DeferredHolder(ResourceLocation id) { this.id = id; }
	/**
	 * Gives null before binding, whereas NeoForge's holder throws instead.
	 */
	public T get() { return value; }
	public ResourceLocation getId() { return id; }

	@SuppressWarnings("unchecked")
	T bind(Object value) { return this.value = (T) value; }
}
