package com.quavatec.backgroundchanger.feature.textonphoto;

import android.view.View;

/**
 * Groups the editor toolbar handlers. Each receives the clicked view.
 */
public interface ToolbarListeners {
  interface ToolbarClickListener {
    void onBackClick(View v);

    void onUndoClick(View v);

    void onGalleryClick(View v);

    void onTemplateClick(View v);

    void onAddTextClick(View v);

    void onStickerClick(View v);

    void onLibraryClick(View v);

    void onSaveClick(View v);

    void onShareClick(View v);
  }
}
