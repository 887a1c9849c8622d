/*
 * Click callbacks that the preview layout binds to its presenter, implemented by PreviewFragment.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.preview;

import android.view.View;

/**
 * Callback from preview fragment
 */

public interface PreviewListener {
    void onSaveClick(View view);

    void onCancelClick(View view);

    void onBackClick(View view);
}
