/*
 * Defines a block with no block entity that opens a PixelPainterMenu when the player uses it with
 * an empty hand. The menu is built on the server only and gets its title from a translation key.
 */
package com.selmerix.pixelbanner.block;

import com.selmerix.pixelbanner.menu.PixelPainterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PixelPainterBlock extends Block {
    private static final Component TITLE = Component.translatable("container.pixelbanner.pixel_painter");

    public PixelPainterBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // The client only reports success, which swings the hand, and leaves opening the menu to
        // the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, owner) -> new PixelPainterMenu(containerId, inventory), TITLE));
        return InteractionResult.CONSUME;
    }
}
