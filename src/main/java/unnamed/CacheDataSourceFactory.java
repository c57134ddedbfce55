package unnamed;

import android.content.Context;

/**
 * What the video player reads through: the video cache (bkq) and the largest file it caches.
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

    public Context getContext() {
        return context;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public bkq getCache() {
        return cache;
    }
}
