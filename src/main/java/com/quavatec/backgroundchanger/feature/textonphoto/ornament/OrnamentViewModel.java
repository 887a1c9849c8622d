/*
 * Keeps two LiveData lists of asset file names, one for lines and one for borders. Each list is
 * filled once by FontLister.listAssetFiles and then reused.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.ornament;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.quavatec.backgroundchanger.util.FontLister;

import java.util.ArrayList;

public class OrnamentViewModel extends ViewModel {
    /**
     * Passed to FontLister.listAssetFiles to choose which asset files each list holds.
     */
    private static final String LINE_TYPE = "Line";
    private static final String BORDER_TYPE = "Border";

    private MutableLiveData<ArrayList<String>> lines = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> borders = new MutableLiveData<>();

    public void loadBorders(Context context) {
        // Loads only while the value is still null, so reopening the picker reuses the first list;
        // loadLines follows the same rule.
        if (borders.getValue() == null) {
            borders.setValue(FontLister.listAssetFiles(context, BORDER_TYPE));
        }
    }

    public void loadLines(Context context) {
        if (lines.getValue() == null) {
            lines.setValue(FontLister.listAssetFiles(context, LINE_TYPE));
        }
    }

    public MutableLiveData<ArrayList<String>> getBorders() {
        return borders;
    }

    public MutableLiveData<ArrayList<String>> getLines() {
        return lines;
    }
}
