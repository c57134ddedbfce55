package com.solbelia.whatsapp.status.video.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import unnamed.AppBaseActivity;
import unnamed.CategoryFragment;
import unnamed.ContentItem;
import unnamed.MixedContentAdapter;
import unnamed.NativeAdBannerBinding;
import unnamed.aeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void feedBindsItsAdRowsAndTheCAdsOfPackagesNotInstalled() throws Exception {
        TestSupport.server();
        App.getInstance().getPrefs().edit().putString("TSVS_CAD", "{\"ads\":["
                + "{\"position\":4,\"pkg\":\"com.example.installed\",\"title\":\"Installed\",\"body\":\"-\"},"
                + "{\"position\":5,\"pkg\":\"com.example.promo\",\"title\":\"Promo App\",\"body\":\"Try it\"}]}").commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(App.getInstance().getPackageManager()).installPackage(installed);
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = feed(main);
        MixedContentAdapter adapter = (MixedContentAdapter) list.getAdapter();

        // v0, v1, then a native ad row; the promo's CAds row at its position 5; none for the installed package
        assertEquals(ContentItem.TYPE_NATIVE_AD, adapter.getItemViewType(2));
        assertEquals(ContentItem.TYPE_AD, adapter.getItemViewType(5));
        assertEquals("com.example.promo", adapter.getItem(5).getAdItem().getPkg());
        for (int i = 0; i < adapter.getDataCount(); i++) {
            assertTrue(i == 5 || adapter.getItemViewType(i) != ContentItem.TYPE_AD);
        }
        assertTrue(TestSupport.waitUntil(() -> "Test Ad".equals(row(list, 2).nativeAdTitle.getText().toString())));
        assertEquals("Promo App", row(list, 5).nativeAdTitle.getText().toString());
        assertEquals("Try it", row(list, 5).footerText.getText().toString());

        row(list, 5).getRoot().performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());
        assertTrue(tracked("CAds Impression") && tracked("CAds Click"));
    }

    @Test
    public void aVideoOpensAtOnceOrAfterTheInterstitialWhenAnAdIsDue() throws Exception {
        TestSupport.server();
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = feed(main);
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;

        draws(main, 0); // no ad due
        firstRow.findViewById(R.id.ic_menu).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        draws(main, 1); // an ad due
        firstRow.findViewById(R.id.ic_menu).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(loading.isShowing());
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        int id = ((MixedContentAdapter) list.getAdapter()).getItem(0).getVideoItem().getId();
        assertTrue(video.getStringExtra("data").contains("\"id\":" + id + ","));
    }

    /** The Home tab's list (CategoryFragment type 1) once its first page is bound. */
    private static RecyclerView feed(MainActivity main) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(TestSupport.waitUntil(() -> {
            for (Object f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CategoryFragment && ((CategoryFragment) f).getCategoryType() == 1) {
                    list[0] = ((CategoryFragment) f).getBinding().recyclerView;
                }
            }
            return list[0] != null && list[0].getChildCount() > 5;
        }));
        return list[0];
    }

    private static NativeAdBannerBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean tracked(String event) {
        for (aeu.Event e : aeu.getInstance().getEvents()) {
            if (e.name.equals(event) && "com.example.promo".equals(e.attributes.get("Pkg"))) {
                return true;
            }
        }
        return false;
    }

    /** Makes the activity's random draws (the ad chance) all come out as value. */
    private static void draws(AppBaseActivity activity, int value) throws Exception {
        Field random = AppBaseActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(activity, new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        });
    }
}
