// Stand-in for com.facebook.ads.Ad of Facebook Audience Network (no ad service here).
package com.facebook.ads;

/**
 * An ad unit that can be loaded and destroyed.
 */
public interface Ad {
  void loadAd();

  void destroy();
}
