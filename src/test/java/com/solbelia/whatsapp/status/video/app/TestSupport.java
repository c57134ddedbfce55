/*
 * Shared helpers for the tests. server starts the local content API once per JVM. waitUntil lets
 * the app work by running the paused main looper while real time passes. launchMain and follow
 * start activities the way the app's own intents would. draws and useUp control when an
 * interstitial is due and whether one is ready, and they must be called before the tap they
 * affect.
 */
package com.solbelia.whatsapp.status.video.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.SplashActivity;

import stubs.server.ContentApiServer;
import unnamed.AdsHelper;
import unnamed.AppBaseActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start run: the content API stand-in, waiting on the app, launching it. */
public final class TestSupport {

    /**
     * Null until a start succeeds. If another process holds the port, it stays null, and each
     * later call tries again and lands on the same BindException.
     */
    private static ContentApiServer server;

    private TestSupport() {
    }

    /**
     * Starts the content API stand-in on the port native-lib points the app at, once per run (a stand-in
     * already listening there, started by another run on this machine, is used as it is).
     */
    public static synchronized void server() throws Exception {
        // synchronized together with this null check keeps one server per JVM, even if tests call
        // this at the same time.
        if (server == null) {
            try {
                server = ContentApiServer.start(ContentApiServer.DEFAULT_PORT, ContentApiServer.DEFAULT_TOKEN,
                        ContentApiServer.DEFAULT_DATA_DIR);
            } catch (java.net.BindException alreadyRunning) {
                // another run's stand-in answers on the same port with the same data
            }
        }
    }

    /**
     * Runs the main looper (HTTP answers arrive on it) in 20 ms steps of its clock, so that layout frames run
     * too, until the condition holds, for at most 15 s.
     */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time. Each pass also moves the looper's own clock 20 ms, so
        // posted delays count as well.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives background threads, such as HTTP calls, time to post their
                // answers to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait reports false, as on timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts the next activity that {@code from} asked for, created, started and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The null check comes first, so a missing start gives a clear assertion message instead
        // of a NullPointerException.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected a start of " + type.getSimpleName() + " but got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        return controller.setup().get();
    }

    /** The launcher activity with storage permission granted, followed to the main screen. */
    public static MainActivity launchMain() {
        // Both permissions are granted before the splash is created, so it goes straight on to the
        // main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(
                SplashActivity.class).setup().get();
        return follow(splash, MainActivity.class);
    }

    /** Shows the app's AdMob and Audience Network interstitials, as asked, with no listener: those are not ready after. */
    static void useUp(boolean admob, boolean facebook) {
        AdsHelper ads = App.getInstance().getAdsHelper();
        // Each interstitial is spent only when its flag is true. The other stays as it was.
        if (admob) {
            ads.admobInterstitial.interstitial.setAdListener(null); // else it loads again as it closes
            ads.admobInterstitial.interstitial.show();
        }
        if (facebook) {
            ads.facebookInterstitial.interstitial.setAdListener(null);
            ads.facebookInterstitial.interstitial.show();
        }
    }

    /** Makes the activity's random draws (the ad chance) all come out as value. */
    static void draws(AppBaseActivity activity, int value) throws Exception {
        // The private field "random" is replaced through reflection, on the given activity only.
        Field random = AppBaseActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(activity, new Random() {
            @Override
            public int nextInt(int bound) {
                // bound is ignored, so every nextInt(int) call returns value. Other Random methods
                // are not overridden.
                return value;
            }
        });
    }
}
