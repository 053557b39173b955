// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import java.util.HashMap;
import java.util.Map;

public class MenuScreens {
	public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	// The client's side of an opened menu, which here shares the server's menu.
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> void create(M menu, Inventory inventory, Component title) {
		// An unregistered type throws here; real MenuScreens logs a warning instead.
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(menu.getType());
		Minecraft.getInstance().setScreen((AbstractContainerScreen<?>) constructor.create(menu, inventory, title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U> {
		U create(T menu, Inventory inventory, Component title);
	}
}
