/*
 * Draws only the flag cloth for the banner item, sized by the pixel data stored on the stack and
 * using the same texture lookup and cloth geometry as the placed banner.
 */
package com.selmerix.pixelbanner.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders the banner item while it's held / in an inventory by drawing the
 * flag from the item's pixel data.
 */
public class PixelBannerItemRenderer extends BlockEntityWithoutLevelRenderer {

    public PixelBannerItemRenderer() {
        // Reads the client's block entity dispatcher and entity models, so this renderer can only
        // be built once the client instance exists.
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // A stack without the component falls back to empty(10, 18), the same default the block
        // entity starts with.
        PixelBannerData data = stack.getOrDefault(
                ModDataComponents.PIXEL_BANNER_DATA.get(), PixelBannerData.empty(10, 18));
        ResourceLocation texture = PixelBannerTextures.getOrCreate(data);

        // The flag is 1 tall and aspect wide, 0.556 for 10×18, centred on x = 0.5 after the
        // translate and standing from y 0 to 1.
        float aspect = (float) data.width() / data.height();
        float flagHeight = 1.0f;
        float flagWidth = flagHeight * aspect;

        poseStack.pushPose();
        poseStack.translate(0.5, 0.0, 0.5);

        VertexConsumer flag = bufferSource.getBuffer(RenderType.entityCutout(texture));
        // Half-depth 1/32 matches FLAG_THICKNESS / 2, so held and placed cloth are equally thick;
        // no pole is drawn.
        PixelBannerBlockEntityRenderer.renderFlagBox(flag, poseStack,
                -flagWidth / 2f, 0f, flagWidth / 2f, flagHeight,
                1f / 32f, packedLight, packedOverlay);

        poseStack.popPose();
    }
}
