/*
 * Helps resume video playback by saving the current position for a URL, but only while
 * JZMediaManager is playing that URL.
 */
package unnamed;

import android.content.Context;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

/**
 * Player helpers over JZ's JZUtils.
 */
public class PlayerUtils {
    /** Keeps the playing position of url (when url is what the player holds), to resume there next time. */
    public static void saveProgress(Context context, String url) {
        JZDataSource source = JZMediaManager.getDataSource();
        // With no data source, or one holding a different URL, nothing is saved.
        if (source != null && source.containsTheUrl(url)) JZUtils.saveProgress(context, url, JZMediaManager.getCurrentPosition());
    }
}
