/*
 * Draws the pixel painter container and handles its clicks: a grid showing the pattern on the
 * menu's banner stack, a row of dye swatches with an eraser, and framed slot backgrounds. The grid
 * is shown rotated 90°, and renderGrid and mouseClicked use the same mapping, display (row, col)
 * to pattern (width - 1 - row, col). A click on a grid cell packs the selected paint value and the
 * cell index into one button id and sends it through handleInventoryButtonClick. The screen never
 * writes the pattern itself; the grid is redrawn each frame from the stack's component.
 */
package com.selmerix.pixelbanner.client;

import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;
import com.selmerix.pixelbanner.menu.PixelPainterMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

public class PixelPainterScreen extends AbstractContainerScreen<PixelPainterMenu> {
	/**
	 * With the default 10×18 pattern the grid spans 18 × 14 = 252 px across and 10 × 14 = 140 px
	 * down, so it ends at y 158, above the palette at 168.
	 */
	private static final int CELL_SIZE = 14;
	private static final int GRID_LEFT = 8;
	private static final int GRID_TOP = 18;
	private static final int SWATCH_SIZE = 16;
	private static final int SWATCH_PITCH = 18;
	private static final int PALETTE_LEFT = 8;
	private static final int PALETTE_TOP = 168;
	private static final int PANEL_COLOR = 0xFFC6C6C6;
	private static final int BORDER_COLOR = 0xFF373737;
	private static final int EMPTY_CELL_COLOR = 0xFFFFFFFF;
	private static final int GRID_LINE_COLOR = 0xFF8B8B8B;
	private static final int SLOT_SIZE = 18;
	private static final int SLOT_SHADOW = 0xFF373737;
	private static final int SLOT_HIGHLIGHT = 0xFFFFFFFF;

	/**
	 * Holds a DyeColor index from 0 to 15, or PixelPainterMenu.ERASER. It starts on the first dye,
	 * lives only on the client and travels with each paint click.
	 */
	private int selectedPaintValue = 0;

	public PixelPainterScreen(PixelPainterMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
		// The width leaves room for the 252 px grid plus margins and for the palette row, which
		// ends at 312 px.
		this.imageWidth = 330;
		this.imageHeight = 290;
		this.inventoryLabelX = 8;
		this.inventoryLabelY = 186;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// The background goes first and the tooltip last, so the tooltip sits above the slots and
		// items that super.render draws.
		renderBackground(graphics, mouseX, mouseY, partialTick);
		super.render(graphics, mouseX, mouseY, partialTick);
		renderTooltip(graphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, PANEL_COLOR);
		outline(graphics, leftPos, topPos, imageWidth, imageHeight, BORDER_COLOR);
		renderGrid(graphics);
		renderPalette(graphics);
		renderSlotBackgrounds(graphics);
	}

	private void renderSlotBackgrounds(GuiGraphics graphics) {
		for (Slot slot : menu.slots) {
			// slot.x and slot.y locate the 16 px item, so stepping back one pixel lets the 18 px
			// frame surround it. The dark top and left edges with light bottom and right edges
			// give a sunken look.
			int x = leftPos + slot.x - 1;
			int y = topPos + slot.y - 1;
			graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, GRID_LINE_COLOR);
			graphics.hLine(x, x + SLOT_SIZE - 1, y, SLOT_SHADOW);
			graphics.vLine(x, y, y + SLOT_SIZE - 1, SLOT_SHADOW);
			graphics.hLine(x, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, SLOT_HIGHLIGHT);
			graphics.vLine(x + SLOT_SIZE - 1, y, y + SLOT_SIZE - 1, SLOT_HIGHLIGHT);
		}
	}

	private void renderGrid(GuiGraphics graphics) {
		ItemStack banner = menu.getBannerStack();
		// An empty slot, or a stack without the component, gives null. The grid is then drawn
		// blank at the default 10×18 size.
		PixelBannerData data = banner.isEmpty() ? null : banner.get(ModDataComponents.PIXEL_BANNER_DATA.get());
		int dataWidth  = data != null ? data.width()  : 10;
		int dataHeight = data != null ? data.height() : 18;
		// Rotated 90° in display: pattern height runs horizontally, pattern width runs vertically
		int dispCols = dataHeight;
		int dispRows = dataWidth;
		int gridPixelWidth  = dispCols * CELL_SIZE;
		int gridPixelHeight = dispRows * CELL_SIZE;
		int gx0 = leftPos + GRID_LEFT;
		int gy0 = topPos + GRID_TOP;
		for (int row = 0; row < dispRows; row++)
			for (int col = 0; col < dispCols; col++) {
				// Display row r maps to pattern x = width - 1 - r, and the column to pattern y.
				// With width 10, display row 0 is x 9 and row 9 is x 0.
				byte value = data != null ? data.pixelAt(dataWidth - 1 - row, col) : -1;
				int color = value == -1 ? EMPTY_CELL_COLOR : 0xFF000000 | DyeColor.values()[value].getTextureDiffuseColor();
				int px = gx0 + col * CELL_SIZE;
				int py = gy0 + row * CELL_SIZE;
				graphics.fill(px, py, px + CELL_SIZE, py + CELL_SIZE, color);
			}
		// Using <= draws dispCols + 1 lines, so the right and bottom edges get closed as well.
		for (int col = 0; col <= dispCols; col++)
			graphics.vLine(gx0 + col * CELL_SIZE, gy0, gy0 + gridPixelHeight, GRID_LINE_COLOR);
		for (int row = 0; row <= dispRows; row++)
			graphics.hLine(gx0, gx0 + gridPixelWidth, gy0 + row * CELL_SIZE, GRID_LINE_COLOR);
		outline(graphics, gx0 - 1, gy0 - 1, gridPixelWidth + 2, gridPixelHeight + 2, BORDER_COLOR);
	}

	private void renderPalette(GuiGraphics graphics) {
		DyeColor[] colors = DyeColor.values();
		int paletteY = topPos + PALETTE_TOP;
		for (int i = 0; i < colors.length; i++) {
			// Swatch i sits at panel x 8 + 18i, so the eraser after the 16 dyes starts at 8 + 16 ×
			// 18 = 296.
			int px = leftPos + PALETTE_LEFT + i * SWATCH_PITCH;
			int color = 0xFF000000 | colors[i].getTextureDiffuseColor();
			graphics.fill(px, paletteY, px + SWATCH_SIZE, paletteY + SWATCH_SIZE, color);
			outline(graphics, px, paletteY, SWATCH_SIZE, SWATCH_SIZE, selectedPaintValue == i ? 0xFFFFFFFF : BORDER_COLOR);
		}
		// Eraser swatch (white with red line), selected as paint value 16
		int eraserX = leftPos + PALETTE_LEFT + colors.length * SWATCH_PITCH;
		graphics.fill(eraserX, paletteY, eraserX + SWATCH_SIZE, paletteY + SWATCH_SIZE, EMPTY_CELL_COLOR);
		graphics.hLine(eraserX, eraserX + SWATCH_SIZE, paletteY + SWATCH_SIZE / 2, 0xFFFF0000);
		outline(graphics, eraserX, paletteY, SWATCH_SIZE, SWATCH_SIZE, selectedPaintValue == PixelPainterMenu.ERASER ? 0xFFFFFFFF : BORDER_COLOR);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Only the left button paints or picks a colour; other buttons go straight to super.
		if (button == 0) {
			ItemStack banner = menu.getBannerStack();
			PixelBannerData data = banner.isEmpty() ? null : banner.get(ModDataComponents.PIXEL_BANNER_DATA.get());
			int dataWidth  = data != null ? data.width()  : 10;
			int dataHeight = data != null ? data.height() : 18;
			int dispCols = dataHeight;
			int dispRows = dataWidth;
			int gx0 = leftPos + GRID_LEFT;
			int gy0 = topPos + GRID_TOP;
			// The int cast truncates toward zero, so points up to one cell left of or above the
			// grid still give 0. The explicit mouseX >= gx0 and mouseY >= gy0 checks reject those
			// points.
			int col = (int) ((mouseX - gx0) / CELL_SIZE);
			int row = (int) ((mouseY - gy0) / CELL_SIZE);
			// Inverse transform: dispRow → x, dispCol → y
			if (data != null && mouseX >= gx0 && mouseY >= gy0 && col >= 0 && col < dispCols && row >= 0 && row < dispRows) {
				sendPaint(dataWidth - 1 - row, col, dataWidth);
				return true;
			}
			DyeColor[] colors = DyeColor.values();
			int paletteY = topPos + PALETTE_TOP;
			for (int i = 0; i < colors.length; i++) {
				int px = leftPos + PALETTE_LEFT + i * SWATCH_PITCH;
				if (mouseX >= px && mouseX < px + SWATCH_SIZE && mouseY >= paletteY && mouseY < paletteY + SWATCH_SIZE) {
					selectedPaintValue = i;
					return true;
				}
			}
			// Eraser swatch
			int eraserX = leftPos + PALETTE_LEFT + colors.length * SWATCH_PITCH;
			if (mouseX >= eraserX && mouseX < eraserX + SWATCH_SIZE && mouseY >= paletteY && mouseY < paletteY + SWATCH_SIZE) {
				selectedPaintValue = PixelPainterMenu.ERASER;
				return true;
			}
		}
		// Clicks outside the grid and palette fall through to the normal slot handling.
		return super.mouseClicked(mouseX, mouseY, button);
	}

	private void sendPaint(int x, int y, int dataWidth) {
		// pack: value * 512 + cellIndex (dataWidth*dataHeight ≤ 512 for 10×18)
		int cellIndex = y * dataWidth + x;
		int id = selectedPaintValue * 512 + cellIndex;
		this.minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
	}

	/**
	 * Draws a one-pixel frame whose last row and column are x + width - 1 and y + height - 1, so
	 * it stays inside the given box.
	 */
	private static void outline(GuiGraphics graphics, int x, int y, int width, int height, int color) {
		graphics.hLine(x, x + width - 1, y, color);
		graphics.hLine(x, x + width - 1, y + height - 1, color);
		graphics.vLine(x, y, y + height - 1, color);
		graphics.vLine(x + width - 1, y, y + height - 1, color);
	}
}
