/*
 * Checks the Library tab against real files in a folder on Robolectric's external storage: the
 * empty message, which files are listed and in what order, deletion through a confirm dialog, and
 * opening a row, both right away and after a due ad. save creates files whose modification times
 * rise one minute per file. titles lays out the list and reads every row's title, and library
 * switches to pager page 3 and returns the fragment's binding.
 */
package com.solbelia.whatsapp.status.video.app;

import android.content.Intent;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.solbelia.whatsapp.status.video.app.activity.b.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.*;
import java.util.stream.*;

import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Library tab (VideoListFragment) lists the videos in Download/Video Status App. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The folder the Library tab lists, under the test's external storage.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Download/Video Status App");

    @Test
    public void emptyThenListedNewestFirstDeletedAndOpened() throws Exception {
        MainActivity main = TestSupport.launchMain();
        FragmentVideoListBinding b = library(main);
        // No files exist yet, so the list has no rows and the empty view with its message is
        // shown.
        assertTrue(titles(b.recyclerView).isEmpty() && b.nView.isShown());
        assertEquals(main.getString(R.string.no_staus_avaliable), b.txtnd.getText().toString());

        // "notes.txt" and a directory named "folder.mp4" must both be left out. "new-final.MP4"
        // shows that the extension is matched regardless of case. Titles are cut at the first "-"
        // or "_", so "old_clip-01.mp4" becomes "old".
        save("old_clip-01.mp4", "middle.3gp", "notes.txt", "new-final.MP4");
        assertTrue(new File(folder, "folder.mp4").mkdir());
        ((VideoListFragment) main.adapter.getItem(3)).onRefresh();
        // Newest first: save gave old +1, middle +2 and new +4 minutes, with notes.txt at +3.
        assertEquals(Arrays.asList("new", "middle", "old"), titles(b.recyclerView));
        assertFalse(b.nView.isShown());

        ((ItemVideoListBinding) FeedTest.row(b.recyclerView, 1)).icDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper lets the delete and the list update finish before the file and titles
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "middle.3gp").exists());
        assertEquals(Arrays.asList("new", "old"), titles(b.recyclerView));

        tapFirstRow(b.recyclerView);
        FeedTest.idle(3); // a due interstitial shows and closes
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Row 0 is "new", so the file handed on in "data" is the File itself, with "file" set to
        // true.
        assertEquals(new File(folder, "new-final.MP4"), video.getSerializableExtra("data"));
        assertTrue(video.getBooleanExtra("file", false));

        TestSupport.draws(main, 1);
        TestSupport.useUp(true, false); // an ad is due but none is ready: the video opens after the wait
        tapFirstRow(b.recyclerView);
        FeedTest.idle(2);
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void save(String... names) throws Exception {
        // The folder is created on the first call, and a failure to create it fails the test.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        for (String name : names) {
            File file = new File(folder, name);
            // folder.list().length counts the file just created, so the nth entry in the folder
            // gets n minutes after a fixed base time, and each later file is strictly newer.
            assertTrue(file.createNewFile() && file.setLastModified(1_600_000_000_000L + 60_000L * folder.list().length));
        }
    }

    private static void tapFirstRow(RecyclerView list) {
        // A down and an up at x=100, y=50 land in the first row of the laid-out list, so the tap
        // goes through the RecyclerView's touch handling instead of performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    private static FragmentVideoListBinding library(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Idling lets the pager create the fragment's view before its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        return android.databinding.DataBindingUtil.getBinding(main.adapter.getItem(3).getView());
    }

    private static List<String> titles(RecyclerView list) {
        FeedTest.layOut(list, 1920);
        // Rows are read through FeedTest.row, so the layout call just above must come first.
        return IntStream.range(0, list.getAdapter().getItemCount()).mapToObj(i -> ((ItemVideoListBinding) FeedTest.row(list, i))
                .titleText.getText().toString()).collect(Collectors.toList());
    }
}
