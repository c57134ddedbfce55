// Replacement for com.google.firebase.remoteconfig.FirebaseRemoteConfig that works without the
// Firebase service. setDefaults(xmlResId) reads a <defaultsMap> of <entry><key/><value/></entry>.
// fetch(seconds) reads the "remote" values from the local Java properties file named by the system
// property remoteconfig.file (none set = no remote values); a fetch within the given seconds of the
// last one keeps the values already fetched. activateFetched() makes the fetched values the active
// ones; getString(key) returns the active value, else the default, else "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    /** System property naming the properties file that holds the remote values. */
    public static final String FILE_SETTING = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    /**
     * The settings are kept only for getInfo(); fetch never reads developer mode, whereas Firebase
     * uses it to relax its limit on how often fetches may run.
     */
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private long fetchTimeMillis;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public synchronized void setDefaults(int xmlResId) {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Unreadable defaults; the earlier ones stay", e);
            return;
        } finally {
            parser.close();
        }
        defaults = values;
    }

    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        // Unlike Firebase, this never fails a fetch for coming too often; a repeat call inside the
        // window just keeps the values already fetched.
        if (fetched != null && now - fetchTimeMillis < cacheExpirationSeconds * 1000) {
            return new Task<>(null);
        }
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(FILE_SETTING);
        if (path != null) {
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (Exception e) {
                return new Task<>(e);
            }
            for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key));
        }
        fetched = values;
        fetchTimeMillis = now;
        return new Task<>(null);
    }

    public synchronized boolean activateFetched() {
        if (fetched == null || fetched == active) return false;
        active = fetched;
        return true;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return defaults.get(key);
        return "";
    }
}
