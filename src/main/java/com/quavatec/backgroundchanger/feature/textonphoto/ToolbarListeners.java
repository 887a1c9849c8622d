/*
 * Holds the editor toolbar's click callbacks, one per button and each taking the clicked View, in
 * a nested interface for a handler to implement.
 */
package com.quavatec.backgroundchanger.feature.textonphoto;

import android.view.View;

public interface ToolbarListeners {
  interface ToolbarClickListener {
    void onBackClick(View v);

    void onPreviewClick(View v);

    void onErasersClick(View v);

    void onOrnamentClick(View v);

    void onAddTextClick(View v);

    void onStickerClick(View v);

    void onLibraryClick(View v);

    void onExitClick(View v);

    void onBackgroundClick(View v);
  }
}
