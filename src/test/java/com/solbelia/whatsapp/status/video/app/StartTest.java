/*
 * Checks both outcomes of the splash screen's storage request. When granted, the main screen opens
 * with four tabs kept in sync with the pager, and back returns to the first tab. When denied, the
 * toast shows, the splash closes, and nothing else is started.
 */
package com.solbelia.whatsapp.status.video.app;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void grantedStorageOpensTheMainScreenWithItsFourTabs() {
        MainActivity main = TestSupport.launchMain();

        assertNotNull(main.getSupportActionBar());
        assertNotNull((Toolbar) main.findViewById(R.id.toolbar));
        AHBottomNavigation tabs = main.findViewById(R.id.bottomNavigation);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Four bottom tabs match the pager's four pages, and index 3 is Library.
        assertEquals(4, tabs.getItemsCount());
        assertEquals("Library", tabs.getItem(3).getTitle(main));
        assertEquals(4, pager.getAdapter().getCount());

        // Moving the pager moves the bottom tab, and moving the bottom tab moves the pager.
        pager.setCurrentItem(2);
        assertEquals(2, tabs.getCurrentItem());
        tabs.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());
        // Back on a tab other than the first returns to tab 0 and leaves the activity running.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void deniedStorageShowsTheToastAndClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The splash screen asks for storage with request code 12, and the result below must use
        // the same code.
        assertEquals(12, shadowOf(splash).getLastRequestedPermission().requestCode);

        // -1 is PackageManager.PERMISSION_DENIED, given for both permissions.
        splash.onRequestPermissionsResult(12, storage, new int[]{-1, -1});

        assertEquals(splash.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        shadowOf(splash).getNextStartedActivity(); // the permission request
        // After the permission request, no further activity was started, so the main screen never
        // opened.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
