/*
 * Shows video from an IjkMediaPlayer on a child TextureView inside this FrameLayout, and drives
 * playback from window attach, visibility changes and calls from the owner. The owner calls
 * prepare with a source, a listener and a mode string. The mode decides looping, whether
 * preparation starts there or later in start, and whether the listener is told of preparation at
 * once. start installs a completion listener and posts message 1, which polls every 10 ms until
 * the position passes zero and then reports that playback began; for one mode it also starts
 * message 2, a once-per-second stall check. stop releases the player and the texture view and
 * clears every flag, so a later start can rebuild and prepare them again through initPlayer.
 */
package com.lorledex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.download.VideoListener;
import app.asset.io.LogUtils;
import app.util.text.codec.decode.StringDecoder;
import app.util.text.codec.decode.StringDecoder2;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerView extends FrameLayout {

    /**
     * Tag used by every Log and LogUtils call in this view.
     */
    private String logTag = StringDecoder.resolveString(new byte[]{},115);
    /**
     * Set by initPlayer and cleared only by stop; start reads it to decide whether the player must
     * be rebuilt and prepared again.
     */
    private boolean initialized = false;
    /**
     * True between attach and detach, and also forced true when the view becomes VISIBLE; isShow
     * and message 1 read it.
     */
    private boolean attached = false;
    /**
     * Set once start gets past its checks; cleared by pause, completion, restart and stop; isStart
     * refuses another start while it is true.
     */
    private boolean started = false;
    /**
     * Set when playback finishes and cleared only by stop, so after completion start and restart
     * do nothing until the player is rebuilt.
     */
    private boolean completed = false;
    /**
     * Set in onPrepared; while true prepare returns at once, and start uses it to decide whether
     * prepareAsync is still needed.
     */
    private boolean prepared;
    private String dataSource;
    private String mode;
    private IjkMediaPlayer mediaPlayer;
    private VideoListener callback;
    private TextureView textureView;
    private Surface surface;
    /**
     * State for the message 2 stall check: the last position that differed and how many one-second
     * checks in a row saw it unchanged.
     */
    private long lastProgress;
    private int stuckCount;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The player and texture view exist from construction, so prepare can be called as soon as
        // the view is created.
        initPlayer();
    }

    /**
     * 播放器初始化
     */
    private void initPlayer() {
        // The guard turns repeated calls into no-ops until stop clears initialized.
        if (!initialized) {
            initialized = true;
            prepared = false;
            if (mediaPlayer != null) {
                stop();
            }
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setLogEnabled(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            textureView = new TextureView(getContext());
            // -1 is MATCH_PARENT for width and height, so the video fills this view.
            addView(textureView, new FrameLayout.LayoutParams(-1, -1));
            // The Surface appears only when the texture becomes available, which may be after
            // prepare; the listener then hands it to the player.
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    /**
     * 捕捉纹理生成
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(logTag, StringDecoder2.resolveString(new byte[]{},25));
            // The Surface is kept in a field so prepare can attach it later and start can check
            // for it before starting in the deferred mode.
            VideoPlayerView.this.surface = new Surface(surface);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(VideoPlayerView.this.surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            Log.i(logTag, StringDecoder2.resolveString(new byte[]{},175));

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

            Log.i(logTag, StringDecoder2.resolveString(new byte[]{},218));
            // Returning true tells the TextureView to release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * 捕获当前播放帧画面
     *
     * @return bitmap
     */
    public Bitmap decodeFrame() {
        // textureView is null after stop, so this must be called while the player is initialized.
        return textureView.getBitmap();
    }

    /**
     * 获取当前时间(毫秒)
     *
     * @return 视频时间
     */
    public long getCurrentProgress() {
        // Returns 0 once stop has released the player; message 1 treats 0 as playback not yet
        // begun.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取总时长(毫秒)
     *
     * @return 持续时间
     */
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 是否可见
     *
     * @return true/false
     */
    public boolean isShow() {
        // Needs both the attached flag and Android's own shown check, which also looks at the
        // visibility of ancestors.
        return attached && isShown();
    }

    /**
     * 是否可以播放
     *
     * @return true/false
     */
    public boolean isStart() {
        // An empty or null mode blocks start entirely, as do an active start and a finished video.
        return !TextUtils.isEmpty(mode) && !started && !completed;
    }

    /**
     * 绑定窗口事件
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(logTag,StringDecoder2.resolveString(new byte[]{},24) + dataSource);
        attached = true;
        // Runs 100 ms after attach; on API level 22 and below, any mode except the two compared
        // values starts playback from here.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT <= 22
                        && !StringDecoder2.resolveString(new byte[]{},18).equals(mode) && !StringDecoder2.resolveString(new byte[]{},28).equals(mode)) {
                    start();
                }
            }
        }, 100);
    }

    /**
     * 解绑窗口事件
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(logTag, StringDecoder2.resolveString(new byte[]{},123)+ dataSource);
        // Only the flag changes; playback is not paused on detach.
        attached = false;
    }

    /**
     * 窗口可见性改变
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only INVISIBLE pauses; GONE falls into the last branch and is just logged.
        if (visibility == View.INVISIBLE) {
            Log.i(logTag, StringDecoder2.resolveString(new byte[]{},240));
            pause();
        } else if (visibility == View.VISIBLE) {
            Log.i(logTag, StringDecoder.resolveString(new byte[]{},54));
            // Setting attached here lets message 1 report the start even after a detach had
            // cleared it.
            attached = true;
            start();
        } else {
            Log.i(logTag, StringDecoder2.resolveString(new byte[]{},80));
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Cancels both the start poll and the stall check so neither fires while paused.
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The listener hears of the pause even when the player was not playing.
        if (callback != null) {
            callback.onVideoPause();
        }
        started = false;
    }

    /**
     * 准备视频
     * @param source        视频地址来源
     * @param callback      回调
     * @param mode          播放模式
     */
    public void prepare(final String source, final VideoListener callback,final String mode) {
        // Ignored once preparation has succeeded; prepared is cleared only by stop and initPlayer,
        // so a new source needs stop first.
        if (!prepared) {
            this.callback = callback;
            this.mode = mode;
            this.dataSource = source;
            try {
                // reset returns the player to idle so a new data source can be set.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(null);
                // Two mode values make the player loop; any other value, including empty, plays
                // once.
                if (!TextUtils.isEmpty(mode) && (mode.equals(StringDecoder2.resolveString(new byte[]{},39))
                        ||mode.equals(StringDecoder.resolveString(new byte[]{},100)))) {
                    mediaPlayer.setLooping(true);
                } else {
                    mediaPlayer.setLooping(false);
                }
                mediaPlayer.setDataSource(source);
                mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer mp) {
                        Log.i(logTag, StringDecoder2.resolveString(new byte[]{},15)+ mediaPlayer.getDuration());
                        VideoPlayerView.this.prepared = true;
                        // For an empty mode or one given value, onPrepared starts the player
                        // itself if start already ran, so a start made before preparation finished
                        // still plays; other modes notify the listener instead.
                        if (TextUtils.isEmpty(mode) || mode.equals(StringDecoder.resolveString(new byte[]{},186))) {
                            if (VideoPlayerView.this.started) {
                                mediaPlayer.start();
                            }
                        } else if (VideoPlayerView.this.callback != null) {
                            VideoPlayerView.this.callback.onVideoPrepared();//通知准备成功

                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(IMediaPlayer mp, int what, int extra) {
                        if (VideoPlayerView.this.callback != null) {
                            VideoPlayerView.this.callback.onVideoError(StringDecoder2.resolveString(new byte[]{},134) + what +
                                    StringDecoder.resolveString(new byte[]{},199) + extra);
                        }
                        LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},139) + what +
                                StringDecoder2.resolveString(new byte[]{},253) + extra);
                        return false;
                    }
                });
                // Attaches the surface if the texture was ready before prepare; otherwise
                // onSurfaceTextureAvailable attaches it later.
                if (surface != null) {
                    mediaPlayer.setSurface(surface);
                }
                // For one mode the listener is told of preparation without preparing the player;
                // for the rest prepareAsync runs here only when a listener was given.
                if (!TextUtils.isEmpty(mode) && mode.equals(StringDecoder.resolveString(new byte[]{},156))) {
                    this.callback.onVideoPrepared();//直接通知准备成功
                } else if (this.callback != null) {
                    mediaPlayer.prepareAsync();//异步准备
                }
            } catch (Exception e) {
                // Any exception while configuring the player reaches the listener as one fixed
                // error message.
                this.callback.onVideoError(StringDecoder.resolveString(new byte[]{},163));
            }
        }
    }

    public void restart() {
        // After completion this does nothing; otherwise clearing started lets start pass isStart
        // and start the player again.
        if (!completed) {
            started = false;
            start();
        }
    }

    /**
     * 调整进度
     *
     * @param time 毫秒
     */
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    /**
     * 设置音量
     *
     * @param left
     * @param right
     */
    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * 播放新视频
     */
    public void start() {
        LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},167) + surface);
        LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},239) + mediaPlayer);
        LogUtils.debugAlt(logTag, StringDecoder2.resolveString(new byte[]{},193) + mode);
        LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},207) + started);
        LogUtils.debugAlt(logTag, StringDecoder2.resolveString(new byte[]{},125) + completed);
        // Returns before touching the player when isStart refuses, for example with no mode or
        // while already started.
        if (!isStart()) {
            return;
        }
        // After stop, the player is rebuilt and prepared again with the last source, listener and
        // mode.
        if (!initialized) {
            initPlayer();
            prepare(dataSource, callback, mode);
        }
        if (mediaPlayer != null) {
            // A fresh completion listener is set on each start; on finish it ends the stall check,
            // notifies the listener and sets completed, which blocks further starts until stop.
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    LogUtils.debug(logTag, StringDecoder.resolveString(new byte[]{},47));
                    handler.removeMessages(2);
                    if (callback != null) {
                        callback.onVideoFinish();
                    }
                    started = false;
                    completed = true;
                }
            });
            // Message 1 polls the position every 10 ms until it moves past zero, then reports the
            // real start of playback.
            handler.sendEmptyMessageDelayed(1, 10);//发送开启播放信息

            started = true;
            // For one mode, start runs prepareAsync itself when preparation has not happened, and
            // otherwise starts the player only once a surface exists; every other mode starts the
            // player at once.
            if(!TextUtils.isEmpty(mode) && mode.equals(StringDecoder.resolveString(new byte[]{},218))){
                if(!prepared && initialized){
                    mediaPlayer.prepareAsync();//异步准备
                }else{
                    if(surface!=null){
                        mediaPlayer.start();       //真正开始播放

                    }
                }
            }else{
                mediaPlayer.start();
            }
            Log.i(logTag, StringDecoder.resolveString(new byte[]{},254));
        }
    }

    /**
     * 停止播放（资源释放）
     */
    public void stop() {
        if (mediaPlayer != null) {
            LogUtils.debug(logTag, StringDecoder2.resolveString(new byte[]{},208));
            handler.removeMessages(1);
            handler.removeMessages(2);

            // The player is stopped, released and dropped, so the getters return 0 and initPlayer
            // can create a fresh one.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // The texture view loses its listener and is removed so initPlayer can add a new one.
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                textureView.destroyDrawingCache();
                removeView(textureView);
                textureView = null;
            }
            if (surface != null) {
                surface = null;
            }
            // Clearing all flags lets a later start pass isStart and rebuild the player.
            initialized = false;
            started = false;
            completed = false;
            prepared = false;

            destroyDrawingCache();//清除Bitmap
        }
    }

    /**
     * 1: 等待开始播放; 2: 检测进度是否停滞, 停滞3次则重新播放
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The handler uses the looper of the thread that built the view; message 1 waits for
        // playback to begin, message 2 watches for stalls.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Dropping any queued copy keeps a single poll loop even if start ran twice.
                    handler.removeMessages(1);
                    final long progress = getCurrentProgress();
                    LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},116) + progress);
                    // A position of 0 means playback has not visibly begun, so the poll repeats in
                    // 10 ms; the first positive reading ends the loop.
                    if (progress > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The start is reported only if the view is still attached or
                                // shown when the posted runnable runs.
                                if (attached || isShown()) {
                                    if (callback != null) {
                                        callback.onVideoStartPlay();//开始播放了
                                    }
                                    Log.i(logTag, StringDecoder.resolveString(new byte[]{},192));
                                    // Only one mode turns on the stall check.
                                    if (!TextUtils.isEmpty(mode) && mode.equals(StringDecoder.resolveString(new byte[]{},67))) {
                                        handler.sendEmptyMessage(2);
                                    }
                                }
                            }
                        });
                    } else {
                        handler.sendEmptyMessageDelayed(1, 10);
                    }
                    break;
                }
                case 2: {
                    handler.removeMessages(2);
                    long progress = getCurrentProgress();
                    // Example: readings of 5000 on four checks in a row give stuckCount 0, 1, 2,
                    // 3, since the first differs from lastProgress 0, so about three seconds
                    // without progress trigger a restart.
                    if (progress == lastProgress) {
                        ++stuckCount;
                    } else {
                        stuckCount = 0;
                        lastProgress = progress;
                    }
                    // When stuck three times while shown, restart resumes playback and the
                    // counters reset; message 1 from that start can begin a new check. While
                    // hidden, the check keeps repeating every second without restarting.
                    if (stuckCount >= 3 && isShown()) {
                        restart();
                        stuckCount = 0;
                        lastProgress = 0;
                    } else {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                    LogUtils.debugAlt(logTag, StringDecoder.resolveString(new byte[]{},162) + progress);
                    break;
                }
            }
        }
    };

}
