/*
 * Holds one shared Firebase Remote Config client. fetch() installs the in-app defaults, starts a
 * fetch and activates the fetched values once it succeeds, and isAdvanceFeatureEnabled() reads one
 * flag from that client. Until fetch() has run, remoteConfig is null and the flag reads false.
 */
package com.quavatec.backgroundchanger.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.quavatec.textonphoto.R;

public class RemoteConfigManager {
    FirebaseRemoteConfig remoteConfig;
    private static RemoteConfigManager instance;
    /**
     * 43200 seconds is 12 hours. A fetch made within that time of the last successful one is
     * answered from the cache.
     */
    private static final long CACHE_EXPIRATION_SECONDS = 43200;

    public static  RemoteConfigManager getInstance(){
        if (instance == null){
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public void fetch(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config);

        long cacheExpiration = CACHE_EXPIRATION_SECONDS;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // Activation happens later, in this callback, so reads made right after fetch() returns
        // still see the defaults or values activated earlier.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                remoteConfig.activateFetched();
            }
        });

    }

    public boolean isAdvanceFeatureEnabled(){
        if (remoteConfig != null){
            return remoteConfig.getBoolean("enable_advance_feature");
        }

        return false;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
