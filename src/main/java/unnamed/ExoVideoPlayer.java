/*
 * Implements JZ's media interface on MediaPlayer. prepare releases any old player, builds a new
 * one with this object as every listener, and prepares it asynchronously. Control methods are
 * synchronized and do nothing, or return 0 or false, when no player exists. MediaPlayer callbacks
 * are re-posted to the main looper before they reach JzvdMgr's current Jzvd, and each re-checks
 * that a current Jzvd exists. Keep-screen-on follows start, pause, release, completion and error.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * The JZ player's media interface: plays the player's data source (a URL or a file path) with
 * android.media.MediaPlayer and reports to the current JZ player on the main thread. The player
 * frame's screen stays on while the video plays.
 */
public class ExoVideoPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private final Context context;
    private final View frame;
    private MediaPlayer mediaPlayer;

    public ExoVideoPlayer(Context context, View frame) {
        // The application context is enough for setDataSource and outlives any single screen.
        this.context = context.getApplicationContext();
        this.frame = frame;
    }

    @Override
    public synchronized void prepare() {
        // Releasing first means a repeat prepare, for example after a URL change, never leaves the
        // previous MediaPlayer alive.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(jzDataSource.looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // toString accepts whatever object the data source holds as its URL. headerMap
            // supplies the request headers for network sources.
            mediaPlayer.setDataSource(context, Uri.parse(jzDataSource.getCurrentUrl().toString()), jzDataSource.headerMap);
            // Preparation continues in the background. onPrepared is called when it finishes, and
            // only then may start run.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure takes the same path as a playback error, so the JZ player still gets
            // onError.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public synchronized void start() {
        if (mediaPlayer == null) return;
        mediaPlayer.start();
        keepScreenOn(true);
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer == null) return;
        mediaPlayer.pause();
        keepScreenOn(false);
    }

    @Override
    public synchronized boolean isPlaying() { return mediaPlayer != null && mediaPlayer.isPlaying(); }

    @Override
    public synchronized void seekTo(long time) {
        // The position is cast to int milliseconds. Seeking before the player is prepared throws
        // IllegalStateException, which is logged and ignored.
        try { if (mediaPlayer != null) mediaPlayer.seekTo((int) time); } catch (IllegalStateException e) { e.printStackTrace(); }
    }

    /** Called by JZ's media thread and by the screen that goes away; a second call does nothing. */
    @Override
    public synchronized void release() {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        keepScreenOn(false);
    }

    @Override
    public synchronized long getCurrentPosition() {
        // An error state or an unprepared player reads as position 0 rather than an exception, and
        // getDuration does the same.
        try { return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition(); } catch (IllegalStateException e) { return 0; }
    }

    @Override
    public synchronized long getDuration() {
        try { return mediaPlayer == null ? 0 : mediaPlayer.getDuration(); } catch (IllegalStateException e) { return 0; }
    }

    @Override
    public synchronized void setSurface(Surface surface) { if (mediaPlayer != null) mediaPlayer.setSurface(surface); }

    @Override
    public synchronized void setVolume(float leftVolume, float rightVolume) { if (mediaPlayer != null) mediaPlayer.setVolume(leftVolume, rightVolume); }

    @Override
    public synchronized void setSpeed(float speed) {
        if (mediaPlayer != null) mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
    }

    /** Plays at once when VideoPlayerManager.autoPlay is set; otherwise the player shows paused. */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The flag is read once, so the posted code and the start call agree even if autoPlay
        // changes meanwhile.
        final boolean play = VideoPlayerManager.autoPlay;
        if (play) start();
        post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                // This is ignored if the current Jzvd is gone or has left the preparing states,
                // for example because the user moved to another video.
                if (jzvd == null || (jzvd.currentState != Jzvd.CURRENT_STATE_PREPARING && jzvd.currentState != Jzvd.CURRENT_STATE_PREPARING_CHANGING_URL)) return;
                jzvd.onPrepared();
                // The player is prepared but not started, so the UI is put in its paused state.
                if (!play) jzvd.onStatePause();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback has stopped, so the screen may turn off again.
        keepScreenOn(false);
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onAutoCompletion(); }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().setBufferProgress(percent); }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onSeekComplete(); }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        keepScreenOn(false);
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onError(what, extra); }
        });
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onInfo(what, extra); }
        });
        // Returning false leaves the info event unhandled on the MediaPlayer side; it is only
        // forwarded.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored in the shared JZMediaManager before the post, so
        // Jzvd.onVideoSizeChanged reads the new values.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        post(new Runnable() {
            @Override
            public void run() { if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onVideoSizeChanged(); }
        });
    }

    /**
     * This is posted because a View may be changed only on the main thread, while start, pause and
     * release may be called from other threads.
     */
    private void keepScreenOn(final boolean on) {
        post(new Runnable() {
            @Override
            public void run() { frame.setKeepScreenOn(on); }
        });
    }

    private static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
