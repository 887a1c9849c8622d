// Stand-in for com.facebook.ads.AdSize of Facebook Audience Network (no ad service here).
package com.facebook.ads;

/**
 * Banner sizes in dp; -1 width means the full width of the parent.
 */
public class AdSize {
  public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

  private final int width;
  private final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
