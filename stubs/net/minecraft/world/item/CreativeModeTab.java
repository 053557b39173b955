// Stand-in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public record CreativeModeTab(Component getDisplayName, Supplier<ItemStack> icon, DisplayItemsGenerator displayItems) {
	public static Builder builder() { return new Builder(null, null, null); }
	public ItemStack getIconItem() { return icon.get(); }

	/**
	 * Runs the generator on every call, while Minecraft builds the contents once and keeps them.
	 */
	public List<ItemStack> getDisplayItems() {
		List<ItemStack> items = new ArrayList<>();
		displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
		return items;
	}

	public record ItemDisplayParameters() {}

	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public interface Output {
		void accept(Item item);
	}

	public record Builder(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator displayItems) {
		public Builder title(Component title) { return new Builder(title, icon, displayItems); }
		/**
		 * Tab ordering is ignored here.
		 */
		public Builder withTabsBefore(ResourceKey<?>... tabs) { return this; }
		public Builder icon(Supplier<ItemStack> icon) { return new Builder(title, icon, displayItems); }
		public Builder displayItems(DisplayItemsGenerator displayItems) { return new Builder(title, icon, displayItems); }
		public CreativeModeTab build() { return new CreativeModeTab(title, icon, displayItems); }
	}
}
