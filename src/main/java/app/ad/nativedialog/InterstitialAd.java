/*
 * Loads one native ad through NativeAdLoader and shows it as a video interstitial with a
 * countdown, a close button, a mute toggle and a call-to-action label. loadAd must succeed before
 * showInterstitial is called, because showInterstitial reads the stored nativeAd directly.
 * showInterstitial inflates the layout, binds the ad's media view and texts, and starts a
 * five-second countdown. It also registers ScreenReceiver, hands the root view to BitmapCache and
 * starts SplashActivity. Video callbacks, countdown callbacks and broadcasts then drive the same
 * view fields until releaseAd clears them. The mute flag is static, so every instance in the
 * process shares it.
 */
package app.ad.nativedialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.splash.SplashActivity;
import com.ixletro.view.CountDownView;
import com.lorledex.VideoPlayerView;

import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.BitmapLoadTask;
import app.bitmap.loader.DrawableIds;
import app.bitmap.loader.LayoutIds;
import app.bitmap.loader.MenuIds;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import app.ad.sdk.core.nativead.video.VideoOverlay;
import app.protect.strings.codec.impl.SecondaryStringDecoder;
import app.protect.strings.codec.impl.StringDecoder;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadRunner;

import java.util.List;

/**
 * Interstitial 插屏Ad
 * 本类展示了视频插屏的请求和展现
 */
public class InterstitialAd {

    /**
     * Tag for all log output; set by the constructors and cleared to null by releaseAd.
     */
    private String logTag;
    /**
     * Static, so a mute toggle made on one interstitial carries over to every later one in the
     * same process.
     */
    private static boolean voiceOpen = true;
    /**
     * Reset to false on each show and set true only when the countdown finishes; the release
     * broadcast uses it to choose between onAdClose and onAdError.
     */
    private boolean videoFinished;

    private String adCode;
    private Context context;
    private NativeAd nativeAd;
    /**
     * Kept from showInterstitial so that ScreenReceiver can report close or error. releaseAd
     * leaves it in place, because the receiver still needs it after teardown.
     */
    private InterstitialListener adCallback;
    private FrameLayout rootView;
    private FrameLayout mediaContainer;
    private CountDownView countDownView;
    private ImageView closeView;
    private ImageView logoView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView ctaView;
    private ImageView voiceView;
    private VideoPlayerView videoPlayer;
    private ScreenReceiver screenReceiver;
    /**
     * Tracks whether screenReceiver is registered, so that registering again or releasing
     * unregisters it at most once.
     */
    private boolean receiverRegistered;
    /**
     * Broadcast action resolved in the constructor; it is added to the receiver's filter and
     * compared in onReceive to restart playback.
     */
    private String restartAction;
    /**
     * Broadcast action resolved in the constructor; on receipt it tears the ad down and reports
     * close or error.
     */
    private String releaseAction;

    private VideoOverlay.VideoStateListener videoCallback;

    private InterstitialAd() {
        logTag = StringDecoder.resolveString(new byte[]{}, 170);
        restartAction = StringDecoder.resolveString(new byte[]{}, 232);
        releaseAction = StringDecoder.resolveString(new byte[]{}, 129);
    }

    /**
     * @param context 广告展示窗体
     * @param code    广告位代码
     */
    public InterstitialAd(Context context, String code) {
        // Resolves the log tag and the two custom broadcast actions. It keeps the context for
        // loading, layout inflation, starting the activity and icon download.
        logTag = StringDecoder.resolveString(new byte[]{}, 86);
        restartAction = SecondaryStringDecoder.resolveString(new byte[]{}, 159);
        releaseAction = StringDecoder.resolveString(new byte[]{}, 0);
        this.context = context;
        this.adCode = code;
    }

    /**
     * Result of loadAd. For a video ad, success is reported only when the video itself has loaded,
     * not when the ad list arrives.
     */
    public interface LoadListener {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    /**
     * 加载广告
     *
     * @param loadListener 请求结果回调
     */
    public void loadAd(final LoadListener loadListener) {
        Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 220));
        // A new loader is created on every call, and it asks for exactly one ad.
        NativeAdLoader adLoader = new NativeAdLoader(context, adCode);
        adLoader.loadAd(1, new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                // A null or empty list, or a null first entry, counts as a failure. Only the first
                // entry is used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadListener.onAdLoadFail(StringDecoder.resolveString(new byte[]{}, 193));
                    return;
                }
                nativeAd = list.get(0);
                // Only ads whose render type equals this resolved value go on; any other type
                // fails the load at the else branch. Success for these ads waits for
                // onVideoLoaded.
                if (nativeAd.getRenderType().equals(SecondaryStringDecoder.resolveString(new byte[]{}, 143))) {
                    nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {
                        @Override
                        public void onVideoLoaded() {
                            loadListener.onAdLoaded();
                        }

                        @Override
                        public void onVideoLoadFailed(String msg) {
                            loadListener.onAdLoadFail(msg);
                            // countDownView is non-null only between showInterstitial and
                            // releaseAd. The countdown is therefore swapped for the close button
                            // only when the video fails while the ad is on screen.
                            if (countDownView != null) {
                                countDownView.stop();
                                countDownView.setEndText(SecondaryStringDecoder.resolveString(new byte[]{}, 19));
                                countDownView.setVisibility(View.GONE);
                                closeView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            if (videoCallback != null) {
                                videoCallback.onVideoStart();
                            }

                            if (countDownView != null && videoPlayer != null) {
                                // Posted to the view's queue so that the seek and the countdown
                                // restart run on the UI thread. Both restart from position 0,
                                // which keeps the countdown in step with the video.
                                countDownView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoPlayer.seekTo(0L);
                                        countDownView.start(0L);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            // Stopping the countdown on pause keeps the remaining time from
                            // running out while the video is not playing.
                            if (countDownView != null) {
                                countDownView.stop();
                            }

                            if (videoCallback != null) {
                                videoCallback.onVideoPause();
                            }
                        }

                        @Override
                        public void onVideoPlayFinish() {
                            if (countDownView != null) {
                                countDownView.stop();
                                countDownView.setEndText(StringDecoder.resolveString(new byte[]{}, 185));
                                countDownView.setVisibility(View.GONE);
                                closeView.setVisibility(View.VISIBLE);
                            }

                            if (videoPlayer != null) {
                                // Replaces the player with a still image of the decoded frame. The
                                // image is added before the player is removed, so the container is
                                // never empty. If no frame is decoded, the player stays in place.
                                Bitmap b = videoPlayer.decodeFrame();
                                if (b != null) {
                                    Log.e(logTag, SecondaryStringDecoder.resolveString(new byte[]{}, 39));
                                    ImageView view = new ImageView(context);
                                    view.setImageBitmap(b);
                                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                                    videoPlayer.pause();
                                    mediaContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    mediaContainer.removeView(videoPlayer);
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayError(String msg) {
                        }
                    });
                } else {
                    loadListener.onAdLoadFail(SecondaryStringDecoder.resolveString(new byte[]{}, 151));
                }
            }

            @Override
            public void loadFailed(String msg) {
                loadListener.onAdLoadFail(msg);
            }
        });
    }

    public interface InterstitialListener {
        void onAdClicked();

        void onAdClose();

        void onAdError();

        void onAdShow();
    }

    /**
     * 从广告中展现插屏
     *
     * @param adListener 广告点击、展示、视频播放结束关闭的回调
     */
    public void showInterstitial(final InterstitialListener adListener) {
        Log.e(logTag, SecondaryStringDecoder.resolveString(new byte[]{}, 134));
        // Without a media view, the method logs and returns, so no layout is built and no activity
        // is started.
        if (nativeAd.getMediaView() == null) {
            LogUtils.debug(logTag, SecondaryStringDecoder.resolveString(new byte[]{}, 147));
            return;
        }
        // The media view is prepared before it is attached to the layout below.
        nativeAd.getMediaView().prepare();

        // Per-show state: the countdown has not finished yet, and this listener receives close and
        // error reports from the receiver.
        videoFinished = false;
        adCallback = adListener;

        // Inflated with no parent, so the view is detached; it is handed to BitmapCache further
        // down.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(LayoutIds.layoutId3, null);

        mediaContainer = (FrameLayout) rootView.findViewById(MenuIds.menuId01);

        countDownView = (CountDownView) rootView.findViewById(MenuIds.menuId10);
        closeView = (ImageView) rootView.findViewById(MenuIds.menuId08);

        logoView = (ImageView) rootView.findViewById(MenuIds.menuId21);
        iconView = (ImageView) rootView.findViewById(MenuIds.menuId19);
        titleView = (TextView) rootView.findViewById(MenuIds.menuId04);
        descView = (TextView) rootView.findViewById(MenuIds.menuId23);
        ctaView = (TextView) rootView.findViewById(MenuIds.menuId06);
        voiceView = (ImageView) rootView.findViewById(MenuIds.menuId22);

        // The ad's media view fills the whole media container.
        mediaContainer.addView(nativeAd.getMediaView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 默认开始音量状态自定义设置
        if (voiceOpen) {
            voiceView.setImageResource(DrawableIds.resourceIdOne);
            nativeAd.getMediaView().setVoiceOpen(true);
        } else {
            voiceView.setImageResource(DrawableIds.resourceIdThree);
            nativeAd.getMediaView().setVoiceOpen(false);
        }

        // Applies the mute state again after 1000 ms. It reads voiceOpen at that moment, so a tap
        // made during the delay is kept, not undone.
        voiceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceOpen) {
                    voiceView.setImageResource(DrawableIds.resourceIdOne);
                    nativeAd.getMediaView().setVoiceOpen(true);
                } else {
                    voiceView.setImageResource(DrawableIds.resourceIdThree);
                    nativeAd.getMediaView().setVoiceOpen(false);
                }
            }
        }, 1000);

        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared static flag, then updates the icon and the player's sound to
                // match.
                voiceOpen = !voiceOpen;
                if (voiceOpen) {
                    voiceView.setImageResource(DrawableIds.resourceIdOne);
                    nativeAd.getMediaView().setVoiceOpen(true);
                } else {
                    voiceView.setImageResource(DrawableIds.resourceIdThree);
                    nativeAd.getMediaView().setVoiceOpen(false);
                }
            }
        });

        // The first child of the media view is cast to VideoPlayerView. The receiver, the pause
        // and restart handling and releaseAd all act on this reference.
        videoPlayer = (VideoPlayerView) nativeAd.getMediaView().getChildAt(0);

        // One receiver per instance. registerScreenListener does nothing while videoPlayer is
        // null, so this must run after videoPlayer is assigned.
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            registerScreenListener();
        }

        // 倒计时
        countDownView.setTimeLength(5 * 1000);
        // After 5000 ms the countdown marks the video finished and shows the close button. Only
        // then does it attach the close click handler, so the button cannot close the ad any
        // earlier.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStartCount() {
            }

            @Override
            public void onFinishCount() {
                // Guards against the countdown finishing after releaseAd has already cleared the
                // view fields.
                if (countDownView != null) {
                    videoFinished = true;
                    countDownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tears the ad down first, then tells the listener, then notifies
                            // BitmapCache that the cache changed.
                            releaseAd();
                            adListener.onAdClose();
                            BitmapCache.notifyCacheChanged(context);
                        }
                    });
                }
            }
        });

        // 注册广告点击视图
        nativeAd.registerView(rootView, new NativeAdLoader.ClickListener() {
            // Show, error and click events from the registered root view are passed straight to
            // the caller's listener.
            @Override
            public void onShow() {
                adListener.onAdShow();
            }

            @Override
            public void onError() {
                adListener.onAdError();
            }

            @Override
            public void onClick() {
                adListener.onAdClicked();
            }
        });

        // The root view is stored in BitmapCache before SplashActivity is started.
        BitmapCache.setRootView(rootView);

        Intent ii = new Intent(context, SplashActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(ii);

        // 获取广告Icon的位图
        if (nativeAd.getIconUrl() != null) {
            // The icon URL is loaded in the background into logoView. If the load fails or there
            // is no URL, the ad's logo bitmap is used instead. iconView always shows the logo.
            BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(context);
            bitmapLoadTask.load(nativeAd.getIconUrl(), new BitmapLoadTask.BitmapListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    logoView.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                    logoView.setImageBitmap(nativeAd.getLogo());
                }
            });
        } else {
            logoView.setImageBitmap(nativeAd.getLogo());
        }

        iconView.setImageBitmap(nativeAd.getLogo());

        // A missing title or description hides its view rather than leaving an empty line.
        if (nativeAd.getTittle() != null) {
            titleView.setText(nativeAd.getTittle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (nativeAd.getDesc() != null) {
            descView.setText(nativeAd.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }

        // Shows only the last two characters of the button description, so "ABCDE" becomes "DE". A
        // null description falls back to a resolved default.
        ctaView.setText(nativeAd.getButtonDesc() != null ? nativeAd.getButtonDesc().substring(nativeAd.getButtonDesc().length() - 2) : SecondaryStringDecoder.resolveString(new byte[]{}, 83));

        // 20 dp is converted to pixels and set with the pixel unit, so the label size follows
        // screen density.
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapCache.dpToPx(context, 20f));

        nativeAd.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
            @Override
            public void onDownloadStart(String name) {
            }

            @Override
            public void onDownloading(final int progress, String name) {
                // Each label update is posted through MainThreadRunner, because Android views may
                // be changed only on the main thread; this works whichever thread the loader calls
                // from.
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress number is followed by a resolved suffix, for example 42
                        // followed by that suffix.
                        ctaView.setText(progress + SecondaryStringDecoder.resolveString(new byte[]{}, 46));
                    }
                });
            }

            @Override
            public void onDownloadFinish(String name) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ctaView.setText(StringDecoder.resolveString(new byte[]{}, 25));
                    }
                });
            }

            @Override
            public void onInstalled(String name, String des) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ctaView.setText(StringDecoder.resolveString(new byte[]{}, 239));
                    }
                });
            }

            @Override
            public void onDownloadFailed(String msg, String name) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ctaView.setText(StringDecoder.resolveString(new byte[]{}, 85));
                    }
                });
            }
        });
    }

    /**
     * Does nothing until both the receiver and the player exist. An earlier registration is
     * removed first, so the receiver is never registered twice. It registers on the player's
     * context, the same context unregisterScreenListener uses.
     */
    public void registerScreenListener() {
        if (screenReceiver != null && videoPlayer != null) {
            if (receiverRegistered) {
                unregisterScreenListener();
                receiverRegistered = false;
            }
            IntentFilter filter = new IntentFilter();
            // Five actions are registered: three resolved here and the instance's restart and
            // release actions.
            filter.addAction(SecondaryStringDecoder.resolveString(new byte[]{}, 37));
            filter.addAction(StringDecoder.resolveString(new byte[]{}, 210));
            filter.addAction(StringDecoder.resolveString(new byte[]{}, 152));
            filter.addAction(restartAction);
            filter.addAction(releaseAction);
            videoPlayer.getContext().registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Leaves receiverRegistered unchanged; each caller resets the flag itself.
     */
    public void unregisterScreenListener() {
        if (screenReceiver != null && videoPlayer != null) {
            videoPlayer.getContext().unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Destroys the ad, unregisters the receiver once, stops the player and drops view references.
     * Every later callback checks these fields for null before use. screenReceiver, closeView and
     * adCallback are kept.
     */
    private void releaseAd() {
        logTag = null;
        if (nativeAd != null) {
            nativeAd.destroyAd(true);
        }
        if (receiverRegistered) {
            unregisterScreenListener();
            receiverRegistered = false;
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
        }

        nativeAd = null;
        rootView = null;
        mediaContainer = null;
        videoCallback = null;

        logoView = null;
        titleView = null;
        descView = null;
        ctaView = null;
        iconView = null;

        videoPlayer = null;
        countDownView = null;
    }

    public class ScreenReceiver extends BroadcastReceiver {

        /**
         * Holds the action of the most recent broadcast.
         */
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // This action is only logged.
            if (SecondaryStringDecoder.resolveString(new byte[]{}, 103).equals(action)) {
                Log.e(logTag, SecondaryStringDecoder.resolveString(new byte[]{}, 202));
            } else if (SecondaryStringDecoder.resolveString(new byte[]{}, 236).equals(action)) {
                Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 14));
                // Pauses the video and the countdown together, so the countdown does not run while
                // the video is paused.
                if (videoPlayer != null) {
                    videoPlayer.pause();
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                }
            } else if (StringDecoder.resolveString(new byte[]{}, 128).equals(action) || restartAction.equals(action)) {
                Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 110));
                // Resumes only while the player reports itself shown. The countdown restarts from
                // the player's current progress, so both stay in step.
                if (videoPlayer != null && videoPlayer.isShow()) {
                    videoPlayer.restart();
                    if (countDownView != null) {
                        countDownView.start(videoPlayer.getCurrentProgress());
                    }
                }
            } else if (action.equals(releaseAction)) {
                // Tears everything down, then reports close if the countdown had finished and
                // error if it had not.
                Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 3));
                releaseAd();
                if (videoFinished) {
                    if (adCallback != null) {
                        adCallback.onAdClose();
                    }
                } else {
                    if (adCallback != null) { // 倒计时未结束时回调错误
                        adCallback.onAdError();
                    }
                }
            }
        }
    }
}
