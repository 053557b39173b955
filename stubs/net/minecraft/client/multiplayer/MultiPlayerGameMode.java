// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

	// Server and client are one process: the click reaches the player's open menu, as on the server.
	public void handleInventoryButtonClick(int containerId, int buttonId) {
		AbstractContainerMenu menu = minecraft.player.containerMenu;
		if (menu.containerId == containerId) menu.clickMenuButton(minecraft.player, buttonId);
	}
}
