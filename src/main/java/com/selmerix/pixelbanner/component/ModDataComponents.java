/*
 * Registers the pixel_banner_data component type in the pixelbanner namespace. PIXEL_BANNER_DATA
 * resolves once REGISTRAR has run on the mod event bus.
 */
package com.selmerix.pixelbanner.component;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
	public static final DeferredRegister.DataComponents REGISTRAR = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "pixelbanner");

	/**
	 * persistent saves the pattern with the item stack, and networkSynchronized sends it to
	 * clients, where the screen and texture cache read it.
	 */
	public static final Supplier<DataComponentType<PixelBannerData>> PIXEL_BANNER_DATA = REGISTRAR.registerComponentType("pixel_banner_data", builder -> builder.persistent(PixelBannerData.CODEC).networkSynchronized(PixelBannerData.STREAM_CODEC));

	private ModDataComponents() {}
}
