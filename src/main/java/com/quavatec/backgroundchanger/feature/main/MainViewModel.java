/*
 * Holds no state. Each method turns a home-screen action into either an explicit intent started
 * from the given activity or a call into ExternalLinks or PermissionHelper. The caller passes
 * itself on every call, so the model never keeps a reference to an activity past the call.
 */
package com.quavatec.backgroundchanger.feature.main;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;

import com.quavatec.backgroundchanger.feature.eraser.EraserActivity;
import com.quavatec.backgroundchanger.feature.library.LibraryActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.ui.PermissionHelper;
import com.quavatec.backgroundchanger.util.ExternalLinks;

public class MainViewModel extends ViewModel {
  // Actions on main ui
  public void rateApp(MainActivity mainActivity) {
    ExternalLinks.rateApp(mainActivity);
  }

  public void openTextOnPhoto(MainActivity mainActivity) {
    // The intent is built on the application context but started from the activity, so the new
    // screen opens in the activity's own task.
    Intent intent = new Intent(mainActivity.getApplicationContext(),
        TextOnPhotoActivity.class);
    mainActivity.startActivity(intent);
  }

  public void openMoreApps(MainActivity mainActivity) {
    ExternalLinks.openMoreApps(mainActivity);
  }

  public void openEraser(MainActivity mainActivity) {
    Intent intent = new Intent(mainActivity.getApplicationContext(),
        EraserActivity.class);
    mainActivity.startActivity(intent);
  }

  public void openLibrary(MainActivity mainActivity) {
    Intent intent = new Intent(mainActivity.getApplicationContext(),
        LibraryActivity.class);
    mainActivity.startActivity(intent);
  }

  public void shareApp(MainActivity mainActivity) {
    ExternalLinks.shareApp(mainActivity);
  }

  /**
   * Accepts any Activity; the user's answer is delivered to that activity's
   * onRequestPermissionsResult.
   */
  public void requestPermissions(Activity mainActivity) {
    PermissionHelper.requestPermissions(mainActivity);
  }
}
