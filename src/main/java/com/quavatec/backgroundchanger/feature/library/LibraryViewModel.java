/*
 * Holds the library state shared by the list and detail fragments: the observable list of saved
 * images read from storage and the item chosen for the detail screen. It also shares an image
 * through a FileProvider content URI and deletes image files, reporting whether the file existed
 * and was removed.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.quavatec.backgroundchanger.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class LibraryViewModel extends ViewModel {

    private MutableLiveData<ArrayList<LibraryItem>> images = new MutableLiveData<>();
    private MutableLiveData<LibraryItem> selectedItem = new MutableLiveData<>();

    public void shareImage(Activity activity, LibraryItem selectedItem) {
        // The authority is the package name plus a fixed suffix and has to match the provider
        // declared for the app, or getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(
                activity,
                activity.getApplicationContext()
                        .getPackageName() + ".com.quavatec.backgroundchanger.provider", new File(selectedItem.getPath()));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Grants the receiving app read access to the content URI for this share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
    }

    public void selectItem(LibraryItem item) {
        selectedItem.setValue(item);
    }

    public void loadImages() {
        // setValue must run on the main thread and notifies active observers with the new list.
        images.setValue(FileUtil.listChangerBackgrounds());
    }

    public MutableLiveData<ArrayList<LibraryItem>> getImages() {
        return images;
    }

    public boolean deleteImage(LibraryItem libraryItem) {
        File f = new File(libraryItem.getPath());
        if (f.exists()) {
            return f.delete();
        } else {
            return false;
        }
    }

    public void deleteImageAt(int position) {
        // The position refers to the list currently held in images, which must have been loaded
        // first.
        deleteImage(images.getValue().get(position));
    }

    public MutableLiveData<LibraryItem> getSelectedItem() {
        return selectedItem;
    }
}
