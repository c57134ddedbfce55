package unnamed;

import android.content.Context;

/**
 * The app's video cache as App.getVideoCache makes it: the cache (bkq) and the largest file it
 * caches. Nothing in the app reads through it yet (ExoVideoPlayer plays with MediaPlayer).
 */
public class CacheDataSourceFactory {
    private final Context context;
    private final int maxFileSize;
    private final bkq cache;

    public CacheDataSourceFactory(Context context, int maxFileSize, bkq cache) {
        this.context = context;
        this.maxFileSize = maxFileSize;
        this.cache = cache;
    }
}
