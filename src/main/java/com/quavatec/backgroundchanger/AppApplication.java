/*
 * Runs one-time startup work for the process. It loads a bundled font under the name "MONOSPACE"
 * and initializes the shared preferences singleton with the application context. It then starts a
 * remote config fetch and sets up interstitial ads.
 */
package com.quavatec.backgroundchanger;

import android.app.Application;

import com.quavatec.backgroundchanger.ads.InterstitialAdsManager;
import com.quavatec.backgroundchanger.config.RemoteConfigManager;
import com.quavatec.backgroundchanger.ui.FontLoader;
import com.quavatec.backgroundchanger.util.AppPreferences;

/**
 * Defines the application level configuration of the application
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //Init font for application
        FontLoader.loadFont(this,
                "MONOSPACE", "fonts/ProductSansRegular.ttf");

        //Init preference
        AppPreferences.getInstance().init(this);

        RemoteConfigManager.getInstance().fetch();
        InterstitialAdsManager.getInstance().initAd(this);
    }
}
