/*
 * Declares the two blocks of the mod as deferred entries; they are built only when the block
 * registry event fires.
 */
package com.selmerix.pixelbanner.block;

import com.selmerix.pixelbanner.PixelBannerMod;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(PixelBannerMod.MODID);

    /**
     * noOcclusion keeps neighbouring block faces from being culled against this block.
     */
    public static final DeferredBlock<PixelPainterBlock> PIXEL_PAINTER =
            BLOCKS.register("pixel_painter", () -> new PixelPainterBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.WOOD)
                            .sound(SoundType.WOOD)
                            .strength(2.5F)
                            .noOcclusion()
            ));

    /**
     * The banner can be walked through and breaks at once; its pole and cloth are drawn by the
     * block entity renderer and reach past one block, so it occludes nothing.
     */
    public static final DeferredBlock<PixelBannerBlock> PIXEL_BANNER =
            BLOCKS.register("pixel_banner", () -> new PixelBannerBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.WOOL)
                            .sound(SoundType.WOOL)
                            .instabreak()
                            .noOcclusion()
                            .noCollission()
            ));

    private ModBlocks() {}
}
