package com.solbelia.whatsapp.status.video.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solbelia.whatsapp.status.video.app.activity.b.SplashActivity;

import java.io.File;

import unnamed.aer;
import unnamed.aeu;
import unnamed.bkp;
import unnamed.bkq;
import unnamed.bme;
import unnamed.bmg;
import unnamed.bmh;
import unnamed.bqr;
import unnamed.CacheDataSourceFactory;
import unnamed.BaseApplication;
import unnamed.NotificationOpenHandler;
import unnamed.NotificationReceiveHandler;
import unnamed.clb;
import unnamed.ko;
import unnamed.pm;

public class App extends BaseApplication {

    public static App instance;

    private Boolean ready = false;
    private CacheDataSourceFactory videoCache = null;
    private bmg gson;
    private SharedPreferences prefs;

    public FirebaseRemoteConfig remoteConfig;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ko.a(true);
        // Must stay before AsyncTask.execute below, because the runnable reads getInstance() on
        // another thread.
        instance = this;

        // The preferences file is named after the class ("App") and is private to this app.
        prefs = getSharedPreferences(App.class.getSimpleName(), Context.MODE_PRIVATE);

        // Startup work runs on AsyncTask's shared serial executor, so onCreate returns without
        // waiting. Each try block is independent: a failure in the first still lets the later
        // steps run.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    clb.a(App.getInstance(), new aer());
                    clb.a(App.getInstance(), new aeu());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bqr.b(App.getInstance())
                        .a(bqr.l.Notification)
                        .a(new NotificationOpenHandler(App.getInstance()))
                        .a(new NotificationReceiveHandler(App.getInstance()))
                        .a(true)
                        .a();

                try {
                    pm.a.a()
                            .a(0)
                            .a(true)
                            .a(SplashActivity.class)
                            .b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public bmg getGson() {
        // Created on first call and reused afterwards, with field names mapped to lower case with
        // underscores.
        if (gson == null) {
            gson = new bmh().a().a(bme.LOWER_CASE_WITH_UNDERSCORES).b();
        }
        return gson;
    }

    public CacheDataSourceFactory getVideoCache() {
        if (videoCache == null) {
            // 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int.
            int MAX_SIZE = 100 * 1024 * 1024; //cache size 100mb
            bkp evictor = new bkp(MAX_SIZE);
            bkq simpleCache = new bkq(new File(getCacheDir(), "video_status"), evictor);
            // 5 * 1024 * 1024 = 5,242,880 bytes. Built once, so later calls share this factory and
            // the "video_status" directory under the cache dir.
            videoCache = new CacheDataSourceFactory(this, 5 * 1024 * 1024, simpleCache);
        }

        return videoCache;
    }

}
