/*
 * Observable holder for one sticker's text colour, outline width, typeface and TextStyle, which
 * data binding reads through the Bindable getters. Each setter stores its value and then notifies
 * the binding about that one property, so bound views refresh. Changes made inside the held
 * TextStyle fire no notification here; only replacing it with setStyle does.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text.style;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class TextStyleState extends BaseObservable {
    private int textColor;
    /**
     * Kept here rather than in TextStyle, so changing it notifies the binding directly.
     */
    private int outlineWidth;
    private Typeface typeface;
    private TextStyle style;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.notifyPropertyChanged(14);
    }

    @Bindable
    public int getTextColor() {
        return this.textColor;
    }
    @Bindable
    public int getOutlineWidth() {
        return this.outlineWidth;
    }
    @Bindable
    public TextStyle getStyle(){return this.style;}
    @Bindable
    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.notifyPropertyChanged(4);
    }
    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
        this.notifyPropertyChanged(12);
    }
    public void setStyle(TextStyle style) {
        this.style = style;
        this.notifyPropertyChanged(11);
    }

}
