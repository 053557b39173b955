// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private int containerCounter;
	public AbstractContainerMenu containerMenu;

	public Inventory getInventory() { return inventory; }

	// Opens the menu on the server and, as its packet would, its screen on the client.
	public void openMenu(MenuProvider provider) {
		containerMenu = provider.createMenu(++containerCounter, inventory, this);
		MenuScreens.create(containerMenu, inventory, provider.getDisplayName());
	}

	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = null;
	}
}
