/*
 * Holds the preview bitmap and the save result, and carries out the save and the move to the
 * library screen. saveBitmap resolves a file through FileUtil and deletes any existing file with
 * that name. It then writes and media-scans the bitmap with ImageFileSaver and posts a (saving,
 * success) pair, which PreviewFragment turns into a toast.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.preview;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;

import com.quavatec.backgroundchanger.feature.library.LibraryActivity;
import com.quavatec.backgroundchanger.util.FileUtil;
import com.quavatec.backgroundchanger.viewcustom.sticker.ImageFileSaver;

import java.io.File;

public class PreviewViewModel extends ViewModel {
    private MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    /**
     * first is the saving flag and second the outcome; each pair saveBitmap posts has false as
     * first, so each one reaches the fragment's toast.
     */
    private MutableLiveData<Pair<Boolean, Boolean>> resultState = new MutableLiveData<>();

    public void setBitmap(Bitmap bitmap) {
        this.bitmap.setValue(bitmap);
    }

    public MutableLiveData<Pair<Boolean, Boolean>> getResultState() {
        return resultState;
    }

    public void postResult(Pair<Boolean, Boolean> resultPair) {
        // Uses postValue, so it can be called off the main thread; if two values are posted before
        // delivery, observers see only the last one.
        resultState.postValue(resultPair);
    }

    /**
     * Returns false without saving when no target file can be resolved for this name, and false
     * when the write fails. The result is also posted for PreviewFragment.
     */
    public boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = FileUtil.getBackgroundFile(context, fileName);

        if (file == null) {
            postResult(new Pair<>(false, false));
            return false;
        }

        // remove file if same file name exist
        if (file.exists()) {
            // The delete result is not checked, and the file is resolved again by the same name
            // before writing.
            file.delete();
            file = FileUtil.getBackgroundFile(context, fileName);
        }

        try {
            ImageFileSaver.saveBitmap(file, bitmap);

            ImageFileSaver.scanFile(context, file);
        } catch (IllegalArgumentException | IllegalStateException e) {
            postResult(new Pair<>(false, false));
            return false;
        }
        postResult(new Pair<>(false, true));
        return true;
    }

    public void openLibrary(Activity activity) {
        // finish follows startActivity, so the library screen replaces this one rather than
        // stacking above it.
        activity.startActivity(new Intent(activity, LibraryActivity.class));
        activity.finish();
    }

    public MutableLiveData<Bitmap> getBitmap() {
        return bitmap;
    }

    public void reset() {
        // nothing to reset
    }

    public void release() {
        // nothing to release
    }
}
