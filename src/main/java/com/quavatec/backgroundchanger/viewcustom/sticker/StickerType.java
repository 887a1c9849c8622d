package com.quavatec.backgroundchanger.viewcustom.sticker;

/**
 * Kinds of sticker the editor tells apart. Image stickers keep no type (null).
 */
public enum StickerType {
    TEXT_STICKER, ORNAMENT_STICKER
}
