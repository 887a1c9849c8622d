/*
 * Holds the sticker text, the style state and the font list in three LiveData fields, so fragments
 * that get this ViewModel from the same activity share them. Setters use setValue, so they must
 * run on the main thread. Getters return the MutableLiveData itself, so callers can also write to
 * it.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;
import com.quavatec.backgroundchanger.util.FontLister;

import java.util.ArrayList;

public class TextStickerViewModel extends ViewModel {
    private MutableLiveData<ArrayList<String>> fontsLiveData;
    private MutableLiveData<String> textLiveData;
    private MutableLiveData<TextStyleState> styleLiveData;
    public TextStickerViewModel() {
        fontsLiveData = new MutableLiveData<>();
        textLiveData = new MutableLiveData<>();
        styleLiveData = new MutableLiveData<>();
    }

    public void setText(String text) {
        textLiveData.setValue(text);
    }

    public MutableLiveData<String> getTextLiveData() {
        return textLiveData;
    }

    public MutableLiveData<TextStyleState> getStyleLiveData() {
        return styleLiveData;
    }
    public void loadFonts(Context context){
        // Fonts are listed only while the value is still null, so later calls, for example after a
        // rotation, reuse the list already held.
        if (fontsLiveData.getValue()==null){
            fontsLiveData.setValue(FontLister.listFontAssets(context));
        }
    }

    public void setStyle(TextStyleState styleState) {
        styleLiveData.setValue(styleState);
    }
    public MutableLiveData<ArrayList<String>> getFontsLiveData() {
        return fontsLiveData;
    }
}
