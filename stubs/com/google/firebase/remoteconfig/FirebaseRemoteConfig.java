// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config:
// defaults come from the XML resource (<defaultsMap> of <entry><key/><value/></entry>) given to
// setDefaults. The server is a properties file that the system property remote.config.file
// names: fetch reads it, activateFetched makes its values current over the defaults. Without
// that file the fetch fails and the defaults stay.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> defaults = new HashMap<>();
  private Properties fetched;
  private Properties active = new Properties();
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
   * Reads the server's values from the file that remote.config.file names; the returned task
   * has already succeeded, or failed where there is no such file.
   */
  public Task<Void> fetch(long cacheExpirationSeconds) {
    String file = System.getProperty("remote.config.file");
    if (file == null) {
      return Tasks.forException(new IllegalStateException("No Remote Config server"));
    }
    Properties values = new Properties();
    try (Reader in = new FileReader(file)) {
      values.load(in);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
    fetched = values;
    return Tasks.forResult(null);
  }

  /**
   * Makes the fetched values current; false when nothing was fetched since the last call.
   */
  public boolean activateFetched() {
    if (fetched == null) {
      return false;
    }
    active = fetched;
    fetched = null;
    return true;
  }

  public boolean getBoolean(String key) {
    String value = active.getProperty(key, defaults.get(key));
    return value != null && value.matches("(?i)true|1|yes|y|on");
  }
}
