// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer is not served by a registry):
// the members com.lorledex.VideoPlayerView calls, handed on to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Wraps one android.media.MediaPlayer and passes each call on to it, rewrapping its listeners so
 * that they receive this object; reset, setDataSource, prepareAsync, start and release log only
 * after setLogEnabled(true).
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";
    private final MediaPlayer player = new MediaPlayer();
    private boolean logEnabled;

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void reset() {
        log("reset");
        player.reset();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setDataSource(String path) throws IOException {
        log("setDataSource " + path);
        player.setDataSource(path);
    }

    public void prepareAsync() {
        log("prepareAsync");
        player.prepareAsync();
    }

    public void start() {
        log("start");
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        log("release");
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long msec) {
        // Narrows the position to int because MediaPlayer.seekTo takes int milliseconds.
        player.seekTo((int) msec);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }
}
