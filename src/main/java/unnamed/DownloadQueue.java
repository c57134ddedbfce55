/*
 * Queues video downloads and tells other parts of the app about them. add either starts a download
 * at once or appends it to pending. start records it in downloads and runs fetch on a new thread,
 * which streams the HTTP body into a .part file and renames it. The result is posted back to the
 * main thread. There finish frees the slot, starts the next pending download, calls the callback
 * and listeners, then hands the outcome to StatusStorage.downloadEnded. downloads, pending and
 * listeners are static and shared app-wide.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's video downloads. At most two run at once, each on its own thread, into
 * VideoFiles.getFile(video); the others wait in order. The queue is read and changed on the main
 * thread, where callbacks and listeners are called.
 */
public class DownloadQueue {
    /**
     * Called on the main thread with the video whose state changed, both when it is queued and
     * when it ends.
     */
    public interface Listener {
        void onQueueChanged(VideoItem item);
    }

    /** One running download. */
    public static class Download {
        final VideoItem video;
        final int action;
        DownloadCallback callback;

        Download(VideoItem video, int action) {
            this.video = video;
            this.action = action;
        }

        public void setCallback(DownloadCallback callback) { this.callback = callback; }
    }

    /**
     * Caps the number of concurrent downloads. This holds because start is called only when
     * downloads.size() is below it, or from finish right after a slot is freed.
     */
    private static final int MAX_ACTIVE = 2;
    /**
     * Insertion order is kept, so getDownloads iterates in start order.
     */
    private static final Map<String, Download> downloads = new LinkedHashMap<>();
    /**
     * First in, first out: add appends and finish takes index 0.
     */
    private static final List<Download> pending = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();

    /** The running downloads by video id. */
    public static Map<String, Download> getDownloads() { return downloads; }

    public static Download getDownload(String id) { return downloads.get(id); }

    /** Running or waiting. */
    public static boolean isDownloading(String id) {
        if (downloads.containsKey(id)) return true;
        for (Download download : pending) if (id(download.video).equals(id)) return true;
        return false;
    }

    public static boolean isPending(VideoItem video) {
        for (Download download : pending) if (id(download.video).equals(id(video))) return true;
        return false;
    }

    /** Downloads the video; nothing is done with it afterwards. */
    public static void add(VideoItem video) { add(video, -1); }

    /** Downloads the video, then StatusStorage performs action on it (for the screen that started it). */
    public static void add(VideoItem video, int action) {
        // A second add for a video already running or waiting is ignored, together with its
        // action, so the first action stays in force.
        if (isDownloading(id(video))) return;
        Download download = new Download(video, action);
        if (downloads.size() < MAX_ACTIVE) start(download);
        else pending.add(download);
        notifyListeners(video);
    }

    /**
     * Registering the same listener twice is ignored, so each listener hears each change once.
     */
    public static void addListener(Listener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public static void removeListener(Listener listener) { listeners.remove(listener); }

    /**
     * Videos are matched by the string form of getId, here and in every lookup above.
     */
    private static String id(VideoItem video) { return String.valueOf(video.getId()); }

    private static void start(final Download download) {
        // The download is entered before the thread starts, so isDownloading and the MAX_ACTIVE
        // count see it at once.
        downloads.put(id(download.video), download);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network work stays on the download's own thread. Only the result crosses
                // back, so finish and every change to the queue happen on the main thread.
                final int result = fetch(download);
                post(new Runnable() {
                    @Override
                    public void run() { finish(download, result); }
                });
            }
        }, "download-" + id(download.video)).start();
    }

    /** Runs on the download's thread: 0 when the file is saved, else the error for onFailed. */
    private static int fetch(final Download download) {
        File file = VideoFiles.getFile(download.video);
        // With no place to save, the download ends as a transfer failure (-1) without touching the
        // network.
        if (file == null) return -1;
        // Data goes to a .part file next to the target, so the final file appears only through the
        // rename once the body is complete.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(download.video.getVideo().getFolderPath() + download.video.getVideo().getName()).openConnection();
            int status = connection.getResponseCode();
            // Any status other than 200 becomes the error, so a 404 reaches onFailed(404).
            if (status != HttpURLConnection.HTTP_OK) return status;
            // This is -1 when the server sends no length, and then progress stays at 0%.
            long total = connection.getContentLength();
            long done = 0;
            int shown = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                    done += count;
                    // For example, with 4,000,000 bytes total and 1,000,000 done, this gives 25.
                    // The long math avoids int overflow on large files.
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // A post is made only when the whole percent changes, so there are at most
                    // about 101 posts per file, not one per 8 KB buffer.
                    if (percent != shown) {
                        shown = percent;
                        post(new Runnable() {
                            @Override
                            public void run() { if (download.callback != null) download.callback.onProgress(percent); }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            // A failed rename counts as a transfer failure.
            return part.renameTo(file) ? 0 : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (connection != null) connection.disconnect();
            // After a successful rename the .part file no longer exists. After any failure this
            // removes the partial data.
            part.delete();
        }
    }

    private static void finish(Download download, int result) {
        downloads.remove(id(download.video));
        // The freed slot is refilled before callbacks run, so the queue keeps moving even if a
        // callback throws.
        if (!pending.isEmpty()) start(pending.remove(0));
        if (download.callback != null) {
            if (result == 0) download.callback.onComplete();
            else download.callback.onFailed(result);
        }
        notifyListeners(download.video);
        // The requested action runs only on success; a failure passes -1.
        StatusStorage.downloadEnded(download.video, result == 0 ? download.action : -1);
    }

    private static void notifyListeners(VideoItem video) {
        // The loop iterates a copy, so a listener may remove itself during the call.
        for (Listener listener : new ArrayList<>(listeners)) listener.onQueueChanged(video);
    }

    private static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
