/*
 * Loads one native ad through NativeAdLoader and, if its render type matches a fixed value, waits
 * for its video to load before reporting success through AppForegroundMonitor. showAd then
 * inflates a layout, puts the ad's media view into a container and drives a countdown, mute
 * toggle, close button and download-progress button text from the ad's video and download
 * callbacks. loadAd has to succeed before showAd, because showAd reads nativeAd without a null
 * check. The inner ScreenReceiver shares the videoPlayer and countDownView fields: it pauses both
 * on one broadcast action and resumes them on two others. Clicking close calls release, which
 * unregisters the receiver, stops playback, destroys the ad and clears the view fields.
 */
package app.sdk.ads.core.nativead.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixletro.view.CountDownView;
import com.lorledex.VideoPlayerView;

import com.splash.SplashActivity;

import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.BitmapLoadTask;
import app.bitmap.loader.DrawableIds;
import app.bitmap.loader.LayoutIds;
import app.bitmap.loader.MenuIds;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import app.util.text.crypt.decode.StringDecoder;
import app.util.text.crypt.decode.StringDecoder2;
import app.asset.io.MainThreadRunner;

import java.util.List;

/**
 * Each instance handles one placement, and its fields are filled in stages: loadAd sets nativeAd,
 * and showAd sets the views and the player.
 */
public class AdListener {
    /**
     * Static, so the mute choice is shared by every instance and carries over to later ads in the
     * same process.
     */
    private static boolean voiceOpen = true;
    private String logTag;
    private Context context;
    private String placementId;
    private String actionName;
    private NativeAd nativeAd;
    private FrameLayout adRootView;
    private FrameLayout mediaContainer;
    private AdSource adSource;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView buttonView;

    private ImageView voiceView;
    private ScreenReceiver screenReceiver;
    /**
     * Tracks whether screenReceiver is currently registered, so release and registerScreenListener
     * unregister it only when needed.
     */
    private boolean registered;
    private VideoPlayerView videoPlayer;
    private CountDownView countDownView;
    private ImageView closeView;
    private ImageView logoView;

    /**
     * Sets only the log tag and action name, so context and placementId stay null.
     */
    private AdListener() {
        this.logTag = StringDecoder2.decode(new byte[]{}, 255);
        this.actionName = StringDecoder2.decode(new byte[]{}, 22);
    }

    /**
     * actionName is added to the receiver's filter in registerScreenListener and is one of the two
     * actions that resume playback in ScreenReceiver.
     */
    public AdListener(Context context, String placementId) {
        this.logTag = StringDecoder.resolveString(new byte[]{}, 168);
        this.actionName = StringDecoder.resolveString(new byte[]{}, 13);
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * The receiver is unregistered before videoPlayer is cleared, because unregisterScreenListener
     * needs the player's context and does nothing once it is null. screenReceiver itself is kept,
     * so a later showAd on this instance skips creating and registering a receiver.
     */
    private void release() {
        Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 217));
        if (registered) {
            this.unregisterScreenListener();
            this.registered = false;
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        if (nativeAd != null) {
            nativeAd.destroyAd(true);
        }
        nativeAd = null;
        adRootView = null;
        mediaContainer = null;
        adSource = null;
        iconView = null;
        titleView = null;
        descView = null;
        buttonView = null;
        logoView = null;
        videoPlayer = null;
        countDownView = null;
    }


    /**
     * Asks the loader for a single ad and passes the result to listener. Success is reported only
     * from onVideoLoaded, not when the ad list arrives, so the caller hears nothing until the
     * video is ready.
     */
    public void loadAd(final AppForegroundMonitor listener) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this.context, placementId);
        nativeAdLoader.loadAd(1, new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                // A null list, an empty list or a null first element falls through to the failure
                // report below.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    nativeAd = ads.get(0);
                    // Only ads whose render type equals this fixed string get a video listener;
                    // any other type is reported as a load failure.
                    if (nativeAd.getRenderType().equals(StringDecoder.resolveString(new byte[]{}, 239))) {
                        nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {
                            @Override
                            public void onVideoLoaded() {
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onVideoLoadFailed(String msg) {
                                listener.onAdLoadFail(msg);
                            }

                            @Override
                            public void onVideoPlayStart() {
                                // adSource and the views are null-checked because release clears
                                // these fields while player callbacks may still arrive.
                                if (adSource != null) {
                                    adSource.onVideoStart();
                                }
                                if (countDownView != null && videoPlayer != null) {
                                    // The work is posted to the countdown view's queue. It sets
                                    // the full length from the player's duration, rewinds to 0 and
                                    // starts counting from 0, so the countdown and video begin
                                    // together.
                                    countDownView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            countDownView.setTimeLength(videoPlayer.getDuration());
                                            videoPlayer.seekTo(0);
                                            countDownView.start(0);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                // The countdown is stopped first so it doesn't keep running while
                                // the video is paused.
                                if (countDownView != null) {
                                    countDownView.stop();
                                }
                                if (adSource != null) {
                                    adSource.onVideoPause();
                                }
                            }


                            @Override
                            public void onVideoPlayFinish() {
                                // closeView is not checked separately; showAd sets it together
                                // with countDownView.
                                if (countDownView != null) {
                                    countDownView.stop();
                                    countDownView.setEndText(StringDecoder2.decode(new byte[]{}, 130));
                                    countDownView.setVisibility(View.GONE);
                                    closeView.setVisibility(View.VISIBLE);
                                }

                                // Replace the player with a still image of its last frame
                                if (videoPlayer != null) {
                                    // The new ImageView is added before the player is removed, so
                                    // the container is never empty. If decodeFrame returns null,
                                    // the player stays in place.
                                    Bitmap bitmap = videoPlayer.decodeFrame();
                                    if (bitmap != null) {
                                        Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 122));
                                        ImageView view = new ImageView(context);
                                        view.setImageBitmap(bitmap);
                                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                                        mediaContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                        mediaContainer.removeView(videoPlayer);
                                        videoPlayer.pause();
                                    }
                                }
                                if (adSource != null) {
                                    adSource.onVideoFinished();
                                }
                            }

                            @Override
                            public void onVideoPlayError(String msg) {
                                // A playback error restarts the player, and msg is not passed on
                                // to adSource.
                                if (videoPlayer != null) {
                                    videoPlayer.start();
                                }
                            }

                        });
                    } else {
                        listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 132));
                    }
                } else {
                    listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 51));
                }
            }

            @Override
            public void loadFailed(String msg) {
                // The loader's message is passed on unchanged.
                listener.onAdLoadFail(msg);

            }
        });

    }

    /**
     * Does nothing until showAd has set both the receiver and the player. If the receiver is
     * already registered, it is unregistered first so it is never registered twice, then it is
     * registered for four actions on the player's context.
     */
    public void registerScreenListener() {
        if (screenReceiver != null && videoPlayer != null) {
            if (registered) {
                this.unregisterScreenListener();
                this.registered = false;
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder2.decode(new byte[]{}, 96));
            intentFilter.addAction(StringDecoder.resolveString(new byte[]{}, 22));
            intentFilter.addAction(StringDecoder.resolveString(new byte[]{}, 11));
            intentFilter.addAction(this.actionName);
            this.videoPlayer.getContext().registerReceiver(this.screenReceiver, intentFilter);
            this.registered = true;
        }
    }

    /**
     * Requires a loaded nativeAd. The media view's first child is cast to VideoPlayerView, so the
     * media view has to hold the player at index 0.
     */
    public void showAd(AdSource adSource) {

        nativeAd.getMediaView().prepare();
        this.adSource = adSource;
        adRootView = (FrameLayout) LayoutInflater.from(context).inflate(LayoutIds.layoutId3, null);
        mediaContainer = adRootView.findViewById(MenuIds.menuId01);
        countDownView = adRootView.findViewById(MenuIds.menuId10);


        iconView = adRootView.findViewById(MenuIds.menuId19);
        logoView = adRootView.findViewById(MenuIds.menuId21);
        titleView = adRootView.findViewById(MenuIds.menuId04);
        descView = adRootView.findViewById(MenuIds.menuId23);

        buttonView = adRootView.findViewById(MenuIds.menuId06);


        voiceView = adRootView.findViewById(MenuIds.menuId22);
        closeView = adRootView.findViewById(MenuIds.menuId08);

        // The media view is added before its child is read, so the countdown length comes from the
        // same player that later raises the video callbacks.
        mediaContainer.addView(nativeAd.getMediaView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoPlayer = (VideoPlayerView) nativeAd.getMediaView().getChildAt(0);
        countDownView.setTimeLength(videoPlayer.getDuration());


        // The receiver is created and registered only the first time this instance shows an ad.
        if (screenReceiver == null) {
            this.screenReceiver = new ScreenReceiver();
            this.registerScreenListener();
        }


        if (voiceOpen) {
            voiceView.setImageResource(DrawableIds.resourceIdOne);
            nativeAd.getMediaView().setVoiceOpen(true);
        } else {
            voiceView.setImageResource(DrawableIds.resourceIdThree);
            nativeAd.getMediaView().setVoiceOpen(false);
        }

        // The stored mute setting is applied again 1000 ms later. It reads voiceOpen when it runs,
        // so a tap within that second is kept.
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
            public void onClick(View view) {
                // Flips the shared static flag, then updates the icon and the media view's sound
                // to match.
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

        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStartCount() {

            }

            // This does the same as onVideoPlayFinish, so the close button appears when either the
            // countdown or the video ends first.
            @Override
            public void onFinishCount() {
                if (countDownView != null) {
                    countDownView.setEndText(StringDecoder.resolveString(new byte[]{}, 136));
                    countDownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });


        // Inside these callbacks, adSource is the method parameter, not the field, so they still
        // reach the host after release has cleared the field.
        nativeAd.registerView(adRootView, new NativeAdLoader.ClickListener() {
            @Override
            public void onClick() {
                adSource.onAdClicked();
            }

            @Override
            public void onShow() {
                adSource.onVideoShow();
            }

            @Override
            public void onError() {
                adSource.onVideoError();
            }
        });
        // The inflated root view is handed to BitmapCache before SplashActivity is started.
        BitmapCache.setRootView(adRootView);

        Intent intent = new Intent(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when startActivity is
        // called from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // If there is no icon URL or the icon fails to load, the ad's logo bitmap is shown
        // instead.
        if (nativeAd.getIconUrl() != null) {
            new BitmapLoadTask(context).load(nativeAd.getIconUrl(), new BitmapLoadTask.BitmapListener() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    iconView.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                    iconView.setImageBitmap(nativeAd.getLogo());
                }

            });
        } else {
            iconView.setImageBitmap(nativeAd.getLogo());
        }


        logoView.setImageBitmap(nativeAd.getLogo());



        // A null title or description hides its view instead of leaving it empty.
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

        // Only the last two characters of the button text are shown: for example, "Download" has
        // length 8, so substring(6) gives "ad".
        if (nativeAd.getButtonDesc() != null) {
            buttonView.setText(nativeAd.getButtonDesc()
                    .substring(nativeAd.getButtonDesc().length() - 2));
        } else {
            buttonView.setText(StringDecoder2.decode(new byte[]{}, 100));
        }

        // The value from BitmapCache.dpToPx for 20 is applied in pixel units.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapCache.dpToPx(context, 20f));


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // release runs first, then the host is told through the captured parameter, which
                // release does not clear, and then BitmapCache is notified.
                AdListener.this.release();
                adSource.onAdClose();
                BitmapCache.notifyCacheChanged(context);
            }

        });

        // Each download callback changes the button text through MainThreadRunner.runOnMainThread,
        // because Android views are updated on the main thread.
        nativeAd.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
            @Override
            public void onDownloadStart(String adId) {

            }

            @Override
            public void onDownloadFailed(final String adId, String reason) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder2.decode(new byte[]{}, 22));
                    }
                });

            }


            @Override
            public void onDownloading(final int progress, final String adId) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress number is shown followed by a fixed suffix; for example, 42
                        // becomes "42" plus the suffix.
                        buttonView.setText((progress) + StringDecoder.resolveString(new byte[]{}, 92));
                    }
                });

            }

            @Override
            public void onDownloadFinish(String adId) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder2.decode(new byte[]{}, 3));
                    }
                });
            }

            @Override
            public void onInstalled(String adId, String extraInfo) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder2.decode(new byte[]{}, 51));
                    }
                });
            }
        });

    }


    /**
     * Does not change registered, so callers reset the flag themselves. It must run while
     * videoPlayer is still set, since it uses the player's context.
     */
    public void unregisterScreenListener() {
        if (this.screenReceiver != null && this.videoPlayer != null) {
            this.videoPlayer.getContext().unregisterReceiver(this.screenReceiver);
        }

    }


    // Pauses and resumes the video and its countdown on the registered broadcasts
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Holds the most recent action received, and it is read only inside onReceive.
         */
        private String lastAction;

        public ScreenReceiver() {
            this.lastAction = null;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            this.lastAction = intent.getAction();
            // This action is only logged and changes neither the player nor the countdown.
            if (StringDecoder.resolveString(new byte[]{}, 145).equals(this.lastAction)) {
                Log.e(logTag, StringDecoder.resolveString(new byte[]{}, 73));
            } else if (StringDecoder2.decode(new byte[]{}, 15).equals(this.lastAction)) {
                Log.e(logTag, StringDecoder2.decode(new byte[]{}, 199));

                // Pauses the player and stops the countdown so the two stay in step.
                if (videoPlayer != null) {
                    videoPlayer.pause();
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                }

            } else if (
                    StringDecoder.resolveString(new byte[]{}, 188).equals(this.lastAction)
                            || actionName.equals(this.lastAction)

            ) {

                Log.e(logTag, StringDecoder2.decode(new byte[]{}, 94));
                // Playback resumes only if the player reports it is shown. The countdown restarts
                // from the player's current progress, so it continues from where it was instead of
                // starting over.
                if (videoPlayer != null
                        && videoPlayer.isShow()
                ) {
                    videoPlayer.start();
                    if (countDownView != null) {
                        countDownView.start(videoPlayer.getCurrentProgress());
                    }
                }

            }
        }


    }

    /**
     * Implemented by the caller of showAd. Click, show and error come from registerView, close
     * comes from the close button, and the video events come from the player callbacks set in
     * loadAd.
     */
    public interface AdSource {
        void onAdClicked();

        void onAdClose();

        void onVideoShow();

        void onVideoError();

        void onVideoStart();

        void onVideoPause();

        void onVideoFinished();
    }


    /**
     * Implemented by the caller of loadAd. onAdLoaded fires only after the video has loaded, and
     * every other outcome goes to onAdLoadFail.
     */
    public interface AppForegroundMonitor {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

}
