/*
 * Finds and lists image folders under a "Background Eraser" directory in external storage,
 * creating them when they are absent, and loads drawables from the app's assets. getBackgroundFile
 * builds a PNG path in the "Changer Background" folder, or in internal storage when external
 * storage isn't mounted. listChangerBackgrounds and listEraserImagePaths read the two folders
 * back.
 */
package com.quavatec.backgroundchanger.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.quavatec.backgroundchanger.feature.library.LibraryItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static File getEraserDirectory(Context context){
        // mkdirs also creates a missing "Background Eraser" parent.
        File external = new File(Environment.getExternalStorageDirectory()+"/Background Eraser","Eraser");
        if(!external.exists()){
            external.mkdirs();
        }
        return external;
    }

    private static String getChangerDirectoryPath() {
        File external = new File(Environment.getExternalStorageDirectory()+"/Background Eraser","Changer Background");
        // The empty string means the folder could neither be found nor created. getBackgroundFile
        // turns it into null.
        if (!external.exists() && !external.mkdirs()){
            return "";
        }
        return external.getAbsolutePath();
    }

    public static ArrayList<LibraryItem> listChangerBackgrounds() {
        ArrayList<LibraryItem> libraryItems = new ArrayList<>();
        File backgroundFolder = new File(Environment.getExternalStorageDirectory()+"/Background Eraser","Changer Background");
        if (!backgroundFolder.exists()){
            backgroundFolder.mkdirs();
        }
        // listFiles returns null for a missing or unreadable folder, which is checked before
        // sorting and looping.
        File[] backgroundFiles = backgroundFolder.listFiles();
        // Sorting happens only when there are at least two files; the newest comes first.
        if (backgroundFiles != null && backgroundFiles.length > 1){
            Arrays.sort(backgroundFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        }
        if(backgroundFiles!=null) {
            for (File f : backgroundFiles) {
                // Only names ending in lowercase ".png" are kept. Each becomes a LibraryItem made
                // from the file name and the absolute path.
                if ((f.getName().endsWith(".png") )) {
                    LibraryItem item = new LibraryItem(f.getName(), f.getAbsolutePath());
                    libraryItems.add(item);
                }
            }
        }
        return libraryItems;
    }

    private static boolean isExternalStorageMounted(){
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }

    public static ArrayList<String> listEraserImagePaths(){
        ArrayList<String> eraserImages = new ArrayList<>();
        File eraserDirectory = new File(Environment.getExternalStorageDirectory()+"/Background Eraser","Eraser");
        if (!eraserDirectory.exists()){
            eraserDirectory.mkdirs();
        }
        File[] eraserFiles = eraserDirectory.listFiles();
        if(eraserFiles!=null) {
            for (File f : eraserFiles) {
                // Unlike the changer list, this also accepts ".jpg", returns bare paths and keeps
                // the order listFiles gives.
                if ( (f.getName().endsWith(".png")||f.getName().endsWith(".jpg")) ) {
                    eraserImages.add(f.getAbsolutePath());
                }
            }
        }
        return eraserImages;
    }

    public static File getBackgroundFile(Context context, String filename) {

        String path;
        if (isExternalStorageMounted()) {
            // For example, filename "bg1" becomes ".../Background Eraser/Changer
            // Background/bg1.png". The extension is always appended; a directory that can't be made
            // leaves the path empty.
            path = getChangerDirectoryPath();
            path = TextUtils.isEmpty(path) ? path : path + File.separator + filename + ".png";
        } else {
            // For example, filename "bg1" gives <filesDir>/bg1.png when external storage isn't
            // mounted.
            path = context.getFilesDir().getPath() + File.separator + filename + ".png";
        }
        // Null comes back only when the external folder could not be created.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        return new File(path);
    }

    public static Drawable loadAssetDrawable(Context context, String path) throws IOException {
        AssetManager manager = context.getAssets();
        // try-with-resources closes the stream after decoding. An IOException from open goes to
        // the caller.
        try (InputStream stream = manager.open(path)) {
            return Drawable.createFromStream(stream, null);
        }
    }

    public static String stripAssetPrefix(String backgroundPath) {
        return backgroundPath.replace("file:///android_asset/", "");
    }

}
