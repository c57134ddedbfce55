/*
 * Launches the main screen against the test server and prints what it shows: its title, the bottom
 * tabs with the current one bracketed, the pager's page and page count, and the visible texts of
 * each row. Nothing is asserted; the output is only for reading.
 */
package com.solbelia.whatsapp.status.video.app;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): starts the content API stand-in, launches the
 * launcher activity with storage permission granted and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        MainActivity main = TestSupport.launchMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The wait's result is ignored, so the screen is printed even if no list filled in time.
        TestSupport.waitUntil(() -> list(main) != null && list(main).getChildCount() > 0);

        System.out.println("== " + main.getSupportActionBar().getTitle() + " ==");
        AHBottomNavigation tabs = main.findViewById(R.id.bottomNavigation);
        StringBuilder line = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            // For tabs Home then Category, with Home current, this yields "Tabs: [Home]  Category
            // ".
            line.append(i == tabs.getCurrentItem() ? " [" : "  ").append(tabs.getItem(i).getTitle(main))
                    .append(i == tabs.getCurrentItem() ? "]" : " ");
        }
        System.out.println(line);
        System.out.println("Page " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount() + ":");
        RecyclerView list = list(main);
        // list may still be null after the wait, in which case only the header lines print.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            System.out.println("  " + String.join(" | ", texts));
        }
    }

    /**
     * Returns the first pager page whose recycler has items. A ViewPager keeps neighbouring pages
     * as children, so this need not be the page on screen.
     */
    private static RecyclerView list(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView found = page.findViewById(R.id.recyclerView);
            if (found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; texts are collected depth-first in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
