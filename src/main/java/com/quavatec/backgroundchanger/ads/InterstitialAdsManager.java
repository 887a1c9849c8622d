/*
 * Keeps one shared interstitial ad for the app. initAd builds the ad with its listener and starts
 * the first load. showAd either shows a loaded ad or, when none is loaded, calls the caller's
 * listener at once so its flow carries on. When a shown ad is dismissed, the next ad is loaded
 * before the caller is told. A failed load is retried only once, until the next successful show
 * resets that allowance, and initAd must run before isAdLoaded can return true.
 */
package com.quavatec.backgroundchanger.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdsManager {

    public static final String TAG = "InterstitialAdsUtils";
    private static InterstitialAdsManager instance;
    /**
     * Set after the first retry so that an ad error starts at most one extra load; showAd clears
     * it for the next cycle.
     */
    private boolean errorRetried = false;
    private boolean loadEnabled = true;

    private void loadAd() {
        if (interstitialAd != null) {
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                // Load failures are ignored
            }
        }
    }

    /**
     * Lazily creates the single shared instance on the first call, so every caller works with the
     * same ad and the same flags.
     */
    public static InterstitialAdsManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsManager();
        }
        return instance;
    }


    private InterstitialAd interstitialAd;


    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public void initAd(Context context) {
        try {


            String id = "YOUR_PLACEMENT_ID";
            interstitialAd = new InterstitialAd(context, id);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    if (dismissListener != null) {
                        // Loading the next ad before calling back keeps one ready for the next
                        // showAd; the listener check means a dismissal before any showAd does
                        // nothing.
                        loadAd();
                        dismissListener.onAdClosed();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Retry loading once after an error
                    if (!errorRetried) {
                        errorRetried = true;
                        loadAd();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }
            });
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private AdClosedListener dismissListener;
    /**
     * With an ad loaded, the listener is stored and called only after dismissal; otherwise it is
     * called straight away, so callers can put their next step in the listener either way.
     */
    public void showAd(AdClosedListener listener) {
        if (isAdLoaded()) {
            errorRetried = false;
            this.dismissListener = listener;
            interstitialAd.show();
        } else {
            listener.onAdClosed();
        }


    }

    public interface AdClosedListener {
        void onAdClosed();
    }

    public boolean isAdLoaded(){
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }
}
