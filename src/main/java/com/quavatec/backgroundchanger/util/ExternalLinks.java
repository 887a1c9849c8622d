/*
 * Builds Play Store addresses from the app's package name or the developer id and starts
 * activities for them. rateApp and openMoreApps both go through openStore, which tries the market:
 * URI first and opens the matching https page only when no activity handles it. shareApp instead
 * sends the details page as plain text.
 */
package com.quavatec.backgroundchanger.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages and sharing of the app. A market: link falls back to the web store when no store
 * app is installed.
 */
public class ExternalLinks {
    private static final String DEVELOPER_ID = "YOUR_DEVELOPER_ID";
    private static final String STORE_WEB = "https://play.google.com/store/apps/";

    public static void rateApp(Activity activity) {
        // The same query is appended to both schemes, so the two URIs name the same listing.
        String query = "details?id=" + activity.getPackageName();
        openStore(activity, "market://" + query, STORE_WEB + query);
    }

    public static void openMoreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:" + DEVELOPER_ID,
                STORE_WEB + "developer?id=" + DEVELOPER_ID);
    }

    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                STORE_WEB + "details?id=" + activity.getPackageName());
        // createChooser makes the user pick a target app each time, even if a default is set.
        activity.startActivity(Intent.createChooser(shareIntent, "Share App Using"));
    }

    private static void openStore(Activity activity, String marketUri, String webUri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
