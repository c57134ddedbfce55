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

    /** The video's file there, named as on the server; null when the video names no file. */
    public static File getFile(VideoItem video) {
        if (video == null || video.getVideo() == null || video.getVideo().getName() == null) return null;
        return new File(getDirectory(), new File(video.getVideo().getName()).getName());
    }
}
