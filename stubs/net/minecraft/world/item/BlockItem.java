// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	/**
	 * Skips placement checks and never shrinks the stack, unlike Minecraft.
	 */
	public InteractionResult place(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		context.level().setBlock(context.pos(), state, 11);
		block.setPlacedBy(context.level(), context.pos(), state, context.player(), context.stack());
		return InteractionResult.SUCCESS;
	}
}
