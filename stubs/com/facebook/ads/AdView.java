// Stand-in for com.facebook.ads.AdView of Facebook Audience Network: there is no ad service, so
// no banner ever fills and loadAd reports NO_FILL to the listener at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
  private final String placementId;
  private final AdSize adSize;
  private AdListener adListener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.placementId = placementId;
    this.adSize = adSize;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void loadAd() {
    if (adListener != null) {
      adListener.onError(this, AdError.NO_FILL);
    }
  }

  @Override
  public void destroy() {
    adListener = null;
    removeAllViews();
  }
}
