package unnamed;

/**
 * Hears one download (DownloadQueue.Download.setCallback), on the main thread.
 */
public interface DownloadCallback {
    /** The video is on disk (VideoFiles.getFile). */
    void onComplete();

    /** Percent received so far. */
    void onProgress(int progress);

    /** The HTTP status that refused the video, or -1 when the transfer itself failed. */
    void onFailed(int error);
}
