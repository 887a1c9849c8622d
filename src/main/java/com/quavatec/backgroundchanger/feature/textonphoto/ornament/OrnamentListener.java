package com.quavatec.backgroundchanger.feature.textonphoto.ornament;

import android.view.View;

/**
 * Ornament picker callbacks. OrnamentAdapter only calls onOrnamentSelected.
 */
public interface OrnamentListener {
    void onOrnamentSelected(String path);

    void onLinesClick(View view);

    void onBordersClick(View view);

    void onColorClick(View view);
}
