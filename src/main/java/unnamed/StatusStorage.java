/*
 * Runs a chosen action on a video file for the screen that asked for it, either at once through
 * performAction or later, when a download ends. canPerform records the screen weakly and refuses
 * actions that need the WHATSAPP package when it is missing. startDownload files this storage in a
 * static map under the video id. downloadEnded takes it out again and runs the action only if that
 * screen is still alive. Both performAction forms lead to perform, which shares files as content
 * URIs under the authority given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the video screen's actions on a saved video: 0 play, 1 save, 2 WhatsApp, 3 share, 5 copy,
 * 6 repost. Files reach other apps through the FileProvider whose authority is the app's package.
 */
public class StatusStorage {
    private static final String WHATSAPP = "com.whatsapp";
    /** Video id -> the storage whose screen started its download and gets its action run. */
    private static final Map<String, StatusStorage> starters = new HashMap<>();

    private final String authority;
    /**
     * Starts empty, so until canPerform has run, downloadEnded finds no screen and runs nothing.
     * It is weak so a pending download never keeps a closed screen in memory.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public StatusStorage(String packageName) { authority = packageName; }

    /** False (with a toast) when the action needs WhatsApp and it is not installed. */
    public boolean canPerform(AppBaseActivity activity, int action) {
        // Stored before the check, so even a refused action leaves this screen as the one
        // downloadEnded will use.
        this.activity = new WeakReference<>(activity);
        if ((action == 2 || action == 6) && !activity.isPackageInstalled(WHATSAPP)) {
            Toast.makeText(activity, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The video's download (DownloadQueue) comes from this screen: its action is run here when it ends. */
    public void startDownload(String videoId) { starters.put(videoId, this); }

    /**
     * String.valueOf turns the numeric id into the key startDownload used. The entry is removed
     * whether or not the action runs, so each start gets at most one call. Nothing runs for a
     * negative action, a missing or cleared screen, or a screen that is finishing.
     */
    static void downloadEnded(VideoItem video, int action) {
        StatusStorage storage = starters.remove(String.valueOf(video.getId()));
        Activity activity = storage == null ? null : storage.activity.get();
        if (action >= 0 && activity != null && !activity.isFinishing()) storage.performAction(activity, action, video);
    }

    public void performAction(Activity activity, int action, File file) {
        String name = AppBaseActivity.getFileNameWithoutExtension(file);
        perform(activity, action, file, name, name);
    }

    /** On the video's downloaded file; copying copies its title and link. */
    public void performAction(Activity activity, int action, VideoItem video) {
        // Folder path and name are joined with no separator, so folder "v/" and name "a.mp4" give
        // "v/a.mp4"; the folder path must carry its own trailing slash.
        String link = video.getVideo().getFolderPath() + video.getVideo().getName();
        perform(activity, action, VideoFiles.getFile(video), video.getTitle(), video.getTitle() + "\n" + link);
    }

    /**
     * Actions other than 0, 1, 2, 3, 5 and 6 do nothing. Only ActivityNotFoundException is caught,
     * so a missing target app shows a toast instead of ending the screen.
     */
    private void perform(Activity activity, int action, File file, String title, String text) {
        try {
            switch (action) {
                case 0:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(activity, file), "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    break;
                case 1:
                    // The file already lies in the download folder; scanning it only makes it show
                    // up in media apps, and the toast names that folder.
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
                    Toast.makeText(activity, activity.getString(R.string.video_saved, file.getParent()), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    activity.startActivity(send(activity, file).setPackage(WHATSAPP));
                    break;
                case 3:
                    activity.startActivity(Intent.createChooser(send(activity, file), activity.getString(R.string.share_via)));
                    break;
                case 5:
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, text));
                    Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    // Reposts it as the user's own WhatsApp status: the video with its title as caption.
                    activity.startActivity(send(activity, file).setPackage(WHATSAPP).putExtra(Intent.EXTRA_TEXT, title));
                    break;
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The read grant lets the receiving app open the content URI without storage access of its
     * own.
     */
    private Intent send(Activity activity, File file) {
        return new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri(activity, file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private Uri uri(Activity activity, File file) { return FileProvider.getUriForFile(activity, authority, file); }
}
