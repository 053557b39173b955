// Stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component title;
	protected Minecraft minecraft;
	protected int imageWidth, imageHeight, leftPos, topPos, inventoryLabelX, inventoryLabelY;

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		this.menu = menu;
		this.title = title;
	}

	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	public Component getTitle() { return title; }
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
	/**
	 * Draws only the background; real screens also draw slots, items and labels.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	protected void renderTooltip(GuiGraphics graphics, int x, int y) {}
	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
	/**
	 * Ignores clicks on slots, unlike real screens.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
}
