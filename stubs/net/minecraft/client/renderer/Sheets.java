// Stand-in.
package net.minecraft.client.renderer;

import net.minecraft.world.inventory.InventoryMenu;

public class Sheets {
	public static RenderType cutoutBlockSheet() { return RenderType.entityCutout(InventoryMenu.BLOCK_ATLAS); }
}
