/*
 * Wraps the static Jzvd controls so screens set the media interface and user-action hook, pause,
 * handle back and release in one place. Everything here acts on shared static player state, so a
 * call from any screen affects whichever player is current.
 */
package unnamed;

import android.app.Activity;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * The app's handle on the JZ player's statics: one player plays at a time, through one media
 * interface.
 */
public class VideoPlayerManager {
    /** When false, a prepared video waits paused for the start button (ExoVideoPlayer reads it). */
    public static boolean autoPlay = true;

    public static void setMediaInterface(JZMediaInterface mediaInterface) { Jzvd.setMediaInterface(mediaInterface); }

    public static void setJzUserAction(JZUserAction action) { Jzvd.setJzUserAction(action); }

    /** Leaves fullscreen or the tiny window; true when the back press was used for that. */
    public static boolean handleBackPress() { return Jzvd.backPress(); }

    public static void pause() { Jzvd.goOnPlayOnPause(); }

    /**
     * Releases the player unless a newer screen has already taken it over: a related video opens
     * its screen before the old one is destroyed, and the old one must not stop it.
     */
    public static void release() {
        // With no current player, or one whose screen is finishing or destroyed, all videos are
        // released; a player whose screen is live keeps playing.
        Jzvd current = JzvdMgr.getCurrentJzvd();
        Activity owner = current == null ? null : JZUtils.scanForActivity(current.getContext());
        if (owner == null || owner.isFinishing() || owner.isDestroyed()) Jzvd.releaseAllVideos();
    }
}
