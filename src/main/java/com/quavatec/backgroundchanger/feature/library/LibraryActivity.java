/*
 * Hosts the image library screen full screen, with no title or action bar, and puts the list
 * fragment into its container on a fresh start. One second after creation it asks the shared
 * interstitial manager to show an ad. The pending ad task is removed in onDestroy so it is not run
 * after the activity is gone.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.quavatec.backgroundchanger.ads.InterstitialAdsManager;
import com.quavatec.backgroundchanger.databinding.ActivityLibraryBinding;
import com.quavatec.textonphoto.R;

import java.util.Objects;

public class LibraryActivity extends AppCompatActivity {


    private ActivityLibraryBinding binding;
    private LibraryListFragment listFragment;
    private Handler handler;
    private Runnable delayedAdTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requireNonNull throws if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_library);
        listFragment = LibraryListFragment.newInstance();
        // commitAllowingStateLoss lets the transaction go through even after state has been saved.
        // A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, listFragment).commitAllowingStateLoss();
        }
        handler = new Handler();
        // The empty close listener means nothing happens after the ad closes, or when no ad is
        // loaded.
        delayedAdTask = () -> {
            InterstitialAdsManager.getInstance().showAd(() -> {

            });
        };
        handler.postDelayed(delayedAdTask, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(delayedAdTask);
    }


}
