/*
 * Wraps one private SharedPreferences file behind a singleton that is created on first use. It
 * stores whether the app was rated and how often it was opened. init must be called with a Context
 * before any other method, because prefs stays null until then.
 */
package com.quavatec.backgroundchanger.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private SharedPreferences prefs;
    private static String PREF_NAME = "text_on_photo_pref";
    public static String RATE_STATUS_KEY = "rate_status";
    public static String OPEN_COUNT_KEY = "open_count";
    private static AppPreferences instance = null;
    private AppPreferences(){}
    /**
     * Being synchronized, two threads that call this first at the same time receive the same
     * instance.
     */
    public static synchronized AppPreferences getInstance(){
        if (instance == null){
            instance = new AppPreferences();
        }

        return instance;
    }
    public void init(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String key){
        return prefs.contains(key);
    }

    public SharedPreferences getPrefs(){
        return prefs;
    }

    public boolean isRated(){
        return prefs.getBoolean(RATE_STATUS_KEY, false);
    }

    public void putFlag(String key, boolean flag){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, flag);
        // apply updates memory at once and writes to disk in the background, so the value can be
        // read back straight away.
        editor.apply();
    }

    public void setRated(boolean status){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(RATE_STATUS_KEY, status);
        editor.apply();
    }

    public int getOpenCount(){
        return prefs.getInt(OPEN_COUNT_KEY, 0);
    }

    public void setOpenCount(int count){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(OPEN_COUNT_KEY, count);
        editor.apply();
    }
}
