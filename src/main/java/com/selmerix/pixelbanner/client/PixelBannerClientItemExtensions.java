/*
 * Hands the item system one PixelBannerItemRenderer, created once per extension instance, as the
 * custom renderer for the items it is registered on.
 */
package com.selmerix.pixelbanner.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class PixelBannerClientItemExtensions implements IClientItemExtensions {

    private final PixelBannerItemRenderer renderer = new PixelBannerItemRenderer();

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return renderer;
    }
}
