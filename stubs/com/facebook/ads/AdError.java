// Stand-in for com.facebook.ads.AdError of Facebook Audience Network (no ad service here).
package com.facebook.ads;

/**
 * Why an ad failed to load. With no ad service every request ends in NO_FILL.
 */
public class AdError {
  public static final int NO_FILL_ERROR_CODE = 1001;
  public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
