/*
 * Click callback for the sticker page's download button, implemented by StickerFragment.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

import android.view.View;

public interface StickerDownloadListener {
    void onDownloadClick(View view);
}
