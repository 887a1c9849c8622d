package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

/**
 * On Sticker is selected
 */

public interface StickerSelectListener {
    /**
     * Receives the asset path of the tapped sticker.
     */
    void onStickerSelected(String sticker);
}
