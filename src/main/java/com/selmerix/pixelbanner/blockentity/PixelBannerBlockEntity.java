package com.selmerix.pixelbanner.blockentity;

import com.selmerix.pixelbanner.component.ModDataComponents;
import com.selmerix.pixelbanner.component.PixelBannerData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stores the pixel data of a placed banner. No ticker - it's static.
 */
public class PixelBannerBlockEntity extends BlockEntity {

    /**
     * A fresh banner starts as a blank 10 wide by 18 high image. The item renderer uses the same
     * default.
     */
    private PixelBannerData data = PixelBannerData.empty(10, 18);

    public PixelBannerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PIXEL_BANNER.get(), pos, state);
    }

    public PixelBannerData getData() {
        return data;
    }

    public void setData(PixelBannerData data) {
        this.data = data;
        // This only marks the block entity to be saved.
        setChanged();
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as 0. Data is replaced only when both sizes are positive and the
        // byte count equals w * h, for example 180 for 10x18. Otherwise the current image is kept.
        int w = tag.getInt("width");
        int h = tag.getInt("height");
        byte[] pixels = tag.getByteArray("pixels");
        if (w > 0 && h > 0 && pixels.length == w * h) {
            this.data = new PixelBannerData(w, h, pixels);
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("width", data.width());
        tag.putInt("height", data.height());
        tag.putByteArray("pixels", data.pixels());
    }

    /**
     * Data the server sends to the client during chunk sync / block updates,
     * so the renderer can paint the flag as soon as the chunk is viewed.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The tag carries the same fields as a save, so the client receives the full pixel array.
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, so clients see the pixels on block updates too.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Copies the pixel data onto the item form of the block.
     */
    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {
        super.collectImplicitComponents(builder);
        // The item form gets this exact data object, so the image moves from block to item.
        builder.set(ModDataComponents.PIXEL_BANNER_DATA.get(), data);
    }
}
