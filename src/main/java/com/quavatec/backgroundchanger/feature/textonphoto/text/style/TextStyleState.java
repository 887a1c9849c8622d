package com.quavatec.backgroundchanger.feature.textonphoto.text.style;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class TextStyleState extends BaseObservable {
    private int shadowColor;
    private int outlineColor;
    private Typeface typeface;
    private TextStyle style;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.notifyPropertyChanged(14);
    }

    @Bindable
    public int getShadowColor() {
        return this.shadowColor;
    }
    @Bindable
    public int getOutlineColor() {
        return this.outlineColor;
    }
    /**
     * This returns the live TextStyle, so edits made through it raise no property change. Callers
     * re-post the state with TextStickerViewModel.setStyle; LiveData dispatches even when the same
     * object is set again.
     */
    @Bindable
    public TextStyle getStyle(){return this.style;}
    @Bindable
    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        this.notifyPropertyChanged(4);
    }
    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        this.notifyPropertyChanged(12);
    }
    public void setStyle(TextStyle style) {
        this.style = style;
        this.notifyPropertyChanged(11);
    }

}
