// Stand-in.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/**
 * Abstract in this stub, whereas NeoForge gives it a default.
 */
public interface IClientItemExtensions {
	BlockEntityWithoutLevelRenderer getCustomRenderer();
}
