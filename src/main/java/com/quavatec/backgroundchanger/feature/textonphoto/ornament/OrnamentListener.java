package com.quavatec.backgroundchanger.feature.textonphoto.ornament;

import android.view.View;

/**
 * Ornament picker callbacks. OrnamentAdapter only calls onItemSelected.
 */
public interface OrnamentListener {
    void onItemSelected(String path);

    void onDismissClick(View view);

    void onSizeClick(View view);

    void onColorClick(View view);
}
