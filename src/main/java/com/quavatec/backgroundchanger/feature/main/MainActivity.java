/*
 * Serves as the app's home screen. On creation it goes fullscreen, binds the layout with itself as
 * the click handler, asks MainViewModel to request permissions, and counts launches to decide when
 * to show a rating prompt. Each button click is passed to MainViewModel, which starts another
 * screen or opens an external link. Every onResume builds a new banner ad, and onDestroy releases
 * it along with the shared interstitial manager. A refused permission result for
 * PermissionHelper's request code triggers the request again.
 */
package com.quavatec.backgroundchanger.feature.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quavatec.backgroundchanger.ads.InterstitialAdsManager;
import com.quavatec.backgroundchanger.databinding.ActivityMainBinding;
import com.quavatec.backgroundchanger.dialogs.RateMeDialog;
import com.quavatec.backgroundchanger.ui.PermissionHelper;
import com.quavatec.backgroundchanger.util.AppPreferences;
import com.quavatec.backgroundchanger.util.ExternalLinks;
import com.quavatec.textonphoto.R;

public class MainActivity extends AppCompatActivity implements MainClickListener {
  private static final int PREVIEW_SIZE = 800;

  private ActivityMainBinding binding;
  private MainViewModel viewModel;

  private AdView adView;

  private void loadBannerAd() {
    // A new AdView is built on every call, and this runs on every onResume, so the container is
    // emptied first; otherwise each return to this screen would stack another banner.
    adView = new AdView(this, "FB_PLACEMENT_ID_PLACEHOLDER", AdSize.RECTANGLE_HEIGHT_250);

    // Add the ad view to your activity layout
    binding.bannerContainer.removeAllViews();
    binding.bannerContainer.addView(adView);

    adView.setAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        // On failure the loading layout stays shown. The banner container is set INVISIBLE rather
        // than GONE, so it keeps its place in the layout.
        binding.loadingAdsLayout.setVisibility(View.VISIBLE);
        binding.bannerContainer.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAdLoaded(Ad ad) {
        binding.loadingAdsLayout.setVisibility(View.INVISIBLE);
        binding.bannerContainer.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    });
    // Request an ad
    adView.loadAd();
  }

  @Override
  public void onAdsClick(View view) {
    // The completion callback is empty, so nothing follows when the interstitial closes.
    InterstitialAdsManager.getInstance().showAd(() -> {
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The window feature has to be requested before any content is set, so this comes before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    binding.setMainHandler(this);
    viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    // The request runs on every onCreate, including when the activity is recreated; the answer
    // arrives in onRequestPermissionsResult.
    viewModel.requestPermissions(this);
    initViews();
    // Ask for a rating once the app was opened more than three times, else count this launch
    int numberCurrentOpen = AppPreferences.getInstance().getOpenCount();
    // The count is read before it is incremented. Suppose the stored count starts at 0: launches
    // one to four store 1, 2, 3 and 4, and launch five reads 4, which is over 3, so the dialog
    // shows. While the dialog shows, the count stops growing, so the prompt repeats on every
    // launch until the rated flag is set.
    if (!AppPreferences.getInstance().isRated() && numberCurrentOpen > 3) {
      new RateMeDialog(this, () -> {
        // Once rated is set, later launches take the else branch and go back to counting.
        AppPreferences.getInstance().setRated(true);
        ExternalLinks.rateApp(this);
      }).show();
    } else {
      numberCurrentOpen += 1;
      AppPreferences.getInstance().setOpenCount(numberCurrentOpen);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that comes before any onResume has built a banner.
    if (adView != null) {
      adView.destroy();
    }
    // The interstitial manager is a shared singleton and is torn down together with this screen.
    InterstitialAdsManager.getInstance().destroy();
  }

  @Override
  public void onEraserToolClick(View view) {
    viewModel.openEraser(this);
  }

  @Override
  public void onLibraryClick(View view) {
    viewModel.openLibrary(this);
  }

  @Override
  public void onMoreAppClick(View view) {
    viewModel.openMoreApps(this);
  }

  @Override
  public void onRateAppClick(View view) {
    viewModel.rateApp(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      // Only PermissionHelper's request is handled. An empty result array, as for an interrupted
      // request, counts as a refusal, so the prompt repeats until granted.
      case PermissionHelper.REQUEST_CODE: {
        // Ask again while the permission is refused
        if (grantResults.length <= 0
            || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          viewModel.requestPermissions(this);
        }
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Coming back from any screen that MainViewModel started requests a fresh banner.
    loadBannerAd();
  }

  @Override
  public void onShareAppClick(View view) {
    viewModel.shareApp(this);
  }

  @Override
  public void onTextOnPhotoClick(View view) {
    viewModel.openTextOnPhoto(this);
  }

  public void initViews() {
  }
}
