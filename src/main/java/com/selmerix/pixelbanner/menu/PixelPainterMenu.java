/*
 * Provides the painter's menu: one banner slot that takes only PixelBannerItem stacks, plus the 36
 * player inventory slots. A button handler unpacks a button id into a colour and a cell, then
 * replaces the slotted banner's pattern component with a copy that has that one cell changed.
 * Closing the menu hands the banner back to the player. The slot for the banner is menu index 0,
 * so player slots run from 1 to 36.
 */
package com.selmerix.pixelbanner.menu;

import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;
import com.selmerix.pixelbanner.item.PixelBannerItem;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class PixelPainterMenu extends AbstractContainerMenu {
    public static final int ERASER = 16;
    /**
     * Lives only in this menu and is not saved anywhere, so removed must hand its item back.
     */
    private final SimpleContainer banner = new SimpleContainer(1);

    public PixelPainterMenu(int containerId, Inventory playerInventory) {
        super(ModMenuTypes.PIXEL_PAINTER.get(), containerId);
        // Right of the 18x10 grid, level with its middle.
        addSlot(new Slot(banner, 0, 288, 80) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.getItem() instanceof PixelBannerItem;
            }
        });
        // Three rows under the inventory label at y 186, then the hotbar.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the three main rows. Indices 0 to 8, added next,
                // are the hotbar.
                addSlot(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 198 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 256));
        }
    }

    public ItemStack getBannerStack() {
        return banner.getItem(0);
    }

    /**
     * The screen sends value * 512 + cell: value is a DyeColor ordinal, or 16 for the eraser.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Example: red, ordinal 14, on cell 57 arrives as 14*512+57 = 7225, which gives value 14
        // and cell 57. The stride of 512 leaves room for cells 0 to 511.
        int value = id / 512;
        int cell = id % 512;
        ItemStack stack = getBannerStack();
        PixelBannerData data = stack.get(ModDataComponents.PIXEL_BANNER_DATA.get());
        // Rejects an empty slot or a stack without a pattern, values past the eraser, and cells
        // beyond the pattern's length.
        if (data == null || value > ERASER || cell >= data.pixels().length) {
            return false;
        }
        stack.set(ModDataComponents.PIXEL_BANNER_DATA.get(),
                data.withPixel(cell, (byte) (value == ERASER ? -1 : value)));
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns EMPTY for every slot, so shift-clicking moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open however far the player moves from the block.
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // clearContainer puts the banner into the player's inventory, or drops it when it cannot
        // be stored there.
        clearContainer(player, banner);
    }
}
