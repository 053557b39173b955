// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

	/**
	 * Every setting is ignored here, while Minecraft stores them for the block.
	 */
	public static class Properties {
		public static Properties of() { return new Properties(); }
		public Properties mapColor(MapColor color) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties strength(float strength) { return this; }
		public Properties noOcclusion() { return this; }
		public Properties instabreak() { return this; }
		public Properties noCollission() { return this; }
	}
}
