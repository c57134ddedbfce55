/*
 * Holds an application context, a size limit and an ExoPlayer SimpleCache, all set once in the
 * constructor and never changed afterwards.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

/**
 * The app's video cache as App.getVideoCache makes it: ExoPlayer's SimpleCache and the largest
 * file it caches. Nothing in the app reads through it yet (ExoVideoPlayer plays with MediaPlayer).
 */
public class CacheDataSourceFactory {
    private final Context context;
    private final int maxFileSize;
    private final SimpleCache cache;

    public CacheDataSourceFactory(Context context, int maxFileSize, SimpleCache cache) {
        this.context = context;
        this.maxFileSize = maxFileSize;
        this.cache = cache;
    }
}
