/*
 * Opens CategoryActivity with a category or language Datum, and SearchActivity with typed and
 * spoken queries. The tests check titles, the videos each CategoryFragment shows, refresh, the
 * stored search history, and that back closes the search before the screen. Every helper idles the
 * main looper so the fragment in R.id.container has loaded before it is read.
 */
package com.solbelia.whatsapp.status.video.app;

import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.solbelia.whatsapp.status.video.app.activity.b.*;
import com.solbelia.whatsapp.status.video.app.model.category.Datum;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One category or language on its own screen (CategoryFragment 5, 6), and the search screen (4). */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {
    @Before
    public void server() throws Exception {
        TestSupport.server();
    }

    @Test
    public void categoryAndLanguageShowTheirVideosMissingCloses() {
        // The Datum JSON uses unquoted names and values, which Gson's lenient reading accepts.
        CategoryActivity screen = open("{id:2,name:'Love - Romantic',title:Love}");
        assertEquals("Love", screen.getSupportActionBar().getTitle());
        List<VideoItem> videos = FeedTest.videos(list(screen));
        assertEquals(9, videos.size());
        for (VideoItem v : videos) {
            // The label is the datum's title plus the video title's last " - " part, so a title
            // "Rose - Hindi" expects "Love - Hindi".
            assertEquals("Love" + v.getTitle().substring(v.getTitle().lastIndexOf(" - ")), v.getCategoryLanguageLabel());
        }
        screen = open("{name:Tamil,language_code:7,type:1}"); // as the Category tab makes a language
        assertEquals("Tamil", screen.getSupportActionBar().getTitle());
        videos = FeedTest.videos(list(screen));
        assertEquals(20, videos.size());
        // The joined title and label must hold " - Tamil" twice and end with it.
        assertTrue(videos.stream().allMatch(v -> (v.getTitle() + v.getCategoryLanguageLabel()).matches(".+ - Tamil.+ - Tamil")));
        CategoryFragment language = list(screen);
        language.getBinding().swipeLayout.setRefreshing(true);
        // Refreshing reloads from page 1 and must give back the same ids in the same order.
        language.onRefresh(); // from page 1 again
        assertTrue(TestSupport.waitUntil(() -> !language.getBinding().swipeLayout.isRefreshing()));
        assertEquals(FeedTest.ids(videos), FeedTest.ids(FeedTest.videos(language)));
        // Without a "data" extra, the screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(CategoryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void searchShowsMatchesAndKeepsQueriesOnceNewestFirst() {
        SearchActivity search = searchScreen();
        assertTrue(search.binding.searchView.isSearchOpen());
        List<VideoItem> videos = FeedTest.videos(results(search, "love"));
        // Submitting closes the search view and makes the query the bar title.
        assertFalse(search.binding.searchView.isSearchOpen());
        assertEquals("love", search.getSupportActionBar().getTitle());
        assertEquals(4, videos.size());
        assertTrue(videos.stream().allMatch(v -> v.getTitle().toLowerCase().contains("love")));
        assertEquals("32.8K Views", videos.stream() // (65958 - 182) / 2: the week's views before today, halved
                .filter(v -> v.getTitle().startsWith("Divine Love")).findFirst().get().getViewsLabel());
        results(search, "sad");
        results(search, " love ");
        // After love, sad and " love ", the spaced query is trimmed and matches the stored love,
        // so the history stays sad before love.
        assertEquals("[\"sad\",\"love\"]", search.app.getPrefs().getString("search", ""));
        ListView offered = searchScreen().findViewById(R.id.suggestion_list);
        // A fresh screen offers that history in the same order.
        assertEquals("sad", offered.getAdapter().getItem(0));
        assertEquals(2, offered.getAdapter().getCount());
    }

    @Test
    public void voiceResultFillsTheQueryAndBackClosesTheSearchFirst() {
        SearchActivity search = searchScreen();
        search.findViewById(R.id.action_voice_btn).performClick();
        // The voice button starts a recognizer for a result; feeding back one match puts it in the
        // search text.
        Intent voice = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(voice, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("funny"))));
        assertEquals("funny", ((EditText) search.findViewById(R.id.searchTextView)).getText().toString());
        // The first back only closes the open search view; the second finishes the screen.
        search.onBackPressed();
        assertFalse(search.binding.searchView.isSearchOpen());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** A new search screen, once it has opened its search view by itself. */
    static SearchActivity searchScreen() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Half a second of looper time lets the screen open its search view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return search;
    }

    static CategoryFragment results(SearchActivity search, String query) {
        // true submits the query at once.
        search.binding.searchView.setQuery(query, true);
        return list(search);
    }

    static CategoryActivity open(String datum) {
        return Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("data",
                App.getInstance().getGson().fromJson(datum, Datum.class))).setup().get();
    }

    static CategoryFragment list(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
