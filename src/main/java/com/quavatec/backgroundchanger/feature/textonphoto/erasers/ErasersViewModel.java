/*
 * Holds the eraser image paths as LiveData, filled from FileUtil once and kept across
 * configuration changes.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.erasers;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quavatec.backgroundchanger.util.FileUtil;

import java.util.ArrayList;

public class ErasersViewModel extends ViewModel {
    private MutableLiveData<ArrayList<String>> erasers = new MutableLiveData<>();

    public LiveData<ArrayList<String>> getErasers() {
        return erasers;
    }

    public void loadErasers() {
        // A list that is already loaded is kept, so repeat calls do not rescan; a null result
        // leaves the value null and lets the next call try again.
        if (erasers.getValue() != null) {
            return;
        }
        erasers.setValue(FileUtil.listEraserImagePaths());
    }
}
