/*
 * Tests the mod through the calls the game itself makes: using the painter block, clicking screen
 * coordinates, placing the item at a chosen yaw, saving and reloading tags, and rendering into a
 * recorder. The recorder stores each vertex position under its RenderType, so sizes can be
 * measured as coordinate spans. The boot runs once in a static field. JUnit builds a fresh
 * instance per test, so each test gets its own Level, Player and vertex map, while Minecraft's
 * singleton screen and texture manager persist between tests. Resource files are checked by
 * searching their whitespace-stripped text.
 */
package com.selmerix.pixelbanner;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.ROTATION_16;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selmerix.pixelbanner.block.ModBlocks;
import com.selmerix.pixelbanner.blockentity.ModBlockEntities;
import com.selmerix.pixelbanner.blockentity.PixelBannerBlockEntity;
import com.selmerix.pixelbanner.client.PixelBannerTextures;
import com.selmerix.pixelbanner.client.PixelPainterScreen;
import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;
import com.selmerix.pixelbanner.example.PixelBannerExample;
import com.selmerix.pixelbanner.item.ModItems;
import com.selmerix.pixelbanner.menu.ModMenuTypes;
import com.selmerix.pixelbanner.menu.PixelPainterMenu;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

// The mod booted as the example boots it, then used as the game uses it.
class PixelBannerTest {
	/**
	 * Declared first because the static fields below read registered objects, which exist only
	 * once the boot has run.
	 */
	static final PixelBannerExample.Boot BOOT = PixelBannerExample.start();
	static final DataComponentType<PixelBannerData> DATA = ModDataComponents.PIXEL_BANNER_DATA.get();
	static final int RED = DyeColor.RED.ordinal();
	/**
	 * The pattern is 10 wide and 18 high. Cell 12 is x 2, y 1 (1*10 + 2), the red pixel that the
	 * texture test looks for.
	 */
	static final PixelBannerData PATTERN = PixelBannerData.empty(10, 18).withPixel(12, (byte) RED);
	/**
	 * Vertex lists for the flag are looked up under this key, which is built from PATTERN's
	 * texture.
	 */
	static final RenderType FLAG = RenderType.entityCutout(PixelBannerTextures.getOrCreate(PATTERN));

	final Level level = new Level(false);
	final Player player = new Player();
	/**
	 * recorder fills this map and drawPlaced clears it. get returns null for a type that drew
	 * nothing.
	 */
	final Map<RenderType, List<float[]>> buffers = new HashMap<>();

	static ItemStack banner() {
		ItemStack stack = new ItemStack(ModItems.PIXEL_BANNER.get());
		stack.set(DATA, PATTERN);
		return stack;
	}

	static String resource(String path) throws Exception {
		// Removing all whitespace lets the contains checks ignore JSON formatting, so each
		// expected string must be written without spaces as well.
		return new String(PixelBannerTest.class.getResourceAsStream(path).readAllBytes()).replaceAll("\\s", "");
	}

	@Test
	void loadingResolvesEveryEntryAndTheTabListsBannerAndPainter() {
		// The counts follow the post order in start: one data component, two blocks, two items,
		// one block entity type, one menu and one tab.
		assertEquals(List.of(1, 2, 2, 1, 1, 1), BOOT.registries().stream().map(e -> e.registered.size()).toList());
		var tab = PixelBannerMod.PIXEL_BANNER_TAB.get();
		assertEquals("itemGroup.pixelbanner", tab.getDisplayName().key());
		assertSame(ModItems.PIXEL_BANNER.get(), tab.getIconItem().getItem());
		assertEquals(List.of(ModItems.PIXEL_BANNER.get(), ModItems.PIXEL_PAINTER.get()),
				tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void clientRegistersPainterScreenAndBothBannerRenderers() {
		assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.PIXEL_PAINTER.get()));
		assertNotNull(BOOT.renderers().blockEntityRenderers.get(ModBlockEntities.PIXEL_BANNER.get()).create(null));
		assertNotNull(BOOT.extensions().itemExtensions.get(ModItems.PIXEL_BANNER.get()).getCustomRenderer());
	}

	PixelPainterScreen rightClickPainter() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, ModBlocks.PIXEL_PAINTER.get().defaultBlockState(), 3);
		Minecraft.getInstance().player = player;
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
		// The opened screen is read from the shared Minecraft instance, so each call replaces the
		// screen left by an earlier test.
		return (PixelPainterScreen) Minecraft.getInstance().screen;
	}

	@Test
	void rightClickOpensTheTitledPainter() throws Exception {
		String title = rightClickPainter().getTitle().key();
		// The stripped language file must map the title key to the value PixelPainter.
		assertTrue(resource("/assets/pixelbanner/lang/en_us.json").contains('"' + title + "\":\"PixelPainter\""));
		assertInstanceOf(PixelPainterMenu.class, player.containerMenu);
	}

	@Test
	void bannerSlotTakesOnlyBannersClearOfGridAndPaletteAndGivesItBack() {
		rightClickPainter();
		var slots = player.containerMenu.slots;
		assertFalse(slots.get(0).mayPlace(new ItemStack(ModItems.PIXEL_PAINTER.get())));
		assertTrue(slots.get(0).mayPlace(banner()));
		// 37 slots are one banner slot, 27 main inventory slots and 9 hotbar slots.
		assertEquals(37, slots.size());
		// Banner slot right of the grid, above the palette; the rest under the inventory label.
		assertTrue(slots.get(0).x > 262 && slots.get(0).x + 17 < 330 && slots.get(0).y + 17 < 168);
		slots.stream().skip(1).forEach(slot -> assertTrue(slot.y > 196 && slot.y + 17 < 290 && slot.x + 17 < 330));
		ItemStack banner = banner();
		slots.get(0).set(banner);
		player.closeContainer();
		// The fresh player's inventory is empty, so closing the menu must put this very stack into
		// index 0.
		assertSame(banner, player.getInventory().getItem(0));
	}

	@Test
	void pickedDyeOrEraserPaintsTheTurnedCellAndNothingWithoutBanner() {
		PixelPainterScreen screen = rightClickPainter();
		PixelPainterMenu menu = (PixelPainterMenu) player.containerMenu;
		// The grid starts 8 pixels right of the screen's left edge and 18 below its top, and each
		// cell is 14 pixels square.
		int left = screen.getGuiLeft() + 8, top = screen.getGuiTop();
		// Display row 2, column 5 of the turned grid is pattern x 7, y 5.
		int cellX = left + 5 * 14 + 7, cellY = top + 18 + 2 * 14 + 7;
		// cellX = left + 77 and cellY = top + 53 hit the centre of that cell. With no banner in
		// the slot, neither the click nor a direct button id for red on cell 0 changes anything.
		assertFalse(screen.mouseClicked(cellX, cellY, 0));
		assertFalse(menu.clickMenuButton(player, RED * 512));

		// A bare banner item must supply a default pattern, because clickMenuButton refuses stacks
		// without one.
		menu.slots.get(0).set(new ItemStack(ModItems.PIXEL_BANNER.get()));
		// Palette swatches are 18 pixels apart on the row at top + 176, so red's swatch is at left
		// + 14*18 + 8 = left + 260.
		screen.mouseClicked(left + RED * 18 + 8, top + 176, 0);
		screen.mouseClicked(cellX, cellY, 0);
		assertEquals(RED, menu.getBannerStack().get(DATA).pixelAt(7, 5));
		GuiGraphics graphics = new GuiGraphics(640, 360);
		screen.render(graphics, 0, 0, 0);
		// Rendering must fill the clicked cell with the dye's diffuse colour at full alpha.
		assertEquals(0xFF000000 | DyeColor.RED.getTextureDiffuseColor(), graphics.image.getRGB(cellX, cellY));

		// Swatch 16, the eraser, comes right after the 16 dyes.
		screen.mouseClicked(left + 16 * 18 + 8, top + 176, 0);
		screen.mouseClicked(cellX, cellY, 0);
		assertEquals(-1, menu.getBannerStack().get(DATA).pixelAt(7, 5));
	}

	PixelBannerBlockEntity place(float yRot) {
		player.setYRot(yRot);
		// Each yaw gets its own x position, so placements at different yaws do not overwrite each
		// other.
		BlockPos pos = new BlockPos((int) yRot, 64, 0);
		ModItems.PIXEL_BANNER.get().place(new BlockPlaceContext(level, player, banner(), pos));
		return (PixelBannerBlockEntity) level.getBlockEntity(pos);
	}

	@Test
	void placedBannerFacesThePlacerAndTakesThePattern() {
		// A yaw of 90 gives floor(270*16/360 + 0.5) = 12, and a yaw of 0 gives floor(8.5) = 8.
		assertEquals(12, place(90).getBlockState().getValue(ROTATION_16));
		assertEquals(8, place(0).getBlockState().getValue(ROTATION_16));
		assertEquals(PATTERN, place(0).getData());
	}

	@Test
	void saveUpdateTagAndPacketCarryThePattern() {
		PixelBannerBlockEntity banner = place(0);
		CompoundTag saved = new CompoundTag();
		banner.saveAdditional(saved, null);
		CompoundTag packetTag = ((ClientboundBlockEntityDataPacket) banner.getUpdatePacket()).getTag();
		// The saved tag, the update tag and the packet's tag are each loaded into a fresh block
		// entity, so each one must carry the whole pattern by itself.
		for (CompoundTag tag : List.of(saved, banner.getUpdateTag(null), packetTag)) {
			PixelBannerBlockEntity loaded = new PixelBannerBlockEntity(null, banner.getBlockState());
			loaded.loadAdditional(tag, null);
			assertEquals(PATTERN, loaded.getData());
		}
	}

	@Test
	void tagWithBadSizeKeepsTheImage() {
		PixelBannerBlockEntity banner = place(0);
		CompoundTag tag = new CompoundTag();
		banner.saveAdditional(tag, null);
		// A width of 5 with height 18 needs 90 cells but the tag holds 180 bytes, so loading must
		// keep the current data.
		tag.putInt("width", 5);
		// Blanked first so that keeping the data can be told apart from loading PATTERN.
		banner.setData(PixelBannerData.empty(10, 18));
		banner.loadAdditional(tag, null);
		assertEquals(PixelBannerData.empty(10, 18), banner.getData());
	}

	@Test
	void brokenOrPickedBannerCarriesItsPattern() throws Exception {
		// Breaking the block depends on the loot table copying the component from the block
		// entity. Picking the block is simulated by applying collectComponents to a new stack.
		assertTrue(resource("/data/pixelbanner/loot_table/blocks/pixel_banner.json").contains("\"function\":"
				+ "\"minecraft:copy_components\",\"source\":\"block_entity\",\"include\":[\"pixelbanner:pixel_banner_data\"]"));
		ItemStack drop = new ItemStack(ModItems.PIXEL_BANNER.get());
		drop.applyComponents(place(0).collectComponents());
		assertEquals(PATTERN, drop.get(DATA));
	}

	VertexConsumer recorder(RenderType type) {
		return new VertexConsumer() {
			// The pose-taking addVertex default transforms each point before calling this method,
			// so stored positions include the PoseStack's transforms. UVs are dropped.
			public VertexConsumer addVertex(float x, float y, float z) {
				buffers.computeIfAbsent(type, t -> new ArrayList<>()).add(new float[] {x, y, z});
				return this;
			}

			public VertexConsumer setUv(float u, float v) {
				return this;
			}
		};
	}

	/**
	 * Returns the span of one axis (0 is x, 1 is y, 2 is z) across every vertex recorded for the
	 * type.
	 */
	float extent(RenderType type, int axis) {
		var values = buffers.get(type).stream().mapToDouble(vertex -> vertex[axis]).summaryStatistics();
		return (float) (values.getMax() - values.getMin());
	}

	@SuppressWarnings("unchecked")
	void drawPlaced(int rotation, long gameTime) {
		// Game time drives the flag's sway, so times 0 and 30 give different depths.
		level.gameTime = gameTime;
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, ModBlocks.PIXEL_BANNER.get().defaultBlockState().setValue(ROTATION_16, rotation), 3);
		PixelBannerBlockEntity banner = (PixelBannerBlockEntity) level.getBlockEntity(pos);
		banner.setData(PATTERN);
		buffers.clear();
		((BlockEntityRenderer<PixelBannerBlockEntity>) BOOT.renderers().blockEntityRenderers
				.get(ModBlockEntities.PIXEL_BANNER.get()).create(null))
				.render(banner, 0, new PoseStack(), this::recorder, 0, 0);
	}

	@Test
	void placedBannerDrawsStonePoleAndTurnedSwayingFlag() {
		drawPlaced(0, 0);
		assertEquals(48, buffers.get(Sheets.cutoutBlockSheet()).size());
		assertEquals(24, buffers.get(FLAG).size());
		// The flag width is 1.725 scaled by the pattern's width over height, 10/18, or about 0.958
		// blocks.
		assertEquals(1.725f * 10 / 18, extent(FLAG, 0), 1e-4);
		assertEquals(14 / 16f, extent(Sheets.cutoutBlockSheet(), 0), 1e-4);
		float stillDepth = extent(FLAG, 2);
		// Rotation 4 is a quarter turn of 16 steps, so the pole's span of 14/16 moves from the x
		// axis to the z axis.
		drawPlaced(4, 0);
		assertEquals(14 / 16f, extent(Sheets.cutoutBlockSheet(), 2), 1e-4);
		drawPlaced(0, 30);
		// At time 30 the flag must bend, adding more than 0.05 to its depth compared with time 0.
		assertTrue(extent(FLAG, 2) > stillDepth + 0.05f);
	}

	@Test
	void bannerItemDrawsItsStackPatternOrBlank() {
		ItemStack stack = banner();
		var renderer = BOOT.extensions().itemExtensions.get(ModItems.PIXEL_BANNER.get()).getCustomRenderer();
		renderer.renderByItem(stack, ItemDisplayContext.GUI, new PoseStack(), this::recorder, 0, 0);
		// In the item form the flag is drawn 10/18 wide, without the 1.725 scale used on the
		// placed banner.
		assertEquals(10 / 18f, extent(FLAG, 0), 1e-4);
		stack.remove(DATA);
		renderer.renderByItem(stack, ItemDisplayContext.GUI, new PoseStack(), this::recorder, 0, 0);
		// Without the component, the item falls back to the texture of a blank 10 by 18 pattern.
		assertNotNull(buffers.get(RenderType.entityCutout(PixelBannerTextures.getOrCreate(PixelBannerData.empty(10, 18)))));
	}

	@Test
	void textureIsScaledDyeColouredAndRegisteredOnce() {
		// A separately built but equal pattern must map to the same texture, which relies on
		// PixelBannerData's value equality.
		assertEquals(FLAG.texture(), PixelBannerTextures.getOrCreate(PixelBannerData.empty(10, 18).withPixel(12, (byte) RED)));
		var image = Minecraft.getInstance().getTextureManager().getTexture(FLAG.texture()).getPixels();
		// Each cell becomes a 4 by 4 block of pixels: 10*4 = 40 wide and 18*4 = 72 high.
		assertEquals(40, image.getWidth());
		assertEquals(72, image.getHeight());
		int rgb = DyeColor.RED.getTextureDiffuseColor();
		// Red at x 2, y 1 fills image pixels 8 to 11 across, 4 to 7 down, in ABGR.
		assertEquals(0xFF000000 | (rgb & 0xFF) << 16 | rgb & 0xFF00 | rgb >> 16, image.getPixelRGBA(11, 7));
		// x 12, y 7 falls in cell x 3, y 1, which is empty and therefore white.
		assertEquals(0xFFFFFFFF, image.getPixelRGBA(12, 7));
		var blank = PixelBannerTextures.getOrCreate(PixelBannerData.empty(10, 18));
		// Requests 299 new patterns while using PATTERN again on every round. The cache must evict
		// the untouched blank texture and keep PATTERN's.
		for (int width = 1; width < 300; width++) {
			PixelBannerTextures.getOrCreate(PATTERN);
			PixelBannerTextures.getOrCreate(PixelBannerData.empty(width, 1));
		}
		assertNull(Minecraft.getInstance().getTextureManager().getTexture(blank));
		assertEquals(FLAG.texture(), PixelBannerTextures.getOrCreate(PATTERN));
	}

	@Test
	void patternSurvivesSaveAndNetworkSync() {
		// Checks a round trip through each codec. The stream codec reads back from the same buffer
		// it wrote.
		assertEquals(PATTERN, DATA.codec().decode(DATA.codec().encode(PATTERN)));
		var buffer = Unpooled.buffer();
		DATA.streamCodec().encode(buffer, PATTERN);
		assertEquals(PATTERN, DATA.streamCodec().decode(buffer));
	}
}
