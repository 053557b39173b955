/*
 * Registers the banner's block entity type, which is valid only for the pixel banner block.
 */
package com.selmerix.pixelbanner.blockentity;

import com.selmerix.pixelbanner.PixelBannerMod;
import com.selmerix.pixelbanner.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRAR =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, PixelBannerMod.MODID);

    /**
     * The builder supplier runs during registration after blocks exist, so
     * ModBlocks.PIXEL_BANNER.get() resolves; null means no data-fixer type is attached.
     */
    public static final Supplier<BlockEntityType<PixelBannerBlockEntity>> PIXEL_BANNER =
            REGISTRAR.register("pixel_banner", () -> BlockEntityType.Builder
                    .of(PixelBannerBlockEntity::new, ModBlocks.PIXEL_BANNER.get())
                    .build(null));

    private ModBlockEntities() {}
}
