/*
 * Wraps a VideoPlayerView that fills this FrameLayout and forwards playback and volume calls to
 * it. Callers first call the three-argument prepare, which only stores the path, listener and
 * extra value, reports the video as prepared and mutes the player. The no-argument prepare then
 * hands those stored values to the player, after which play shows and starts it.
 */
package app.ad.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorledex.VideoPlayerView;

public class MiniVideoView extends FrameLayout {
    private VideoPlayerView player;
    private String videoPath;
    private VideoListener listener;
    private String extra;

    public MiniVideoView(Context context) {
        this(context, null);
    }

    public MiniVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    private void initPlayer(Context context){
        player = new VideoPlayerView(context);
        ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(player,params);
    }

    /**
     * Stops playback but leaves the player attached in the layout.
     */
    public void release(){
        if (player != null){
            // 释放资源
            player.stop();
        }
        this.destroyDrawingCache();
    }

    public void play(){
        player.setVisibility(VISIBLE);
        // 播放
        player.start();
    }

    /**
     * Decodes a frame on every call and returns its height, or 0 when no frame comes back;
     * getMiniVideoWidth does the same for width.
     */
    public int getMiniVideoHeight(){
        if (player != null) {
            Bitmap b = player.decodeFrame();
            if (b != null) {
                return b.getHeight();
            }
        }
        return 0;
    }

    public int getMiniVideoWidth(){
        if (player != null) {
            Bitmap b = player.decodeFrame();
            if (b != null) {
                return b.getWidth();
            }
        }
        return 0;
    }

    public void prepare(){
        player.prepare(videoPath,listener,extra);
    }
    /**
     * Does not load the video itself, and the listener must be non-null since it is called right
     * away.
     */
    public void prepare(String filePath, VideoListener listener, String extra){
        this.videoPath = filePath;
        this.listener = listener;
        this.extra = extra;

        // 通知准备完成
        listener.onVideoPrepared();
        // 关闭声音
        player.setVolume(0,0);
    }

    public void setVoiceOpen(boolean open){
        // 0,0静音 1,1声音

        if (open) {
            player.setVolume(1, 1);
        } else {
            // 关闭声音
            player.setVolume(0, 0);
        }
    }
}
