/*
 * Maps a video to the file it is downloaded as, inside one fixed folder under external storage.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded videos are kept: the folder the Library tab lists (Download/Video Status App).
 */
public class VideoFiles {
    public static File getDirectory() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + File.separator + "Video Status App");
    }

    /**
     * The video's file there, named after its title (characters a file name can't hold replaced) with the
     * server file's extension; null when the video names no file.
     */
    public static File getFile(VideoItem video) {
        if (video == null || video.getVideo() == null || video.getVideo().getName() == null) return null;
        String name = new File(video.getVideo().getName()).getName();
        // Only the last path segment counts: "clips/a.b.mp4" gives ".mp4", and a name with no dot
        // gives no extension.
        String extension = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        // Each of the nine listed characters becomes an underscore, so a title "Me/You: 2" becomes
        // "Me_You_ 2" plus that extension.
        return new File(getDirectory(), video.getTitle().replaceAll("[\\\\/:*?\"<>|]", "_") + extension);
    }
}
