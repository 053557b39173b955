// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import java.util.function.Function;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	public Player player;
	public AbstractContainerScreen<?> screen;
	private final TextureManager textureManager = new TextureManager();

	public static Minecraft getInstance() { return INSTANCE; }
	public TextureManager getTextureManager() { return textureManager; }
	/**
	 * Fixed null here; the real client returns its dispatcher and entity models.
	 */
	public Object getBlockEntityRenderDispatcher() { return null; }
	public Object getEntityModels() { return null; }

	// Every sprite spans the whole atlas.
	public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation atlas) {
		return name -> new TextureAtlasSprite(0, 1, 0, 1);
	}

	// The window is 640 x 360 GUI pixels.
	public void setScreen(AbstractContainerScreen<?> screen) {
		this.screen = screen;
		screen.init(this, 640, 360);
	}
}
