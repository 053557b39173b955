// Stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;
import java.util.HashMap;
import java.util.Map;

public class TextureManager {
	private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

	public void register(ResourceLocation location, DynamicTexture texture) { textures.put(location, texture); }
	public void release(ResourceLocation location) { textures.remove(location); }
	/**
	 * An unknown location gives null here, while Minecraft loads and registers it.
	 */
	public DynamicTexture getTexture(ResourceLocation location) { return textures.get(location); }
}
