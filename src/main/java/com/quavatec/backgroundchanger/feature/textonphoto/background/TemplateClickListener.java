package com.quavatec.backgroundchanger.feature.textonphoto.background;

import android.view.View;

/**
 * Back, select and cancel handlers for the template screen.
 */
public interface TemplateClickListener {
  void onBackClick(View view);
  void onSelectClick(View view);
  void onCancelClick(View view);
}
