/*
 * Replaces a static Typeface field, chosen by its name, with a typeface read from the app's
 * assets. Later reads of that field then return the asset font.
 */
package com.quavatec.backgroundchanger.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontLoader {
    public static void loadFont(Context context, String fieldName, String path){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
        overrideTypeface(fieldName, typeface);
    }

    private static void overrideTypeface(String fieldName, Typeface typeface) {
        try {
            final Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        }
        catch(NoSuchFieldException | IllegalAccessException e) {
            // An unknown field name or denied access is printed and otherwise ignored, leaving the
            // field unchanged.
            e.printStackTrace();
        }
    }

}
