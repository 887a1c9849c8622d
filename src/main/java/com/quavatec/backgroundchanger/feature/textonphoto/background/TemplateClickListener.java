package com.quavatec.backgroundchanger.feature.textonphoto.background;

import android.view.View;

/**
 * Gallery, colour and template handlers of the background panel.
 */
public interface TemplateClickListener {
  void onGalleryClick(View view);
  void onColorClick(View view);
  void onTemplateClick(View view);
}
