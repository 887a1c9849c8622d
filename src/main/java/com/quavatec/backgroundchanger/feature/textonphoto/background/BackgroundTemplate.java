/*
 * Mutable holder for one background choice: the drawable resource id that the template grid loads
 * and sends back as its result.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.background;

public class BackgroundTemplate {
  private int drawableId;

  public BackgroundTemplate(int drawableId) {
    this.drawableId = drawableId;
  }

  public int getDrawableId() {
    return drawableId;
  }

  public void setDrawableId(int drawableId) {
    this.drawableId = drawableId;
  }
}
