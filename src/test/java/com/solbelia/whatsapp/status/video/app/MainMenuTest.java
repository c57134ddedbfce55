/*
 * Exercises the main screen's menu and the app-wide prompts and entry points. These are search,
 * share, rate and privacy from the menu, and the privacy WebView's loading, styling and link
 * hand-off. They also cover remote config copied into prefs, the optional and forced update
 * dialogs, the rate dialog on the thirtieth run, "view" intents at start and on reuse, and the
 * crash screen. Most checks read the next intent an activity started through next(), so each test
 * first drains what launching already started.
 */
package com.solbelia.whatsapp.status.video.app;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.answers.Answers;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.PrivacyPolicyActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.SearchActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.SorryActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import unnamed.ContextKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main menu, privacy policy, remote config, update and rate prompts, "view" intent, sorry screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Removes and returns the oldest intent the activity started and has not yet returned, or null
     * when none is left.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensSearchSharesRatesAndGuardsPrivacy() {
        MainActivity main = TestSupport.launchMain();
        // Drops the intent started during launch, so later checks see only the menu's own starts.
        next(main);

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent chooser = next(main);
        // The share text travels inside the chooser's EXTRA_INTENT, not on the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("New " + main.getString(R.string.app_name)));

        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        // Rate us opens the store listing for this package through a market: URI.
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());

        shadowOf(main).clickMenuItem(R.id.action_privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), next(main).getComponent().getClassName());

        // With no network the privacy item starts nothing and shows the sww toast instead.
        shadowOf((ConnectivityManager) main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.action_privacy);
        assertEquals(null, next(main));
        assertEquals(main.getString(R.string.sww), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageLoadsShowsProgressInjectsCssAndHandsOffLinks() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.webview);
        View progress = privacy.findViewById(R.id.loading_progress);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page.startsWith("https://"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling the client's callbacks directly stands for the WebView's own page events. While
        // loading, the progress view shows and the WebView is hidden.
        client.onPageStarted(web, page, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        client.onPageFinished(web, page);
        // On finish the client loads a javascript: URL (the CSS injection the test name refers to)
        // and then swaps the two views back.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // tel: and mailto: links are handed to dial and email intents and return true. The policy
        // page's own URL returns false, so the WebView keeps loading it.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:12345"));
        assertEquals(Intent.ACTION_DIAL, next(privacy).getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.com?subject=Hi"));
        Intent mail = next(privacy);
        // The mailto address goes into EXTRA_EMAIL, and its subject query into EXTRA_SUBJECT.
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(client.shouldOverrideUrlLoading(web, page));
    }

    @Test
    public void remoteConfigIsFetchedAndCopiedIntoPrefs() throws Exception {
        File remote = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(remote)) {
            // Each line is a key=value property, and each key must end up in prefs under the same
            // name with its type: string, int or boolean.
            out.write("TSVS_CAD={\"ads\":[]}\nversion=17\nminversion=16\nforce=true\nupdatemsg=Please update\n");
        }
        // The test points the remoteconfig.file system property at this file before the app is
        // launched.
        System.setProperty("remoteconfig.file", remote.getPath());
        try {
            MainActivity main = TestSupport.launchMain();
            main.fetchRemoteConfig();
            shadowOf(Looper.getMainLooper()).idle();
            App app = (App) main.getApplication();
            assertEquals("{\"ads\":[]}", app.getPrefs().getString("TSVS_CAD", null));
            // TSVS_NAID is not in the file, yet it still holds this value after the fetch.
            assertEquals("YOUR_PLACEMENT_ID", app.getPrefs().getString("TSVS_NAID", null));
            assertEquals(17, app.getPrefs().getInt("version", 0));
            assertEquals(16, app.getPrefs().getInt("minversion", 0));
            assertTrue(app.getPrefs().getBoolean("force", false));
            assertEquals("Please update", app.getPrefs().getString("updatemsg", null));
        } finally {
            // The property is cleared even if an assert fails, so later tests in the same JVM do
            // not read this file.
            System.clearProperty("remoteconfig.file");
        }
    }

    @Test
    public void newerVersionPromptsUpdateAndForcedOneCannotBeDismissed() {
        App app = (App) RuntimeEnvironment.getApplication();
        // With version 16 stored and force unset, launching shows a cancelable update dialog,
        // whose positive button opens the store listing.
        app.getPrefs().edit().putInt("version", 16).commit();
        MainActivity main = TestSupport.launchMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());

        // With force set as well, checkForUpdate shows a dialog that cannot be cancelled, and its
        // negative button finishes the main screen.
        app.getPrefs().edit().putInt("version", 16).putBoolean("force", true).commit();
        main.checkForUpdate();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogShowsOnTheThirtiethRunAndOkTurnsItOff() {
        // The launch raises the run count from 29 to 30, and the rate dialog appears about a
        // second later.
        ContextKt.getBaseConfig(RuntimeEnvironment.getApplication()).setAppRunCount(29);
        MainActivity main = TestSupport.launchMain();
        next(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        // Accepting opens the store and turns the prompt off for good, while the run count stays
        // at 30.
        assertFalse(ContextKt.getBaseConfig(main).isRateDialogEnabled());
        assertEquals(30, ContextKt.getBaseConfig(main).getAppRunCount());
    }

    @Test
    public void viewIntentOpensTheVideoAtStartAndWhenReused() {
        // A "view" intent with "data" makes the main screen start VideoActivity, passing the same
        // JSON string on unchanged.
        Intent view = new Intent().putExtra("view", true).putExtra("data", "{\"id\":3}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view).setup();
        Intent video = next(controller.get());
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("{\"id\":3}", video.getStringExtra("data"));

        // newIntent on the running activity does the same. A "view" intent without "data" starts
        // nothing.
        controller.newIntent(new Intent().putExtra("view", true).putExtra("data", "{\"id\":4}"));
        assertEquals("{\"id\":4}", next(controller.get()).getStringExtra("data"));
        controller.newIntent(new Intent().putExtra("view", true));
        assertEquals(null, next(controller.get()));
    }

    @Test
    public void aCrashOnTheMainScreenOpensTheSorryScreenWithItsToolbarUpAndEvent() throws Exception {
        // Kept so the handler the test replaces can be put back in the finally block.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(CaocInitProvider.class).create(app.getPackageManager()
                .getProviderInfo(new android.content.ComponentName(app, CaocInitProvider.class), 0));
        MainActivity main = TestSupport.launchMain();
        while (next(main) != null) ;
        // the installed handler ends the process once it has started the crash screen: here only, the exit is stopped
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Calling the default handler directly, with the main looper's thread, stands for an
            // uncaught exception on the main screen.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));
        } catch (SecurityException exitStopped) {
            // the process would have ended here
        } finally {
            // Removing the manager and restoring the old handler keeps the following tests on the
            // normal exit and crash behaviour.
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        assertTrue(main.isFinishing());
        SorryActivity sorry = TestSupport.follow(main, SorryActivity.class);
        // The content root's first child is the crash layout, and its second child holds the
        // binding_sorry text.
        android.view.ViewGroup screen = (android.view.ViewGroup) ((android.view.ViewGroup) sorry.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(sorry.getString(R.string.binding_sorry), ((android.widget.TextView) screen.getChildAt(1)).getText().toString());
        // Flag 4 is ActionBar.DISPLAY_HOME_AS_UP, so the toolbar shows the up arrow, and its home
        // item closes the screen.
        assertTrue((sorry.getSupportActionBar().getDisplayOptions() & 4) != 0);
        assertTrue(Answers.getInstance().getEvents().stream().anyMatch(e -> e.getCustomType().equals(sorry.getString(R.string.event_sorry))));
        shadowOf(sorry).clickMenuItem(android.R.id.home);
        assertTrue(sorry.isFinishing());
    }
}
