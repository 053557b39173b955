// Stand-in.
package com.mojang.blaze3d.platform;

public class NativeImage {
	public enum Format { RGBA }

	private final int width, height;
	private final int[] pixels;

	public NativeImage(Format format, int width, int height, boolean useCalloc) {
		this.width = width;
		this.height = height;
		// Plain Java array here; Minecraft's uses native memory.
		pixels = new int[width * height];
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public int getPixelRGBA(int x, int y) { return pixels[y * width + x]; }
	public void setPixelRGBA(int x, int y, int abgr) { pixels[y * width + x] = abgr; }
}
