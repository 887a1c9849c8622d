package com.quavatec.backgroundchanger.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.quavatec.backgroundchanger.data.BackgroundResources;
import com.quavatec.backgroundchanger.feature.textonphoto.background.BackgroundTemplate;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class FontLister {
    public static ArrayList<String> listFontAssets(Context context) {
        ArrayList<String> fontPaths = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            if(!Locale.getDefault().getCountry().equalsIgnoreCase("VN") && !Locale.getDefault().getCountry().equalsIgnoreCase("RU")){
                // These fonts are added first, so they come before the "fonts" entries in the
                // list.
                String[] fontNames = assetManager.list("font_except_vi_ru");
                if(fontNames != null){
                    for (String fontName: fontNames) {
                        fontPaths.add("font_except_vi_ru" + "/" + fontName);
                    }
                }
            }
            String[] fontNames = assetManager.list("fonts");
            if(fontNames != null){
                for (String fontName: fontNames) {
                    fontPaths.add("fonts" + "/" + fontName);
                }
            }

        } catch (IOException e) {
            // On an IOException, whatever paths were gathered so far are still returned.
            e.printStackTrace();
        }
        return fontPaths;
    }

    public static ArrayList<String> listAssetFiles(Context context, String path) {
        ArrayList<String> assetPaths = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            String[] fileNames = assetManager .list(path);
            if(fileNames != null){
                for (String fileName : fileNames) {
                    assetPaths.add(String.format("file:///android_asset/%s/%s",path,fileName));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetPaths;
    }

    public static ArrayList<BackgroundTemplate> findBackgroundTemplates(String name){
        Field[] fields = BackgroundResources.class.getDeclaredFields();
        ArrayList<BackgroundTemplate> result = new ArrayList<>();
        BackgroundResources r = new BackgroundResources();
        for (Field field : fields) {
            try {
                // Matching is a substring test, so name "bg" picks every field whose name contains
                // "bg". Each field's int value is used as a resource id.
                if(field.getName().contains(name)){
                    // getInt throws for a field that isn't an int or can't be accessed, and the
                    // catch below skips such fields.
                    int resID = field.getInt(r) ;
                    result.add(new BackgroundTemplate(resID));
                }
            }
            catch (Exception ignored) {
            }
        }

        return result;
    }
}
