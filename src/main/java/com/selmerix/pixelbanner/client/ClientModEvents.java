/*
 * Client-only listener on the mod bus that hooks the mod's client pieces into NeoForge events: the
 * painter menu gets its screen, the banner block entity its renderer, and the banner item a custom
 * item renderer. Limiting it to Dist.CLIENT keeps these client classes from loading on a dedicated
 * server.
 */
package com.selmerix.pixelbanner.client;

import com.selmerix.pixelbanner.PixelBannerMod;
import com.selmerix.pixelbanner.blockentity.ModBlockEntities;
import com.selmerix.pixelbanner.item.ModItems;
import com.selmerix.pixelbanner.menu.ModMenuTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = PixelBannerMod.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // A new screen is built each time this menu type is opened for the player.
        event.register(ModMenuTypes.PIXEL_PAINTER.get(),
                (menu, inventory, title) -> new PixelPainterScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference fits the provider signature, taking the renderer context.
        event.registerBlockEntityRenderer(ModBlockEntities.PIXEL_BANNER.get(),
                PixelBannerBlockEntityRenderer::new);
    }

    /**
     * Registers the custom item renderer for the banner item (held / GUI view).
     */
    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new PixelBannerClientItemExtensions(), ModItems.PIXEL_BANNER.get());
    }

    private ClientModEvents() {}
}
