/*
 * Registers the mod's two items: the pixel banner, whose stacks start with a blank pattern, and a
 * plain block item for the painter block.
 */
package com.selmerix.pixelbanner.item;

import com.selmerix.pixelbanner.block.ModBlocks;
import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
	public static final DeferredRegister.Items REGISTRAR = DeferredRegister.createItems("pixelbanner");

	/**
	 * stacksTo(1) keeps every banner in its own stack. The default component gives each new banner
	 * a blank 10×18 pattern, the same size the painter screen assumes when a stack has no data.
	 */
	public static final DeferredItem<PixelBannerItem> PIXEL_BANNER = REGISTRAR.register("pixel_banner", () -> new PixelBannerItem(ModBlocks.PIXEL_BANNER.get(), new Item.Properties().stacksTo(1).component(ModDataComponents.PIXEL_BANNER_DATA.get(), PixelBannerData.empty(10, 18))));

	public static final DeferredItem<BlockItem> PIXEL_PAINTER = REGISTRAR.registerSimpleBlockItem("pixel_painter", ModBlocks.PIXEL_PAINTER);

	private ModItems() {}
}
