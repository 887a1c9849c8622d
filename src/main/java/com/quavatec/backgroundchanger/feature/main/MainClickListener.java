/*
 * Lists the home screen's click callbacks, one per button, each taking the clicked View;
 * MainActivity implements it and binds itself to the layout.
 */
package com.quavatec.backgroundchanger.feature.main;

import android.view.View;

public interface MainClickListener {
  void onEraserToolClick(View view);

  void onLibraryClick(View view);

  void onMoreAppClick(View view);

  void onRateAppClick(View view);

  void onShareAppClick(View view);

  void onTextOnPhotoClick(View view);

  void onAdsClick(View view);
}
