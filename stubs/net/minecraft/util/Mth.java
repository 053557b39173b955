// Stand-in.
package net.minecraft.util;

public final class Mth {
	/**
	 * Exact here, while Minecraft uses a lookup table.
	 */
	public static float sin(float radians) { return (float) Math.sin(radians); }
	public static int floor(double value) { return (int) Math.floor(value); }
}
