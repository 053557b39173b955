/*
 * Defines a placeable block that has a 16-step rotation state and a PixelBannerBlockEntity.
 * Placement turns the yaw of the player into a rotation so the flag faces them. setPlacedBy then
 * copies the stack's pattern component onto the new block entity, and all drawing is left to the
 * block entity renderer.
 */
package com.selmerix.pixelbanner.block;

import com.selmerix.pixelbanner.blockentity.PixelBannerBlockEntity;
import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PixelBannerBlock extends Block implements EntityBlock {
    public PixelBannerBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // getStateForPlacement sets this property, and setValue throws for a property the state
        // definition lacks.
        builder.add(BlockStateProperties.ROTATION_16);
    }

    /**
     * The flag faces the placer: their view turned half a circle, in 16 steps of 22.5 degrees.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Worked example: a yaw of 90 gives (180+90)*16/360+0.5 = 12.5, which floors to 12. A yaw
        // of 0 gives 8.5, which floors to 8. The & 15 wraps 16 back to 0 and maps negative results
        // into 0..15, so a yaw of -200 gives floor(-0.39) = -1, which becomes 15.
        return defaultBlockState().setValue(BlockStateProperties.ROTATION_16,
                Mth.floor((180.0F + context.getRotation()) * 16.0F / 360.0F + 0.5F) & 15);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PixelBannerBlockEntity(pos, state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        PixelBannerData data = stack.get(ModDataComponents.PIXEL_BANNER_DATA.get());
        // A stack without the component leaves the block entity's own default pattern in place.
        // The instanceof check skips the copy if some other block entity sits at pos.
        if (data != null && level.getBlockEntity(pos) instanceof PixelBannerBlockEntity banner) {
            banner.setData(data);
        }
    }

    /**
     * No block model: PixelBannerBlockEntityRenderer draws the pole and flag.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
