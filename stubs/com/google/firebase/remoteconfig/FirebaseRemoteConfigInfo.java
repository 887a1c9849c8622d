// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo of Firebase Remote Config.
package com.google.firebase.remoteconfig;

/**
 * Unlike the library's, this carries no last fetch time or status.
 */
public class FirebaseRemoteConfigInfo {
  private final FirebaseRemoteConfigSettings configSettings;

  FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
    this.configSettings = configSettings;
  }

  public FirebaseRemoteConfigSettings getConfigSettings() {
    return configSettings;
  }
}
