// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor:
// holds the cache's size limit.
package unnamed;

public class bkp {
    public final long maxBytes;

    public bkp(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
