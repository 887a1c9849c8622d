package com.quavatec.backgroundchanger.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontLoader {
    public static void loadFont(Context context, String font_field, String path){
        Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
        overrideTypeface(font_field, tf);
    }

    /**
     * Replaces a static Typeface field, found by name, through reflection. An unknown field name
     * only prints a stack trace and leaves the typeface unchanged.
     */
    private static void overrideTypeface(String var_name, Typeface tf) {
        try {
            final Field field = Typeface.class.getDeclaredField(var_name);
            field.setAccessible(true);
            // The target is null because the field is static.
            field.set(null, tf);
        }
        catch(NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
