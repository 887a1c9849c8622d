// Stand-in for com.facebook.ads.InterstitialAd of Facebook Audience Network: there is no ad
// service, so an interstitial never loads; loadAd reports NO_FILL to the listener at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  private final String placementId;
  private InterstitialAdListener adListener;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(InterstitialAdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void loadAd() {
    if (adListener != null) {
      adListener.onError(this, AdError.NO_FILL);
    }
  }

  public boolean isAdLoaded() {
    return false;
  }

  /**
   * Returns false: there is never a loaded ad to show.
   */
  public boolean show() {
    return false;
  }

  @Override
  public void destroy() {
    adListener = null;
  }
}
