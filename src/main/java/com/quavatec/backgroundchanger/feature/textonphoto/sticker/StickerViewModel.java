/*
 * Per-folder state for the sticker pages: a LiveData list of asset file names and a LiveData
 * downloaded flag for each folder name, both created lazily. The flag is also saved in
 * AppPreferences under the folder name, so restoreDownloadState can restore it when a page is
 * created later.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.quavatec.backgroundchanger.util.AppPreferences;
import com.quavatec.backgroundchanger.util.FontLister;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerViewModel extends ViewModel {
    private HashMap<String, MutableLiveData<ArrayList<String>>> stickersByFolder = new HashMap<>();
    private HashMap<String, MutableLiveData<Boolean>> downloadedByFolder = new HashMap<>();

    public void loadStickers(Context context, String folder) {
        // Reuses the folder's existing LiveData, so observers already attached through getStickers
        // receive the new list. A fresh one is made only when no entry exists yet.
        MutableLiveData<ArrayList<String>> liveData = stickersByFolder.get(folder);

        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }

        // postValue delivers the list to observers later on the main thread, and the assets are
        // listed again on every call.
        liveData.postValue(FontLister.listAssetFiles(context, folder));
        stickersByFolder.put(folder, liveData);
    }

    public LiveData<ArrayList<String>> getStickers(String folder) {
        // Creates an empty LiveData on first request so observers can attach before any load; its
        // value stays null until loadStickers posts.
        if (stickersByFolder.get(folder) == null) {
            stickersByFolder.put(folder, new MutableLiveData<>());
        }
        return stickersByFolder.get(folder);
    }

    public void restoreDownloadState(String folder) {
        // Only the presence of the key is checked, not its stored value.
        if (AppPreferences.getInstance().hasKey(folder)) {
            markDownloaded(folder);
        }
    }

    public void markDownloaded(String folder) {
        MutableLiveData<Boolean> liveData = downloadedByFolder.get(folder);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }

        // setValue updates observers at once, so this method has to run on the main thread.
        liveData.setValue(true);
        liveData.postValue(true);
        downloadedByFolder.put(folder, liveData);
        // Stored with the folder name itself as the key.
        AppPreferences.getInstance().putFlag(folder, true);
    }

    public LiveData<Boolean> getDownloadState(String folder) {
        if (downloadedByFolder.get(folder) == null) {
            MutableLiveData<Boolean> data = new MutableLiveData<>();
            // A new folder starts as false, so its page shows the download button until it is
            // marked.
            data.setValue(false);
            downloadedByFolder.put(folder, data);
        }
        return downloadedByFolder.get(folder);
    }
}
