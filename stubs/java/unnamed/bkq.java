// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.SimpleCache: holds the cache
// directory (created here, as SimpleCache does) and its evictor.
package unnamed;

import java.io.File;

public class bkq {
    public final File cacheDir;
    public final bkp evictor;

    public bkq(File cacheDir, bkp evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
