/*
 * Entry point of the mod: its constructor attaches every deferred register (data components,
 * blocks, block entity types, items, menu types and the creative tab) to the mod event bus so
 * their entries are created during registration. It also defines one creative tab that lists the
 * banner and painter items.
 */
package com.selmerix.pixelbanner;

import com.mojang.logging.LogUtils;
import com.selmerix.pixelbanner.block.ModBlocks;
import com.selmerix.pixelbanner.blockentity.ModBlockEntities;
import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.item.ModItems;
import com.selmerix.pixelbanner.menu.ModMenuTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(PixelBannerMod.MODID)
public class PixelBannerMod {
    public static final String MODID = "pixelbanner";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The icon and contents are suppliers that call ModItems holders, so they only resolve after
     * item registration has run; calling get() on those holders earlier would fail.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PIXEL_BANNER_TAB =
            CREATIVE_MODE_TABS.register("pixel_banner_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + MODID))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ModItems.PIXEL_BANNER.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.PIXEL_BANNER.get());
                        output.accept(ModItems.PIXEL_PAINTER.get());
                    }).build());

    /**
     * Nothing declared in a register exists until that register is attached to the bus; a register
     * left out of this list would leave its holders unbound.
     */
    public PixelBannerMod(IEventBus modEventBus, ModContainer modContainer) {
        ModDataComponents.REGISTRAR.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.REGISTRAR.register(modEventBus);
        ModItems.REGISTRAR.register(modEventBus);
        ModMenuTypes.REGISTRAR.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        LOGGER.info("Pixel Banner mod loading (painter block + placeable banner block)");
    }
}
