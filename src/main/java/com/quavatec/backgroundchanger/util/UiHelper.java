package com.quavatec.backgroundchanger.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiHelper {
    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int calculateColumns(Context context, float columnWidthDp){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides the screen width in dp by columnWidthDp and rounds. For example, 1080 px at
        // density 3 is 360 dp, and columnWidthDp 4 gives 90.
        return (int)(((displayMetrics.widthPixels / displayMetrics.density)) / columnWidthDp + 0.5);
    }

    public static boolean isEmptyString(String keyword){
        // True only for the empty string. A null keyword throws NullPointerException.
        return keyword.matches("");
    }
}
