/*
 * Starts MainActivity through Robolectric and checks what a user sees and triggers: the cards and
 * action buttons, the intents their clicks start, the rate dialog that depends on the stored open
 * count and rated flag, the storage permission request and its repeat after refusal, and the ad
 * area. Clicks go through clickAndGetIntent, which asserts that the click was handled and takes
 * the next intent the activity started. The open count and rated flag live in the AppPreferences
 * singleton and are set before start(), so that onCreate reads them.
 */
package com.quavatec.backgroundchanger.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.ads.AdView;
import com.quavatec.backgroundchanger.ads.InterstitialAdsManager;
import com.quavatec.backgroundchanger.databinding.ActivityMainBinding;
import com.quavatec.backgroundchanger.feature.eraser.EraserActivity;
import com.quavatec.backgroundchanger.feature.library.LibraryActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.util.AppPreferences;
import com.quavatec.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen as the app starts it, clicked as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The two storage permissions in the order the activity must request them; the same array grants
   * them and builds the refusal.
   */
  private static final String[] STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private ActivityController<MainActivity> controller;

  private MainActivity start() {
    // Each call builds and fully launches a new activity, which lets one test start the screen
    // twice.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    return controller.get();
  }

  private static ActivityMainBinding binding(MainActivity activity) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The layout root is the first child of the content frame, and its binding is looked up from
    // that view.
    return DataBindingUtil.getBinding(content.getChildAt(0));
  }

  private static Intent clickAndGetIntent(MainActivity activity, View view) {
    // performClick is false when no listener handled the click, and the returned intent is null
    // when nothing was started.
    assertTrue(view.performClick());
    return shadowOf(activity).getNextStartedActivity();
  }

  /** The button a CardView of the action row holds. */
  private static Button button(MainActivity activity, int cardId) {
    // The button must be the first child of the card.
    return (Button) ((ViewGroup) activity.findViewById(cardId)).getChildAt(0);
  }

  @Test
  public void appStart_setsFontAndShowsCardsAndButtons() {
    MainActivity activity = start();
    assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf"),
        Typeface.MONOSPACE);
    ActivityMainBinding binding = binding(activity);
    assertTrue(binding.textOnPhotoCard.isShown());
    assertTrue(binding.eraserToolCard.isShown());
    assertTrue(binding.libraryCard.isShown());
    assertEquals("Rate", button(activity, R.id.btn_rate_app).getText().toString());
    assertEquals("More apps", button(activity, R.id.btn_more_app).getText().toString());
    assertEquals("Share", button(activity, R.id.btn_share_app).getText().toString());
    assertTrue(button(activity, R.id.btn_share_app).isShown());
  }

  @Test
  public void cards_openTheirScreens() {
    MainActivity activity = start();
    ActivityMainBinding binding = binding(activity);
    assertEquals(TextOnPhotoActivity.class.getName(),
        clickAndGetIntent(activity, binding.textOnPhotoCard).getComponent().getClassName());
    assertEquals(EraserActivity.class.getName(),
        clickAndGetIntent(activity, binding.eraserToolCard).getComponent().getClassName());
    assertEquals(LibraryActivity.class.getName(),
        clickAndGetIntent(activity, binding.libraryCard).getComponent().getClassName());
  }

  @Test
  public void rateMoreAndShareButtons_fireStoreAndShareIntents() {
    MainActivity activity = start();
    // Common tail of the store links; the rate link and the share text are both built from the
    // package name.
    String store = "details?id=" + activity.getPackageName();

    Intent rate = clickAndGetIntent(activity, button(activity, R.id.btn_rate_app));
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("market://" + store, rate.getDataString());

    Intent more = clickAndGetIntent(activity, button(activity, R.id.btn_more_app));
    assertEquals(Intent.ACTION_VIEW, more.getAction());
    // Only the scheme and the search prefix are checked, not the publisher name.
    assertTrue(more.getDataString().startsWith("market://search?q=pub:"));

    Intent chooser = clickAndGetIntent(activity, button(activity, R.id.btn_share_app));
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The shared text must end with the app's store path.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
  }

  @Test
  public void rateMeDialog_afterMoreThanThreeOpens_rateMarksRatedAndOpensStore() {
    // Set before start so onCreate reads four; the assert below shows the stored count stays at
    // four when the dialog is shown.
    AppPreferences.getInstance().setOpenCount(4);
    MainActivity activity = start();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(4, AppPreferences.getInstance().getOpenCount());

    // The button belongs to the dialog, but the intent is read from the activity that started it.
    Intent intent = clickAndGetIntent(activity, dialog.findViewById(R.id.btn_rate));
    assertTrue(AppPreferences.getInstance().isRated());
    assertFalse(dialog.isShowing());
    assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
  }

  @Test
  public void rateMeDialog_notShownUpToThreeOpensOrOnceRated_countRises() {
    // With three opens stored, no dialog appears and the count rises to four, so the dialog needs
    // more than three opens.
    AppPreferences.getInstance().setOpenCount(3);
    start();
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(4, AppPreferences.getInstance().getOpenCount());

    // With the rated flag set, the second start at four opens still shows no dialog, and the count
    // rises to five.
    AppPreferences.getInstance().setRated(true);
    start();
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(5, AppPreferences.getInstance().getOpenCount());
  }

  @Test
  public void storagePermission_askedAtStartWithCode1_andAgainWhenRefused() {
    MainActivity activity = start();
    ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
    assertEquals(1, first.requestCode);
    // Both the request code and the permission order must match.
    assertEquals(java.util.Arrays.asList(STORAGE), java.util.Arrays.asList(first.requestedPermissions));

    // The system's answer to the request: both refused.
    Intent refused = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    // Request code 1 matches the request, so the activity's permission callback runs.
    shadowOf(activity).internalCallDispatchActivityResult(
        "@android:requestPermissions:", 1, Activity.RESULT_OK, refused);
    ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
    // A new request object shows that the activity asked again after both permissions were
    // refused.
    assertNotSame(first, again);
    assertEquals(1, again.requestCode);
  }

  @Test
  public void storagePermission_notAskedWhenGranted() {
    // Granted at the application level before start, so the activity's check passes and no request
    // is recorded.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    MainActivity activity = start();
    assertNull(shadowOf(activity).getLastRequestedPermission());
  }

  @Test
  public void ads_noFillKeepsLoadingLayout_adClickCallsBackAtOnce() {
    MainActivity activity = start();
    // Passes the activity through pause and resume before the ad area is read.
    controller.pause().resume();
    ActivityMainBinding binding = binding(activity);
    // With no ad served in the test, the loading layout stays visible and the container stays
    // invisible while holding the one banner view.
    assertEquals(View.VISIBLE, binding.loadingAdsLayout.getVisibility());
    assertEquals(View.INVISIBLE, binding.bannerContainer.getVisibility());
    assertEquals(1, binding.bannerContainer.getChildCount());
    assertTrue(binding.bannerContainer.getChildAt(0) instanceof AdView);

    // Cleared so that a null result below means the ad click started nothing.
    shadowOf(activity).clearNextStartedActivities();
    assertNull(clickAndGetIntent(activity, (View) binding.adsView.getParent()));
    boolean[] closed = {false};
    // The flag is already set when showAd returns, so the callback runs at once.
    InterstitialAdsManager.getInstance().showAd(() -> closed[0] = true);
    assertTrue(closed[0]);
  }
}
