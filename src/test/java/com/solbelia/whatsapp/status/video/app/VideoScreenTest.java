/*
 * Opens VideoActivity on a server video or on a local file, then drives its buttons. It checks
 * playback URLs, view counting, related videos, downloading and the two-at-a-time download queue,
 * copying into the status folder, and the play, share, WhatsApp, copy and repost actions. It also
 * covers permission and network refusals. fetch reads a video straight from the ContentApiServer,
 * in the same JSON a list would pass in "data". open builds the screen, and tap reports the intent
 * a button started.
 */
package com.solbelia.whatsapp.status.video.app;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZMediaManager;
import stubs.server.ContentApiServer;
import unnamed.ContentItem;
import unnamed.DownloadQueue;
import unnamed.ExoVideoPlayer;
import unnamed.MixedContentAdapter;
import unnamed.VideoFiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen plays a remote or local video; its buttons download, save and share it. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {
    /**
     * The application under test, used for permissions, system services, strings and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        TestSupport.server();
        // FileProvider keeps its roots for the process, but each test has its own external storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A video as the server answers contents/<id>: the JSON a list hands the screen in "data". */
    private static JsonObject fetch(int id, String query) {
        // query is appended to the URL as it stands, for example "&related=tags". The method
        // returns the response's "data" object.
        String url = "http://127.0.0.1:" + ContentApiServer.DEFAULT_PORT + "/api/contents/" + id + "?token=" + ContentApiServer.DEFAULT_TOKEN;
        try (InputStreamReader in = new InputStreamReader(new URL(url + query).openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            // A failed request becomes an AssertionError, so callers fail the test without having
            // to declare IOException.
            throw new AssertionError(e);
        }
    }

    private ActivityController<VideoActivity> open(Intent intent) {
        // The component is set on the given intent itself, and setup() creates, starts and resumes
        // the activity.
        return Robolectric.buildActivity(VideoActivity.class, intent.setClass(app, VideoActivity.class)).setup();
    }

    private VideoActivity open(int id) {
        return open(new Intent().putExtra("data", fetch(id, "").toString())).get();
    }

    /**
     * The player URL is the video's folder_path joined directly to its file name.
     */
    private static String link(JsonObject video) {
        JsonObject file = video.getAsJsonObject("video");
        return file.get("folder_path").getAsString() + file.get("name").getAsString();
    }

    private static String text(VideoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(VideoActivity screen, int id) {
        // Checks the view's own visibility only, unlike isShown, which also requires its parents
        // to be visible.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent tap(VideoActivity screen, int button) {
        screen.findViewById(button).performClick();
        // Returns null when the click started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void remoteVideoPlaysCountsItsViewListsRelatedOnesAndOpensThem() throws Exception {
        JsonObject video = fetch(2, "");
        ActivityController<VideoActivity> controller = open(new Intent().putExtra("data", video.toString()));
        VideoActivity screen = controller.get();

        assertEquals(video.get("title").getAsString(), text(screen, R.id.subtitleView));
        assertTrue(shows(screen, R.id.titleView));
        assertTrue(JZMediaManager.instance().jzMediaInterface instanceof ExoVideoPlayer);
        // Remote videos play through ExoVideoPlayer at the URL that link() builds.
        assertEquals(link(video), JZMediaManager.getCurrentUrl());
        long views = video.get("views").getAsLong();
        // Opening the screen must raise the server's view count, which is polled until it goes up.
        assertTrue(TestSupport.waitUntil(() -> fetch(2, "").get("views").getAsLong() > views));

        // The related list starts with a native banner, and its video rows must match the
        // related_contents the server returns for related=tags.
        int related = fetch(2, "&related=tags").getAsJsonArray("related_contents").size();
        RecyclerView list = screen.findViewById(R.id.relatedRecycler);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        assertEquals(ContentItem.Companion.getViewTypeNativeBanner(), list.getAdapter().getItemViewType(0));
        int videos = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == ContentItem.Companion.getViewTypeVideo()) videos++;
        }
        assertEquals(related, videos);

        // After a recreate, such as a rotation, the title and the player URL must be the same.
        screen = controller.recreate().get();
        assertEquals(video.get("title").getAsString(), text(screen, R.id.subtitleView));
        assertEquals(link(video), JZMediaManager.getCurrentUrl());

        RecyclerView shown = screen.findViewById(R.id.relatedRecycler);
        assertTrue(TestSupport.waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 1));
        shown.scrollToPosition(1);
        // The scroll and one second of looper time make sure position 1 is bound before its holder
        // is used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String title = ((MixedContentAdapter) shown.getAdapter()).getItem(1).getVideo().getTitle();
        TestSupport.draws(screen, 1);
        TestSupport.useUp(true, false); // an ad is due but none is ready: the video opens after the wait
        // Tapping a related video's menu opens that video in a new screen and finishes this one.
        shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_menu).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        VideoActivity next = TestSupport.follow(screen, VideoActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(title, text(next, R.id.subtitleView));
    }

    @Test
    public void libraryFilePlaysAndItsPlayActionCopiesItIntoTheStatusFolderFirst() throws Exception {
        File library = new File(VideoFiles.getDirectory(), "evening walk.mp4");
        library.getParentFile().mkdirs();
        // Eight bytes shaped like an MP4 header are enough to stand as a video file.
        Files.write(library.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoActivity screen = open(new Intent().putExtra("data", library).putExtra("file", true)).get();

        // For a local file, the title is the file name without its extension, and the player plays
        // the absolute path.
        assertEquals("evening walk", text(screen, R.id.subtitleView));
        assertEquals(library.getAbsolutePath(), JZMediaManager.getCurrentUrl());
        assertTrue(screen.findViewById(R.id.playButton).isShown() && screen.findViewById(R.id.playImage).isShown());

        // playImage starts nothing. It copies the file byte for byte into the "WhatsApp Status"
        // subfolder and switches to the saved state.
        assertNull(tap(screen, R.id.playImage));
        File copy = new File(VideoFiles.getDirectory(), "WhatsApp Status/evening walk.mp4");
        assertArrayEquals(Files.readAllBytes(library.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(shows(screen, R.id.savedLayout) && screen.findViewById(R.id.playButton).isShown());
        Intent play = tap(screen, R.id.playButton);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // playButton then opens the copy through a content: URI.
        assertEquals("content", play.getData().getScheme());
        assertTrue(play.getData().getPath().endsWith("/Video Status App/WhatsApp Status/evening walk.mp4"));
    }

    @Test
    public void missingDataClosesTheScreen() {
        // With no "data" at all, the screen finishes.
        assertTrue(open(new Intent()).get().isFinishing());

        // A "file" intent whose file does not exist shows the no_video_found toast and finishes.
        VideoActivity screen = open(new Intent().putExtra("data", new File(app.getFilesDir(), "gone.mp4")).putExtra("file", true)).get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.no_video_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadFromTheServerLandsOnDiskUnderItsTitleShowsSavedAndRunsTheAction() throws Exception {
        grantStorage();
        VideoActivity screen = open(2);
        assertTrue(shows(screen, R.id.downloadLayout));

        // Before a download, the play button starts one instead of an activity and shows the
        // loading layout.
        assertNull(tap(screen, R.id.playButton));
        assertTrue(shows(screen, R.id.loadingLayout));
        assertTrue(TestSupport.waitUntil(() -> shows(screen, R.id.savedLayout)));

        assertArrayEquals(Files.readAllBytes(ContentApiServer.DEFAULT_DATA_DIR.resolve("media/videos/clip-2.mp4")),
                Files.readAllBytes(new File(VideoFiles.getDirectory(), "Tears In The Rain - Punjabi.mp4").toPath()));
        // Once the download finishes, the play action the user asked for runs by itself.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());

        // A second video that shares the same media still gets its own file under its own title,
        // which leaves exactly two files.
        VideoActivity other = open(5); // its media on the server is clip-2.mp4 too
        assertTrue(shows(other, R.id.downloadLayout) && !shows(other, R.id.savedLayout));
        tap(other, R.id.saveButton);
        assertTrue(TestSupport.waitUntil(() -> shows(other, R.id.savedLayout)));
        String[] saved = VideoFiles.getDirectory().list();
        java.util.Arrays.sort(saved);
        assertArrayEquals(new String[]{"Sacred Song - Gujarati.mp4", "Tears In The Rain - Punjabi.mp4"}, saved);
    }

    @Test
    public void aThirdDownloadIsQueuedUntilOneOfTheTwoRunningEnds() {
        grantStorage();
        VideoActivity[] screens = {open(1), open(2), open(3)};
        // Three downloads are started at once, and only the first two run.
        for (VideoActivity screen : screens) tap(screen, R.id.saveButton);

        assertEquals(app.getString(R.string.download_queued), ShadowToast.getTextOfLatestToast());
        // The third counts as downloading, but is missing from the running downloads, which means
        // it is waiting in the queue.
        assertTrue(DownloadQueue.isDownloading("3") && !DownloadQueue.getDownloads().containsKey("3"));
        assertTrue(shows(screens[2], R.id.loadingLayout));
        // Tapping save again on a running download shows download_already_in_progress and starts
        // nothing.
        tap(screens[0], R.id.saveButton);
        assertEquals(app.getString(R.string.download_already_in_progress), ShadowToast.getTextOfLatestToast());

        // The queued download runs once one of the first two ends, so all three screens reach the
        // saved state.
        assertTrue(TestSupport.waitUntil(() -> shows(screens[0], R.id.savedLayout) && shows(screens[1], R.id.savedLayout)
                && shows(screens[2], R.id.savedLayout)));
    }

    @Test
    public void eachActionRunsOnTheSavedVideo() throws Exception {
        grantStorage();
        JsonObject video = fetch(2, "");
        String title = video.get("title").getAsString();
        File saved = new File(VideoFiles.getDirectory(), "Tears In The Rain - Punjabi.mp4");
        saved.getParentFile().mkdirs();
        // The file is copied in under the title name beforehand, so the screen opens already
        // saved.
        Files.copy(ContentApiServer.DEFAULT_DATA_DIR.resolve("media/videos/clip-2.mp4"), saved.toPath());
        VideoActivity screen = open(2);

        // Without WhatsApp installed, its button shows a toast and starts nothing. The package is
        // installed right after.
        assertNull(tap(screen, R.id.whatsAppButton));
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);

        assertTrue(screen.findViewById(R.id.playButton).isShown());
        Intent play = tap(screen, R.id.playButton);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getData().getPath().endsWith("/Video Status App/Tears In The Rain - Punjabi.mp4"));
        tap(screen, R.id.saveButton);
        // Saving a video that is already saved only shows video_saved, naming the folder it is in.
        assertEquals(app.getString(R.string.video_saved, saved.getParent()), ShadowToast.getTextOfLatestToast());
        Intent send = tap(screen, R.id.whatsAppButton);
        assertEquals("com.whatsapp", send.getPackage());
        // WhatsApp gets the same content URI that play opens.
        assertEquals(play.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent chooser = tap(screen, R.id.shareButton);
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tap(screen, R.id.copyButton);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the title and the video link on the clipboard, separated by a newline.
        assertEquals(title + "\n" + link(video), clipboard.getPrimaryClip().getItemAt(0).getText());
        Intent repost = tap(screen, R.id.repostButton);
        assertEquals("com.whatsapp", repost.getPackage());
        // Repost sends the title as text to WhatsApp.
        assertEquals(title, repost.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutPermissionOrNetworkNothingIsDownloaded() {
        VideoActivity first = open(3);
        // Request code 1 is the download's permission request.
        tap(first, R.id.saveButton); // the first time, with no rationale to show, the request goes out at once
        assertEquals(1, shadowOf(first).getLastRequestedPermission().requestCode);
        VideoActivity screen = open(3);
        // With a rationale to show, save first opens a dialog, and its positive button sends the
        // same request. No download starts.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        tap(screen, R.id.saveButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(DownloadQueue.isDownloading("3"));

        grantStorage();
        // With permission granted but no network, save shows a no_network_connection dialog and
        // still does not download.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(screen, R.id.saveButton);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals(app.getString(R.string.no_network_connection), title.getText().toString());
        assertFalse(DownloadQueue.isDownloading("3"));
    }
}
