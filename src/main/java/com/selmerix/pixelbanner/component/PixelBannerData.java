/*
 * Holds a banner pattern as its width, its height and one byte per cell, and gives it two serial
 * forms. CODEC stores the named fields width, height and pixels for saving. STREAM_CODEC writes
 * the same three values in that order for network sync. equals and hashCode compare the array
 * contents, so two separately built patterns with the same cells are equal. The record default
 * would compare the array references instead.
 */
package com.selmerix.pixelbanner.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;
import java.util.Arrays;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * A banner's pattern: row-major cells, each a DyeColor ordinal or -1 for an empty cell.
 */
public record PixelBannerData(int width, int height, byte[] pixels) {
	public static final Codec<PixelBannerData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.fieldOf("width").forGetter(PixelBannerData::width),
			Codec.INT.fieldOf("height").forGetter(PixelBannerData::height),
			Codec.BYTE_BUFFER.fieldOf("pixels").forGetter(data -> ByteBuffer.wrap(data.pixels()))
	).apply(instance, (width, height, pixels) -> {
		// Copies the remaining bytes through a duplicate, so the decoded buffer's position stays
		// untouched and the record gets an array of its own.
		byte[] bytes = new byte[pixels.remaining()];
		pixels.duplicate().get(bytes);
		return new PixelBannerData(width, height, bytes);
	}));

	public static final StreamCodec<ByteBuf, PixelBannerData> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, PixelBannerData::width,
			ByteBufCodecs.INT, PixelBannerData::height,
			ByteBufCodecs.BYTE_ARRAY, PixelBannerData::pixels,
			PixelBannerData::new);

	public static PixelBannerData empty(int width, int height) {
		byte[] pixels = new byte[width * height];
		Arrays.fill(pixels, (byte) -1);
		return new PixelBannerData(width, height, pixels);
	}

	public byte pixelAt(int x, int y) {
		// Cells are stored row by row. For example, x 7, y 5 on a width of 10 reads cell 57. x
		// must stay below width, because a larger x lands in the next row.
		return pixels[y * width + x];
	}

	/**
	 * The pattern is never changed in place: the painter stores this copy on the banner stack.
	 */
	public PixelBannerData withPixel(int cell, byte value) {
		byte[] changed = pixels.clone();
		changed[cell] = value;
		return new PixelBannerData(width, height, changed);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PixelBannerData data && width == data.width && height == data.height
				&& Arrays.equals(pixels, data.pixels);
	}

	@Override
	public int hashCode() {
		// Mixes the same three parts that equals compares, so equal patterns hash equally.
		return 31 * (31 * width + height) + Arrays.hashCode(pixels);
	}
}
