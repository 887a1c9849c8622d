// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config:
// there is no server, so values come from the defaults XML resource (<defaultsMap> of
// <entry><key/><value/></entry>) given to setDefaults, and every fetch fails, keeping them.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings configSettings =
      new FirebaseRemoteConfigSettings.Builder().build();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    configSettings = settings;
  }

  public FirebaseRemoteConfigInfo getInfo() {
    return new FirebaseRemoteConfigInfo(configSettings);
  }

  /**
   * Reads the defaults from an XML resource of the running application.
   */
  public void setDefaults(int resourceId) {
    defaults.clear();
    String key = null;
    String text = null;
    try (XmlResourceParser parser = ActivityThread.currentApplication().getResources()
        .getXml(resourceId)) {
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.TEXT) {
          text = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if ("key".equals(parser.getName())) {
            key = text;
          } else if ("value".equals(parser.getName()) && key != null) {
            defaults.put(key, text);
            key = null;
          }
          text = null;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * No server answers, so the returned task has already failed.
   */
  public Task<Void> fetch(long cacheExpirationSeconds) {
    return Tasks.forException(new IllegalStateException("No Remote Config server"));
  }

  /**
   * Returns false: nothing was ever fetched to activate.
   */
  public boolean activateFetched() {
    return false;
  }

  public boolean getBoolean(String key) {
    String value = defaults.get(key);
    return value != null && value.matches("(?i)true|1|yes|y|on");
  }
}
