/*
 * Drives the main feed, the video screen and their ads under Robolectric with the test server
 * running. One test seeds a CAds list in prefs and marks one of its packages installed. It then
 * checks which ad rows the feed binds, what a click on the CAds row starts and which Answers
 * events follow. The other two force the ad-chance draw to hit or miss. A hit shows a loading
 * dialog for two seconds before VideoActivity opens; a miss opens it at once, with a banner card
 * heading the related list.
 */
package com.solbelia.whatsapp.status.video.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.CategoryFragment;
import unnamed.ContentItem;
import unnamed.MixedContentAdapter;
import unnamed.NativeAdBannerBinding;
import unnamed.NativeAdCardBinding;
import unnamed.VideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to lay out the feed's first rows
public class AdsTest {

    @Test
    public void feedBindsItsAdRowsAndTheCAdsOfPackagesNotInstalled() throws Exception {
        TestSupport.server();
        // Written with commit before MainActivity launches, so the feed reads this list. feed()
        // never moves the clock, so the remote-config fetch never replaces it.
        App.getInstance().getPrefs().edit().putString("TSVS_CAD", "{\"ads\":["
                + "{\"position\":4,\"pkg\":\"com.example.installed\",\"title\":\"Installed\",\"body\":\"-\"},"
                + "{\"position\":5,\"pkg\":\"com.example.promo\",\"title\":\"Promo App\",\"body\":\"Try it\"}]}").commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Marks this package installed, so its position-4 entry must produce no row.
        shadowOf(App.getInstance().getPackageManager()).installPackage(installed);
        // tracked() reads Answers events, which exist only once the kit is up.
        assertTrue(TestSupport.waitUntil(() -> Answers.getInstance() != null)); // analytics kit registered
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = feed(main);
        MixedContentAdapter adapter = (MixedContentAdapter) list.getAdapter();

        // v0, v1, then a native ad row; the promo's CAds row at its position 5; none for the installed package
        assertEquals(ContentItem.TYPE_NATIVE_AD, adapter.getItemViewType(2));
        assertEquals(ContentItem.TYPE_AD, adapter.getItemViewType(5));
        assertEquals("com.example.promo", adapter.getItem(5).getAdItem().getPkg());
        // Across every data row, only position 5 may be a CAds row.
        for (int i = 0; i < adapter.getDataCount(); i++) {
            assertTrue(i == 5 || adapter.getItemViewType(i) != ContentItem.TYPE_AD);
        }
        // The native ad's title comes in later, so it is awaited; the CAds row already carries the
        // title and body from prefs.
        assertTrue(TestSupport.waitUntil(() -> "Test Ad".equals(row(list, 2).nativeAdTitle.getText().toString())));
        assertEquals("Promo App", row(list, 5).nativeAdTitle.getText().toString());
        assertEquals("Try it", row(list, 5).footerText.getText().toString());

        // Clicking opens the store page for the ad's pkg and logs a click next to the impression
        // logged at binding.
        row(list, 5).getRoot().performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());
        assertTrue(tracked("CAds Impression") && tracked("CAds Click"));
    }

    @Test
    public void whenAnAdIsDueAVideoOpensAfterTheLoadingDialogAndTheInterstitial() throws Exception {
        TestSupport.server();
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = feed(main);
        String title = ((MixedContentAdapter) list.getAdapter()).getItem(0).getVideoItem().getTitle();

        TestSupport.draws(main, 1); // every draw of the ad chance hits
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_menu).performClick();
        // Before the clock moves, the dialog is up and no screen has started.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Two seconds on the looper's clock end the wait. The dialog goes, and the VideoActivity
        // start carries the item as Gson JSON under "data".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(loading.isShowing());
        String data = TestSupport.follow(main, VideoActivity.class).getIntent().getStringExtra("data");
        assertEquals(title, App.getInstance().getGson().fromJson(data, VideoItem.class).getTitle()); // Gson escapes ' in the JSON

        TestSupport.useUp(true, true); // an ad is due but neither interstitial is ready: the video opens after the wait
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestSupport.follow(main, VideoActivity.class);
    }

    @Test
    public void whenNoAdIsDueAVideoOpensAtOnceAndItsRelatedListBindsItsBannerAd() throws Exception {
        TestSupport.server();
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = feed(main);

        TestSupport.draws(main, 0); // no draw of the ad chance hits
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_menu).performClick();
        // No looper time passes here, so the click itself must have started the screen.
        VideoActivity video = TestSupport.follow(main, VideoActivity.class);

        RecyclerView related = video.findViewById(R.id.relatedRecycler);
        // Position 0 of the related list is the banner card, which is filled asynchronously.
        assertTrue(TestSupport.waitUntil(() -> related.findViewHolderForAdapterPosition(0) != null
                && "Test Banner Ad".equals(((NativeAdCardBinding) DataBindingUtil.getBinding(
                        related.findViewHolderForAdapterPosition(0).itemView)).title.getText().toString())));
    }

    /**
     * The Home tab's list (CategoryFragment type 1) once its first page is laid out. The answer is awaited
     * without moving the looper's clock: MainActivity's remote-config fetch, 500 ms after it resumes, replaces TSVS_CAD.
     */
    private static RecyclerView feed(MainActivity main) throws InterruptedException {
        // Up to 750 rounds of 20 ms, about 15 seconds of real time; idle() runs only the tasks
        // already due.
        for (int i = 0; i < 750 && home(main) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = home(main);
        // More than five children means positions 2 and 5 have view holders for row().
        assertTrue(list != null && TestSupport.waitUntil(() -> list.getChildCount() > 5));
        return list;
    }

    private static RecyclerView home(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment && ((CategoryFragment) f).getCategoryType() == 1) {
                RecyclerView list = ((CategoryFragment) f).getBinding().recyclerView;
                // Null until the fragment attaches its adapter, which keeps feed() waiting.
                return list.getAdapter() == null ? null : list;
            }
        }
        return null;
    }

    private static NativeAdBannerBinding row(RecyclerView list, int position) {
        // Both the native ad row and the CAds row are read through NativeAdBannerBinding.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean tracked(String event) {
        for (CustomEvent e : Answers.getInstance().getEvents()) {
            // An event counts only if it has the given type and its Pkg equals the promo's
            // package.
            if (e.getCustomType().equals(event) && "com.example.promo".equals(e.getCustomAttributes().get("Pkg"))) {
                return true;
            }
        }
        return false;
    }
}
