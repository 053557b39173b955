/*
 * Draws a placed banner every frame from its block entity's pixel data. render turns the pose to
 * the block's 16-step rotation, emits the stone pole and arm through box, then shifts and sways
 * the pose and emits the cloth through renderFlagBox into a separate buffer bound to the banner's
 * own texture. Every vertex goes through vert. renderFlagBox is package-visible so the item
 * renderer draws the same cloth shape.
 */
package com.selmerix.pixelbanner.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.selmerix.pixelbanner.blockentity.PixelBannerBlockEntity;
import com.selmerix.pixelbanner.component.PixelBannerData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.joml.Matrix4f;

/**
 * Renders a placed pixel banner: a two-block stone pole with a cross-arm,
 * and the flag cloth hanging from the arm, gently swaying with game time.
 * The flag geometry is shared with {@link PixelBannerItemRenderer}.
 */
public class PixelBannerBlockEntityRenderer implements BlockEntityRenderer<PixelBannerBlockEntity> {

    /**
     * Full cloth depth in blocks; render passes half of it, so the cloth spans ±1/32 around its
     * centre plane.
     */
    static final float FLAG_THICKNESS = 1f / 16f;

    public PixelBannerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(PixelBannerBlockEntity be, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        PixelBannerData data = be.getData();
        // The texture is looked up from the current data on every frame rather than stored in the
        // renderer.
        ResourceLocation texture = PixelBannerTextures.getOrCreate(data);

        // 16-step rotation of the placed block around the Y axis
        int rot = be.getBlockState().getValue(BlockStateProperties.ROTATION_16);
        // ROTATION_16 runs 0 to 15 in 22.5° steps; for example rot 4 gives 90°.
        float angle = rot * 360f / 16f;

        // The float cast avoids integer division: a 10×18 image gives 0.556 instead of 0.
        float aspectWH = (float) data.width() / data.height();
        float armY = 1.875f;          // top of the cross-arm
        float flagTop = armY;         // cloth top is at the arm
        float flagBottom = 0.15f;
        float flagHeight = flagTop - flagBottom;
        // With the arm at 1.875 and the bottom at 0.15 the cloth is 1.725 tall; a 10×18 image
        // makes it 1.725 × 0.556 ≈ 0.958 wide.
        float flagWidth = flagHeight * aspectWH;

        poseStack.pushPose();
        // Moving to the block centre first makes the later rotations pivot about the pole's axis.
        poseStack.translate(0.5, 0.0, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(-angle));

        // 1. stone pole and cross-arm
        float p = 1f / 16f;
        TextureAtlasSprite stone = stoneSprite();
        VertexConsumer solid = bufferSource.getBuffer(Sheets.cutoutBlockSheet());
        // This matrix belongs to the current pose entry, which the translations further down
        // change in place, so both boxes must be emitted before them.
        var mat = poseStack.last().pose();
        // vertical pole, two blocks tall
        box(solid, mat, stone, -p, 0f, -p, p, 2f, p, packedLight, packedOverlay);
        // horizontal cross-arm
        float arm = 1.5f * p;
        // The arm is 14 pixels wide in x, 2 pixels high up to armY, and 3 pixels deep in z.
        box(solid, mat, stone, -p * 7, armY - 2 * p, -arm, p * 7, armY, arm,
                packedLight, packedOverlay);

        // 2. the flag cloth, offset in front of the pole along Z
        poseStack.translate(0.0, 0.0, 0.12);

        // wind sway around the X axis of the arm
        long time = be.getLevel() != null ? be.getLevel().getGameTime() : 0L;
        // The sine has a period of 2π / 0.05 ≈ 126 ticks and swings ±3°; adding partialTick
        // smooths the motion between ticks.
        float wind = Mth.sin((time + partialTick) * 0.05f) * 3f;
        // Translate, rotate, translate back pivots the sway about the arm line at y = armY, so the
        // cloth's top edge stays on the arm while the bottom swings.
        poseStack.translate(0.0, armY, 0.0);
        poseStack.mulPose(Axis.XP.rotationDegrees(wind));
        poseStack.translate(0.0, -armY, 0.0);

        // Entity cutout with the banner texture, since the cloth's UVs run 0 to 1 over its own
        // image rather than over the block atlas.
        VertexConsumer cloth = bufferSource.getBuffer(RenderType.entityCutout(texture));
        renderFlagBox(cloth, poseStack,
                -flagWidth / 2f, flagBottom, flagWidth / 2f, flagTop,
                FLAG_THICKNESS / 2f, packedLight, packedOverlay);

        // Pops the entry pushed at the start; an unmatched push would leak these transforms into
        // whatever renders next.
        poseStack.popPose();
    }

    private static TextureAtlasSprite stoneSprite() {
        return Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
                .apply(ResourceLocation.withDefaultNamespace("block/stone"));
    }

    /**
     * Simple box (6 quads), each face mapped to the whole sprite from the block atlas.
     */
    private static void box(VertexConsumer buf, Matrix4f m, TextureAtlasSprite s,
                            float x0, float y0, float z0, float x1, float y1, float z1,
                            int light, int overlay) {
        // Every face spans the sprite's full atlas UV range, so each side shows the whole stone
        // texture; each group of four vert calls makes one quad.
        float u0 = s.getU0(), u1 = s.getU1(), v0 = s.getV0(), v1 = s.getV1();
        // -y
        vert(buf, m, x0, y0, z1, u0, v1, 0, -1, 0, light, overlay);
        vert(buf, m, x0, y0, z0, u0, v0, 0, -1, 0, light, overlay);
        vert(buf, m, x1, y0, z0, u1, v0, 0, -1, 0, light, overlay);
        vert(buf, m, x1, y0, z1, u1, v1, 0, -1, 0, light, overlay);
        // +y
        vert(buf, m, x0, y1, z0, u0, v0, 0, 1, 0, light, overlay);
        vert(buf, m, x0, y1, z1, u0, v1, 0, 1, 0, light, overlay);
        vert(buf, m, x1, y1, z1, u1, v1, 0, 1, 0, light, overlay);
        vert(buf, m, x1, y1, z0, u1, v0, 0, 1, 0, light, overlay);
        // -z
        vert(buf, m, x1, y1, z0, u0, v0, 0, 0, -1, light, overlay);
        vert(buf, m, x1, y0, z0, u0, v1, 0, 0, -1, light, overlay);
        vert(buf, m, x0, y0, z0, u1, v1, 0, 0, -1, light, overlay);
        vert(buf, m, x0, y1, z0, u1, v0, 0, 0, -1, light, overlay);
        // +z
        vert(buf, m, x0, y1, z1, u0, v0, 0, 0, 1, light, overlay);
        vert(buf, m, x0, y0, z1, u0, v1, 0, 0, 1, light, overlay);
        vert(buf, m, x1, y0, z1, u1, v1, 0, 0, 1, light, overlay);
        vert(buf, m, x1, y1, z1, u1, v0, 0, 0, 1, light, overlay);
        // -x
        vert(buf, m, x0, y1, z0, u0, v0, -1, 0, 0, light, overlay);
        vert(buf, m, x0, y0, z0, u0, v1, -1, 0, 0, light, overlay);
        vert(buf, m, x0, y0, z1, u1, v1, -1, 0, 0, light, overlay);
        vert(buf, m, x0, y1, z1, u1, v0, -1, 0, 0, light, overlay);
        // +x
        vert(buf, m, x1, y1, z1, u0, v0, 1, 0, 0, light, overlay);
        vert(buf, m, x1, y0, z1, u0, v1, 1, 0, 0, light, overlay);
        vert(buf, m, x1, y0, z0, u1, v1, 1, 0, 0, light, overlay);
        vert(buf, m, x1, y1, z0, u1, v0, 1, 0, 0, light, overlay);
    }

    /**
     * Thin cuboid textured with the flag image. Front and back show the full
     * image; the edges sample the image's border columns and rows.
     */
    static void renderFlagBox(VertexConsumer c, PoseStack poseStack,
                              float x0, float y0, float x1, float y1, float hz,
                              int light, int overlay) {
        // The matrix includes every transform the caller applied, such as the offset and sway in
        // render.
        var m = poseStack.last().pose();
        // Front is at +hz and back at −hz, centring the cloth on the pose's z = 0.
        float z0 = hz, z1 = -hz;
        // front (+z)
        vert(c, m, x0, y1, z0, 0, 0, 0, 0, 1, light, overlay);
        vert(c, m, x0, y0, z0, 0, 1, 0, 0, 1, light, overlay);
        vert(c, m, x1, y0, z0, 1, 1, 0, 0, 1, light, overlay);
        vert(c, m, x1, y1, z0, 1, 0, 0, 0, 1, light, overlay);
        // back (-z)
        vert(c, m, x1, y1, z1, 1, 0, 0, 0, -1, light, overlay);
        vert(c, m, x1, y0, z1, 1, 1, 0, 0, -1, light, overlay);
        vert(c, m, x0, y0, z1, 0, 1, 0, 0, -1, light, overlay);
        vert(c, m, x0, y1, z1, 0, 0, 0, 0, -1, light, overlay);
        // left side (-x)
        vert(c, m, x0, y1, z1, 0, 0, -1, 0, 0, light, overlay);
        vert(c, m, x0, y0, z1, 0, 1, -1, 0, 0, light, overlay);
        vert(c, m, x0, y0, z0, 0, 1, -1, 0, 0, light, overlay);
        vert(c, m, x0, y1, z0, 0, 0, -1, 0, 0, light, overlay);
        // right side (+x)
        vert(c, m, x1, y1, z0, 1, 0, 1, 0, 0, light, overlay);
        vert(c, m, x1, y0, z0, 1, 1, 1, 0, 0, light, overlay);
        vert(c, m, x1, y0, z1, 1, 1, 1, 0, 0, light, overlay);
        vert(c, m, x1, y1, z1, 1, 0, 1, 0, 0, light, overlay);
        // top (+y)
        vert(c, m, x0, y1, z1, 0, 0, 0, 1, 0, light, overlay);
        vert(c, m, x0, y1, z0, 0, 0, 0, 1, 0, light, overlay);
        vert(c, m, x1, y1, z0, 1, 0, 0, 1, 0, light, overlay);
        vert(c, m, x1, y1, z1, 1, 0, 0, 1, 0, light, overlay);
        // bottom (-y)
        vert(c, m, x0, y0, z0, 0, 1, 0, -1, 0, light, overlay);
        vert(c, m, x0, y0, z1, 0, 1, 0, -1, 0, light, overlay);
        vert(c, m, x1, y0, z1, 1, 1, 0, -1, 0, light, overlay);
        vert(c, m, x1, y0, z0, 1, 1, 0, -1, 0, light, overlay);
    }

    private static void vert(VertexConsumer c, Matrix4f m,
                             float x, float y, float z, float u, float v,
                             float nx, float ny, float nz, int light, int overlay) {
        // Opaque white vertex colour leaves the texture's colours unchanged.
        c.addVertex(m, x, y, z).setColor(255, 255, 255, 255).setUv(u, v)
                .setOverlay(overlay).setLight(light).setNormal(nx, ny, nz);
    }
}
