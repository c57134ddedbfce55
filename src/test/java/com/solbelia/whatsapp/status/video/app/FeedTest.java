/*
 * Drives the Home, Popular and category tabs of the main screen against the local ContentApiServer
 * and checks what they render. It covers row text, where native ads sit, paging, scroll-to-top,
 * refresh and the Popular order, then the offline, error and empty panels, and last the category
 * grid and its taps. tab switches the pager and waits for a first load, videos reads the adapter's
 * video entries, and served compares those with pages fetched straight from the server.
 * LibraryTest reuses row and layOut, and idle moves the paused main looper's clock forward.
 */
package com.solbelia.whatsapp.status.video.app;

import android.databinding.*;
import android.graphics.drawable.GradientDrawable;
import android.net.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.*;
import android.view.View;

import com.solbelia.whatsapp.status.video.app.activity.b.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.*;
import java.util.stream.*;

import stubs.server.ContentApiServer;
import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Home, Popular and Category tabs (CategoryFragment 1, 2, 3) and the list states. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Runs before each test so the server is listening before any fragment sends its first
     * request.
     */
    @Before
    public void server() throws Exception {
        TestSupport.server();
    }

    @Test
    public void homeRowsNextPageScrollUpRefreshAndPopular() throws Exception {
        MainActivity main = TestSupport.launchMain();
        CategoryFragment home = tab(main, 0);
        FragmentVideoListBinding b = home.getBinding();
        MixedContentAdapter a = (MixedContentAdapter) b.recyclerView.getAdapter();
        // Home must show, as its first page, one of the server's pages in latest-published order.
        assertTrue(served("latest&status=published", home));
        // RecyclerView binds no view holders until it has been measured and laid out, and row()
        // would then find no holder for position 0.
        layOut(b.recyclerView, 1920);
        ItemVideoListBinding row = row(b.recyclerView, 0);
        String title = a.getItem(0).getVideoItem().getTitle();
        assertEquals(title, row.titleText.getText().toString());
        // The subtitle must end with the part of the title from its last " - " on, with at least
        // one character before it. For a title "Tears In The Rain - Punjabi" it must end in " -
        // Punjabi".
        assertTrue(row.subtitleText.getText().toString().matches(".+" + title.substring(title.lastIndexOf(" - "))));
        // This accepts counts such as "812 Views", "1.2K Views" or "3K Views".
        assertTrue(row.descText.getText().toString().matches("\\d+(\\.\\d)?K? Views"));
        // The wait ends once the image loader has replaced the GradientDrawable the row starts
        // with.
        assertTrue(TestSupport.waitUntil(() -> !(row.image.getDrawable() instanceof GradientDrawable))); // placeholder

        // More than 23 entries means a second page has been appended after the first.
        assertTrue(TestSupport.waitUntil(() -> a.getDataCount() > 23));
        // Ad slots sit at fixed adapter positions, 2, 10, 19, 27 and 35, so the gaps are 8, 9, 8
        // and 8 no matter how many pages are loaded.
        assertEquals(Arrays.asList(2, 10, 19, 27, 35), ads(a).subList(0, 5));
        // Every non-ad entry must carry a distinct video id, so an appended page adds no
        // duplicates.
        assertEquals(a.getDataCount() - ads(a).size(), ids(videos(home)).size());
        assertFalse(b.sttop.isShown());
        // A 3000 px scroll on the 1920 px list built above is enough to make the scroll-to-top
        // button visible.
        b.recyclerView.scrollBy(0, 3000);
        assertTrue(b.sttop.isShown());
        b.sttop.performClick();
        // Five seconds of looper time let the smooth scroll back to the top finish.
        idle(5);
        assertEquals(0, ((LinearLayoutManager) b.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // Setting the refreshing flag stands for the swipe gesture, and the wait below then
        // requires the fragment to clear it when its reload ends.
        b.swipeLayout.setRefreshing(true);
        home.onRefresh();
        assertTrue(TestSupport.waitUntil(() -> !b.swipeLayout.isRefreshing()));
        // After the refresh only the first page is left: 23 entries, with ads at 2, 10 and 19,
        // which leaves 20 videos.
        assertEquals(Arrays.asList(2, 10, 19), ads(a));
        assertEquals(23, a.getDataCount());
        // Page 1 of the pager, Popular, must show a server page in its seven-day popular order.
        assertTrue(served("popular&days=7", tab(main, 1)));
    }

    @Test
    public void errorRetryAndEmptyStates() {
        ConnectivityManager cm = App.getInstance().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info the app sees no connection at launch, so Home opens on its
        // error view, eView.
        shadowOf(cm).setActiveNetworkInfo(null);
        CategoryFragment home = (CategoryFragment) TestSupport.launchMain().adapter.getItem(0);
        FragmentVideoListBinding b = home.getBinding();
        assertTrue(b.eView.isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, tapping the error view retries: it switches to the animated
        // loading view, which goes away after the load.
        b.eView.performClick();
        assertTrue(!b.eView.isShown() && b.lView.isShown() && b.avLoading.isAnimating());
        assertTrue(TestSupport.waitUntil(() -> home.getLoadCount() > 0 && !b.lView.isShown()));
        // A category the server does not know ends on the error view, not on the empty view.
        CategoryFragment f = CategorySearchTest.list(CategorySearchTest.open("{id:99,name:Gone}")); // 404
        assertTrue(TestSupport.waitUntil(() -> f.getBinding().eView.isShown()));
        // A search with no hits ends on the empty view, nView.
        CategoryFragment none = CategorySearchTest.results(CategorySearchTest.searchScreen(), "zzzq");
        assertTrue(TestSupport.waitUntil(() -> none.getBinding().nView.isShown()));
    }

    @Test
    public void categoriesThenLanguagesWithIconsOpenOnTap() throws Exception {
        MainActivity main = TestSupport.launchMain();
        RecyclerView list = tab(main, 2).getBinding().recyclerView;
        // At 5000 px every row of the grid is laid out and bound, so row(list, i) works for all of
        // them.
        layOut(list, 5000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ItemCatategoryBinding row = row(list, i);
            // Only rows 1 (Sad) and 13 (Tamil, the first language) have their icon checked, by the
            // resource id the shadow records the drawable was made from.
            rows.append(row.cat.getText()).append(i == 1 || i == 13 ? shadowOf(row.icon.getDrawable()).getCreatedFromResId() : "").append(",");
        }
        // The grid holds 13 categories, Love to Sufi at indexes 0 to 12, followed by 5 languages
        // starting with Tamil at index 13.
        assertEquals("Love,Sad" + R.drawable.ic_cat_sad + ",Funny,Attitude,Dance,Devotional,Dialogue,Emotional,Festivals,Friendship,"
                + "Greetings,Inspiration,Sufi,Tamil" + R.drawable.ic_cat_language + ",Punjabi,Marathi,English,Gujarati,", rows.toString());
        list.getChildAt(13).performClick();
        idle(3); // a due interstitial shows and closes
        // A language row opens CategoryActivity with category type 6.
        assertEquals(6, CategorySearchTest.list(TestSupport.follow(main, CategoryActivity.class)).getCategoryType()); // a language

        // Forcing every random draw to 1 makes an ad due on the next tap, and spending the AdMob
        // interstitial first leaves only the Audience Network one ready.
        TestSupport.draws(main, 1);
        TestSupport.useUp(true, false);
        list.getChildAt(0).performClick(); // the Audience Network ad is ready at the tap, and gone when the wait ends
        // The Audience Network ad is then shown without a listener, so when the wait ends no ad is
        // ready and the category opens anyway.
        TestSupport.useUp(false, true);
        idle(2);
        // A category row (Love) opens CategoryActivity with category type 5.
        assertEquals(5, CategorySearchTest.list(TestSupport.follow(main, CategoryActivity.class)).getCategoryType());
    }

    /**
     * Fragments are looked up in main.adapter by the same index the pager is moved to, and the
     * method waits for the fragment's first finished load.
     */
    static CategoryFragment tab(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(page);
        CategoryFragment f = (CategoryFragment) main.adapter.getItem(page);
        assertTrue(TestSupport.waitUntil(() -> f.getLoadCount() > 0));
        return f;
    }

    static void layOut(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /**
     * findViewHolderForAdapterPosition returns null for an unbound position, and this line then
     * throws a NullPointerException, so the list must be laid out first.
     */
    static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Advances the paused main looper's clock by the given seconds, running every posted task that
     * falls due in that time.
     */
    static void idle(int seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static List<VideoItem> videos(CategoryFragment f) {
        assertTrue(TestSupport.waitUntil(() -> f.getLoadCount() > 0));
        MixedContentAdapter a = (MixedContentAdapter) f.getBinding().recyclerView.getAdapter();
        // Ad entries have no video item, so the nonNull filter keeps only the videos, in adapter
        // order.
        return IntStream.range(0, a.getDataCount()).mapToObj(i -> a.getItem(i).getVideoItem())
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    static Set<Integer> ids(List<VideoItem> videos) {
        return videos.stream().map(VideoItem::getId).collect(Collectors.toSet());
    }

    /**
     * Returns the adapter positions whose view type is TYPE_NATIVE_AD, in ascending order.
     */
    private static List<Integer> ads(MixedContentAdapter a) {
        return IntStream.range(0, a.getDataCount()).filter(i -> a.getItemViewType(i) == ContentItem.TYPE_NATIVE_AD)
                .boxed().collect(Collectors.toList());
    }

    /** Whether the list shows page 3, 4 or 5 (where tabs start) of the stand-in's contents in that order. */
    private static boolean served(String order, CategoryFragment f) throws Exception {
        // Each page is fetched with the app's token and the given order, and the first page whose
        // id set equals the list's returns true. Since the ids are compared as sets, order within
        // a page is not checked.
        for (int page = 3; page <= 5; page++) {
            URL url = new URL("http://localhost:" + ContentApiServer.DEFAULT_PORT + "/api/contents?token="
                    + ContentApiServer.DEFAULT_TOKEN + "&page=" + page + "&order=" + order);
            if (ids(App.getInstance().getGson().fromJson(new InputStreamReader(url.openStream()), VideoListResponse.class)
                    .getData()).equals(ids(videos(f)))) {
                return true;
            }
        }
        return false;
    }
}
