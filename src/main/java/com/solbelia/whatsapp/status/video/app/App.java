/*
 * Application subclass that publishes itself through a static instance, owns the app's private
 * preferences, and starts crash reporting, analytics, push notifications and crash-restart
 * handling on a background task during onCreate. The JSON parser, the on-disk video cache factory
 * and the ads helper are each built on first request and then reused by every later caller.
 * getInstance() returns null until onCreate has run.
 */
package com.solbelia.whatsapp.status.video.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solbelia.whatsapp.status.video.app.activity.b.SplashActivity;

import java.io.File;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import unnamed.AdsHelper;
import unnamed.CacheDataSourceFactory;
import unnamed.BaseApplication;
import unnamed.NotificationOpenHandler;
import unnamed.NotificationReceiveHandler;
import io.fabric.sdk.android.Fabric;
import android.support.v7.app.AppCompatDelegate;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class App extends BaseApplication {

    /**
     * Assigned in onCreate; the background setup below reaches the application through
     * getInstance(), which returns this field.
     */
    public static App instance;

    private Boolean ready = false;
    private CacheDataSourceFactory videoCache = null;
    private Gson gson;
    private SharedPreferences prefs;

    public FirebaseRemoteConfig remoteConfig;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Assigned before the background task is queued, so every App.getInstance() call inside
        // that task sees this object rather than null.
        instance = this;

        // Preferences file named after this class's simple name, App, and private to this app.
        prefs = getSharedPreferences(App.class.getSimpleName(), Context.MODE_PRIVATE);

        // Setup runs off the main thread so onCreate returns without waiting for the SDKs; nothing
        // in this class waits for it to finish.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure in either Fabric kit is only printed, and the OneSignal setup
                    // below still runs.
                    Fabric.with(App.getInstance(), new Crashlytics());
                    Fabric.with(App.getInstance(), new Answers());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Notifications that arrive while the app is in the foreground are still shown as
                // system notifications, and the device is unsubscribed when the user disables
                // notifications.
                OneSignal.startInit(App.getInstance())
                        .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                        .setNotificationOpenedHandler(new NotificationOpenHandler(App.getInstance()))
                        .setNotificationReceivedHandler(new NotificationReceiveHandler(App.getInstance()))
                        .unsubscribeWhenNotificationsAreDisabled(true)
                        .init();

                try {
                    // After an uncaught crash the app is restarted at SplashActivity; a failure
                    // while applying this configuration is only printed.
                    CaocConfig.Builder.create()
                            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                            .enabled(true)
                            .restartActivity(SplashActivity.class)
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public Gson getGson() {
        // Created on first call and reused afterwards, with field names mapped to lower case with
        // underscores unless a SerializedName annotation names the field.
        if (gson == null) {
            gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        }
        return gson;
    }

    public CacheDataSourceFactory getVideoCache() {
        if (videoCache == null) {
            // 100 * 1024 * 1024 = 104,857,600 bytes; the evictor removes the least recently used
            // entries once the cache grows past this size.
            int MAX_SIZE = 100 * 1024 * 1024; //cache size 100mb
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_SIZE);
            // Cached video data lives in the video_status folder under the app's cache directory.
            SimpleCache simpleCache = new SimpleCache(new File(getCacheDir(), "video_status"), evictor);
            // The second argument is 5 * 1024 * 1024 = 5,242,880 bytes.
            videoCache = new CacheDataSourceFactory(this, 5 * 1024 * 1024, simpleCache);
        }

        return videoCache;
    }

    private AdsHelper adsHelper;

    /** The app's one ads helper, created (and its ads loaded) on first use. */
    public AdsHelper getAdsHelper() {
        if (adsHelper == null) {
            adsHelper = new AdsHelper(this);
        }
        return adsHelper;
    }

}
