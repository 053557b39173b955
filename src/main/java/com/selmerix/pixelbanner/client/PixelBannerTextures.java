/*
 * Turns a pixel banner pattern into a client texture and keeps one texture location per distinct
 * pattern. getOrCreate looks the pattern up in an access-ordered map and calls build only on a
 * miss. build blows each cell up into a 4×4 block, registers the image with the texture manager
 * under a fresh path and returns that path. Once the map holds more than 256 entries, the least
 * recently used texture is released and its entry dropped. All state is static and shared by every
 * caller.
 */
package com.selmerix.pixelbanner.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.selmerix.pixelbanner.component.PixelBannerData;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public final class PixelBannerTextures {
	/**
	 * Each pattern cell becomes a SCALE×SCALE block of texels, so a 10×18 pattern yields a 40×72
	 * image.
	 */
	private static final int SCALE = 4;
	private static final int MAX_TEXTURES = 256;
	/**
	 * Incremented on every cache miss, so each built texture gets its own path suffix even after
	 * older ones are evicted.
	 */
	private static int nextKey;
	/**
	 * One texture per pattern, shared by every banner that shows it; past MAX_TEXTURES, the least
	 * recently used one is released.
	 */
	private static final Map<PixelBannerData, ResourceLocation> CACHE = new LinkedHashMap<>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<PixelBannerData, ResourceLocation> eldest) {
			if (size() <= MAX_TEXTURES) {
				return false;
			}
			// Releasing here frees the texture of the entry being dropped; without it, evicted
			// patterns would stay registered with the texture manager.
			Minecraft.getInstance().getTextureManager().release(eldest.getValue());
			return true;
		}
	};

	public static ResourceLocation getOrCreate(PixelBannerData data) {
		// A hit also moves the entry to the most-recently-used end, because the map was built with
		// access order.
		return CACHE.computeIfAbsent(data, k -> build(data, nextKey++));
	}

	private static ResourceLocation build(PixelBannerData data, int key) {
		int width  = data.width();
		int height = data.height();
		NativeImage image = new NativeImage(NativeImage.Format.RGBA, width * SCALE, height * SCALE, true);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				byte value = data.pixelAt(x, y);
				// -1 marks an empty cell, drawn opaque white; any other value indexes
				// DyeColor.values(), and the OR forces full alpha.
				int argb = value == -1 ? 0xFFFFFFFF : 0xFF000000 | DyeColor.values()[value].getTextureDiffuseColor();
				// setPixelRGBA is given the ABGR packing, so red and blue are swapped first.
				int abgr = toAbgr(argb);
				for (int dy = 0; dy < SCALE; dy++) {
					for (int dx = 0; dx < SCALE; dx++) {
						image.setPixelRGBA(x * SCALE + dx, y * SCALE + dy, abgr);
					}
				}
			}
		}
		DynamicTexture texture = new DynamicTexture(image);
		ResourceLocation location = ResourceLocation.fromNamespaceAndPath("pixelbanner", "dynamic/pixel_banner_" + Integer.toHexString(key));
		Minecraft.getInstance().getTextureManager().register(location, texture);
		// Turns off blur and mipmapping so the scaled cells keep hard edges.
		texture.setFilter(false, false);
		return location;
	}

	private static int toAbgr(int argb) {
		int a = (argb >>> 24) & 0xFF;
		int r = (argb >>> 16) & 0xFF;
		int g = (argb >>> 8) & 0xFF;
		int b = argb & 0xFF;
		// Swaps the red and blue bytes: 0xFF112233 becomes 0xFF332211.
		return (a << 24) | (b << 16) | (g << 8) | r;
	}

	private PixelBannerTextures() {}
}
