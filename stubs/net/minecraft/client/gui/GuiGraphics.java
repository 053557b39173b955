// Stand-in.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

// Draws into an image.
public class GuiGraphics {
	public final BufferedImage image;

	public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
	public void hLine(int x0, int x1, int y, int color) { fill(x0, y, x1 + 1, y + 1, color); }
	public void vLine(int x, int y0, int y1, int color) { fill(x, y0, x + 1, y1 + 1, color); }

	/**
	 * Overwrites without blending; reversed corners draw nothing, unlike Minecraft.
	 */
	public void fill(int x0, int y0, int x1, int y1, int color) {
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++) image.setRGB(x, y, color);
	}
}
