/*
 * Block item for the pixel banner; it only passes its arguments to BlockItem.
 */
package com.selmerix.pixelbanner.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PixelBannerItem extends BlockItem {
	public PixelBannerItem(Block block, Item.Properties properties) {
		super(block, properties);
	}
}
