// Stand-in.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	/**
	 * No 0 to 15 range is checked here.
	 */
	public static final Property<Integer> ROTATION_16 = new Property<>("rotation", 0);
}
