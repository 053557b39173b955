/*
 * Registers a single menu type, the pixel painter menu, through NeoForge's deferred menu registry
 * under the "pixelbanner" namespace.
 */
package com.selmerix.pixelbanner.menu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {
    private ModMenuTypes() {
    }

    public static final DeferredRegister<MenuType<?>> REGISTRAR =
            DeferredRegister.create(Registries.MENU, "pixelbanner");

    /**
     * The supplier resolves only after registry events run, and the factory builds each
     * PixelPainterMenu from a container id and player inventory.
     */
    public static final Supplier<MenuType<PixelPainterMenu>> PIXEL_PAINTER =
            REGISTRAR.register("pixel_painter",
                    () -> new MenuType<>(PixelPainterMenu::new, FeatureFlags.DEFAULT_FLAGS));
}
