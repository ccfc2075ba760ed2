/*
 * Runs the host app's ad formats: loaders for interstitial, video, reward and native "like" ads
 * keep their SDK objects in SparseArrays keyed by the request id, and every SDK callback is passed
 * on to the AdRequest as a loaded, shown, clicked, rewarded, completed, error or closed
 * notification. The matching show or attach method later looks up the stored object by that same
 * id, so a load has to come first. Each show method removes the entry, so each loaded ad can be
 * shown at most once. Rewarded video tracks completion through the shared rewardEarned flag. A
 * click on a matching native ad opens the like dialog, whose open state is mirrored to
 * ActivityOverlayManager.
 */
package ad.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.resource.id.ResourceIds;
import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ui.feedback.ViewUtils;
import app.core.util.text.codec.StringDecoder;
import app.core.util.text.codec.StringDecoder2;
import app.sdk.ads.core.AppForegroundMonitor;
import app.ad.download.LikeController;
import app.ad.download.MiniVideoView;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import ads.nativebanner.view.NativeBannerView;
import app.ui.appcenter.adapter.UpdateDialog;
import app.ads.nativead.NativeAdManager;
import app.ad.nativedialog.InterstitialAd;
import app.ad.nativedialog.NativeAdDialog;
import app.sdk.ads.core.nativead.video.AdListener;
import com.device.info.DeviceInfoUtil;

public class AdController {
    /**
     * Reward dialogs by request id. loadReward adds them, and showReward or a failed load takes
     * them out.
     */
    public SparseArray<NativeAdDialog> rewardAds = new SparseArray<>();
    /**
     * Interstitials by request id. The entry is added before loading and removed on load failure
     * or when showInterstitial runs.
     */
    public SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();
    /**
     * Holds the views loaded by loadLikeAd. addBannerToLayout swaps each one for the FrameLayout
     * that wraps it, so removeBanner detaches whichever of the two is stored.
     */
    public SparseArray<View> bannerViews = new SparseArray<>();
    /**
     * Native ad managers by request id, kept only after a successful load and dropped again on
     * failure.
     */
    public SparseArray<NativeAdManager> nativeAds = new SparseArray<>();
    /**
     * Banner views attached by loadBanner, kept so releaseNativeView can release them by request
     * id.
     */
    public SparseArray<View> nativeViews = new SparseArray<>();
    /**
     * Rewarded video objects by request id, added before loading and removed on failure or when
     * showVideo runs.
     */
    public SparseArray<AdListener> videoAds = new SparseArray<>();
    /**
     * At most one like dialog exists at a time. The field is null whenever no dialog is open,
     * because the dismiss listener clears it.
     */
    public UpdateDialog likeDialog;
    /**
     * One flag is shared by all video shows. It is reset at the start of each showVideo, set when
     * a video finishes and read when the ad closes.
     */
    public boolean rewardEarned = false;

    public void onDestroy() {
    }

    /**
     * No reference to the loader is kept here. The LikeController is handed the same loader before
     * the ad request starts, and the load result goes to AdLoadCallback, which gets this
     * controller, the request and that LikeController.
     */
    public void loadSplash(AdRequest request) {
        Context context = AdManager.getManager().getApplication();
        NativeAdLoader loader = new NativeAdLoader(context, request.getPlacementId());
        LikeController likeController = new LikeController();
        likeController.loadAd(loader);
        loader.loadAd(1, new AdLoadCallback(this, request, likeController));
    }

    public void loadInterstitial(AdRequest request) {
        Context context = AdManager.getManager().getApplication();
        InterstitialAd interstitialAd = new InterstitialAd(context, request.getPlacementId());
        // The ad is stored before loading starts, so the entry already exists when a callback
        // fires. The failure callback removes it again.
        this.interstitialAds.put(request.getId(), interstitialAd);
        interstitialAd.loadAd(new InterstitialAd.LoadListener() {
            public void onAdLoaded() {
                Log.i(StringDecoder2.decode(new byte[0], 167), StringDecoder.resolveString(new byte[0], 214));
                // The request is marked ready before the loaded notification goes out, the same
                // order loadReward uses.
                request.markReady();
                request.notifyLoaded();
            }

            public void onAdLoadFail(String error) {
                String message = StringDecoder.resolveString(new byte[0], 186) + error;
                Log.i(StringDecoder2.decode(new byte[0], 52), message);
                // The error code passed here is empty; only the SDK's message is forwarded.
                request.notifyLoadFailed("", error);
                AdController.this.interstitialAds.remove(request.getId());
            }
        });
    }

    /**
     * Needs an activity. Without one, the request fails at once and no banner is created or
     * loaded.
     */
    public void loadBanner(AdRequest request, AdContext adContext) {
        if (adContext != null && adContext.getActivity() != null) {
            Context context = AdManager.getManager().getApplication();
            NativeBannerView bannerView = new NativeBannerView(context, request.getPlacementId());
            bannerView.loadAd(new NativeBannerView.BannerListener() {
                public void onBannerLoaded(View view) {
                    // A banner that arrives after the request was canceled or closed is reported
                    // as an error. It is never attached or stored, so releaseNativeView will find
                    // nothing for it.
                    if (request.getState() == AdRequest.STATE_CANCELED || request.getState() == AdRequest.STATE_CLOSED) {
                        request.notifyError("", "");
                    } else {
                        // The view is attached first and only then given its fixed id and stored
                        // in nativeViews, keyed by request id for the close path.
                        adContext.attachView(view, StringDecoder.resolveString(new byte[0], 199));
                        request.notifyCompleted();
                        view.setId(ResourceIds.thirdId);
                        AdController.this.nativeViews.put(request.getId(), view);
                        Log.i(StringDecoder2.decode(new byte[0], 181), StringDecoder.resolveString(new byte[0], 50));
                    }

                }

                public void onBannerLoadFail(String error) {
                    request.notifyError("", error);
                    String message = StringDecoder.resolveString(new byte[0], 219) + error;
                    Log.i(StringDecoder.resolveString(new byte[0], 27), message);
                }

                public void onBannerShow() {
                    // Showing reports completion as well, so a shown banner can report completed
                    // twice: once on load and once on show.
                    request.notifyShown();
                    request.notifyCompleted();
                    Log.i(StringDecoder.resolveString(new byte[0], 119), StringDecoder2.decode(new byte[0], 212));
                }

                public void onBannerClicked() {
                    request.notifyClicked();
                    Log.i(StringDecoder2.decode(new byte[0], 255), StringDecoder2.decode(new byte[0], 57));
                }

                public void onBannerClose() {
                    // On close, the request is notified and the stored view is released through
                    // releaseNativeView.
                    AdController.this.releaseNativeView(request);
                    Log.i(StringDecoder2.decode(new byte[0], 144), StringDecoder2.decode(new byte[0], 219));
                }
            });
        } else {
            Log.i(StringDecoder.resolveString(new byte[0], 108), StringDecoder.resolveString(new byte[0], 202));
            request.notifyError("", StringDecoder.resolveString(new byte[0], 120));
        }

    }

    /**
     * Unlike loadInterstitial, the manager and its view are stored only after a successful load,
     * so a failed load leaves no entries. addBannerToLayout attaches the stored view later.
     */
    public void loadLikeAd(AdRequest request) {
        String message = StringDecoder2.decode(new byte[0], 80) + request.getName() + StringDecoder.resolveString(new byte[0], 65) + request.getId();
        Log.i(StringDecoder.resolveString(new byte[0], 45), message);
        Context context = AdManager.getManager().getApplication();
        NativeAdManager nativeAdManager = new NativeAdManager(context, request.getPlacementId());
        nativeAdManager.loadAd(new NativeAdManager.AdLoadListener() {
            public void onAdLoaded(View view) {
                request.notifyLoaded();
                // Both maps use the same request id, so the view and its manager stay paired until
                // a failure removes both.
                AdController.this.nativeAds.put(request.getId(), nativeAdManager);
                AdController.this.bannerViews.put(request.getId(), view);
                String text = request.getName() + StringDecoder.resolveString(new byte[0], 31) + request.getId();
                Log.i(StringDecoder2.decode(new byte[0], 59), text);
            }

            public void onAdLoadFail(String error) {
                request.notifyLoadFailed("", error);
                AdController.this.nativeAds.remove(request.getId());
                AdController.this.bannerViews.remove(request.getId());
                String text = request.getName() + StringDecoder2.decode(new byte[0], 255) + error;
                Log.i(StringDecoder2.decode(new byte[0], 26), text);
            }

            public void onAdShow() {
                request.notifyCompleted();
                String text = request.getName() + StringDecoder2.decode(new byte[0], 249) + request.getId();
                Log.i(StringDecoder2.decode(new byte[0], 171), text);
            }

            public void onAdClicked(NativeAd nativeAd) {
                request.notifyClicked();
                // Only a native ad whose render type equals the string from StringDecoder and
                // whose type is 1 opens the like dialog. Any other click is only reported to the
                // request.
                if (nativeAd.getRenderType().equals(StringDecoder.resolveString(new byte[0], 24))) {
                    if (nativeAd.getType() == 1) {
                        // The manager's like data is passed as the LikeController that
                        // showLikeDialog resets when the dialog is dismissed.
                        AdController.this.showLikeDialog(nativeAd, nativeAdManager.getNativeLikeData());
                    }
                }

                String text = request.getName() + StringDecoder.resolveString(new byte[0], 13) + request.getId();
                Log.i(StringDecoder2.decode(new byte[0], 5), text);
            }

            // This path only logs. The request receives no notification here.
            public void onAdError() {
                String text = request.getName() + StringDecoder2.decode(new byte[0], 72) + request.getId();
                Log.i(StringDecoder.resolveString(new byte[0], 156), text);
            }
        });
    }

    /**
     * Follows the same store-before-load pattern as loadInterstitial, but does not mark the
     * request ready.
     */
    public void loadVideoAd(AdRequest request) {
        Context context = AdManager.getManager().getApplication();
        AdListener videoAd = new AdListener(context, request.getPlacementId());
        this.videoAds.put(request.getId(), videoAd);
        videoAd.loadAd(new AdListener.AppForegroundMonitor() {
            public void onAdLoaded() {
                Log.i(StringDecoder2.decode(new byte[0], 171), StringDecoder2.decode(new byte[0], 45));
                request.notifyLoaded();
            }

            public void onAdLoadFail(String error) {
                request.notifyLoadFailed("", error);
                String message = StringDecoder.resolveString(new byte[0], 200) + error;
                Log.i(StringDecoder.resolveString(new byte[0], 104), message);
                AdController.this.videoAds.remove(request.getId());
            }
        });
    }

    public void showVideo(AdRequest request, AdContext adContext) {
        // The video is taken out of the map before it is shown, so a second call for the same id
        // finds nothing. When no video was loaded, the method returns without notifying the
        // request at all.
        AdListener videoAd = this.videoAds.get(request.getId());
        this.videoAds.remove(request.getId());
        // Cleared for every show so that a reward from an earlier video cannot complete this one.
        this.rewardEarned = false;
        if (videoAd != null) {
            videoAd.showAd(new AdListener.AdSource() {
                public void onVideoShow() {
                    Log.i(StringDecoder2.decode(new byte[0], 53), StringDecoder2.decode(new byte[0], 102));
                    request.notifyShown();
                }

                public void onVideoStart() {
                    Log.i(StringDecoder2.decode(new byte[0], 200), StringDecoder.resolveString(new byte[0], 0));
                }

                public void onVideoPause() {
                }

                public void onVideoFinished() {
                    Log.i(StringDecoder2.decode(new byte[0], 6), StringDecoder2.decode(new byte[0], 168));
                    // The flag is set before the rewarded notification so that the later close
                    // sees the video as finished.
                    AdController.this.rewardEarned = true;
                    request.notifyRewarded();
                }

                public void onVideoError() {
                    // A playback error only logs. The outcome is still decided when the ad closes.
                    Log.i(StringDecoder2.decode(new byte[0], 175), StringDecoder.resolveString(new byte[0], 177));
                }

                public void onAdClose() {
                    Log.i(StringDecoder2.decode(new byte[0], 55), StringDecoder.resolveString(new byte[0], 71));
                    // For example, finish then close gives completed then closed, while closing
                    // before the video finishes gives error then closed. Closed is always the last
                    // notification.
                    if (AdController.this.rewardEarned) {
                        request.notifyCompleted();
                    } else {
                        request.notifyError("", StringDecoder2.decode(new byte[0], 8));
                    }

                    request.notifyClosed();
                }

                public void onAdClicked() {
                    Log.i(StringDecoder2.decode(new byte[0], 223), StringDecoder2.decode(new byte[0], 103));
                    request.notifyClicked();
                }
            });
        }

    }

    public void loadReward(AdRequest request) {
        Context context = AdManager.getManager().getApplication();
        NativeAdDialog rewardAd = new NativeAdDialog(context, request.getPlacementId());
        // A failed load removes the entry for this request id from rewardAds.
        rewardAd.loadAd(new NativeAdDialog.AdLoadListener() {
            public void onAdLoaded() {
                Log.i(StringDecoder2.decode(new byte[0], 100), StringDecoder2.decode(new byte[0], 71));
                request.markReady();
                request.notifyLoaded();
            }

            public void onAdLoadFail(String error) {
                String message = StringDecoder2.decode(new byte[0], 179) + error;
                Log.i(StringDecoder2.decode(new byte[0], 94), message);
                request.notifyLoadFailed("", error);
                AdController.this.rewardAds.remove(request.getId());
            }
        });
        // The dialog is stored after loading has been started, keyed by the request id that the
        // failure path removes.
        this.rewardAds.put(request.getId(), rewardAd);
    }

    public void showReward(AdRequest request, AdContext adContext) {
        Log.i(StringDecoder.resolveString(new byte[0], 196), StringDecoder.resolveString(new byte[0], 88));
        // The entry is removed before the activity is checked, so a missing activity discards a
        // dialog that had loaded.
        NativeAdDialog rewardAd = this.rewardAds.get(request.getId());
        this.rewardAds.remove(request.getId());
        if (adContext != null && adContext.getActivity() != null) {
            if (rewardAd != null) {
                rewardAd.showAd(adContext.getActivity(), new NativeAdDialog.AdInteractionListener() {
                    public void onAdShow() {
                        request.notifyShown();
                        Log.i(StringDecoder.resolveString(new byte[0], 251), StringDecoder2.decode(new byte[0], 188));
                    }

                    public void onAdClose() {
                        // Closing always counts as completed here, whether or not the user watched
                        // to the end, unlike showVideo.
                        request.notifyCompleted();
                        request.notifyClosed();
                        Log.i(StringDecoder2.decode(new byte[0], 190), StringDecoder.resolveString(new byte[0], 14));
                    }

                    public void onAdError() {
                        request.notifyError("", "");
                        Log.i(StringDecoder.resolveString(new byte[0], 249), StringDecoder2.decode(new byte[0], 235));
                    }

                    public void onAdClicked() {
                        request.notifyClicked();
                        Log.i(StringDecoder2.decode(new byte[0], 30), StringDecoder.resolveString(new byte[0], 74));
                    }
                });
            } else {
                // No loaded dialog for this id, so the request fails instead of showing.
                request.notifyError("", StringDecoder2.decode(new byte[0], 120));
            }

        } else {
            Log.i(StringDecoder2.decode(new byte[0], 178), StringDecoder.resolveString(new byte[0], 75));
            request.notifyError("", StringDecoder.resolveString(new byte[0], 30));
        }
    }

    /**
     * Attaches the view stored by loadLikeAd. Size and position come from the request params, and
     * the call needs an activity and a prior successful load.
     */
    public void addBannerToLayout(AdRequest request, AdContext adContext) {
        String message = StringDecoder.resolveString(new byte[0], 116) + request.getName() + StringDecoder.resolveString(new byte[0], 201) + request.getId();
        Log.i(StringDecoder2.decode(new byte[0], 236), message);
        if (adContext != null && adContext.getActivity() != null) {
            View adView = this.bannerViews.get(request.getId());
            if (adView != null) {
                // The view's tag must be a MiniVideoView or null. Any other tag type throws
                // ClassCastException here.
                MiniVideoView videoView = (MiniVideoView)adView.getTag();
                if (videoView != null) {
                    // The video is prepared and muted before the view is added to the layout.
                    videoView.prepare();
                    // 关闭声音
                    videoView.setVoiceOpen(false);
                }

                // 根据配置设置宽高和边距
                int width = FrameLayout.LayoutParams.WRAP_CONTENT;
                // Each size param overrides WRAP_CONTENT (-2) only when it is non-empty. For
                // example, "320" gives a width of 320 px and an empty value keeps wrap content. A
                // non-numeric value makes parseInt throw NumberFormatException.
                String text = request.getParam(StringDecoder.resolveString(new byte[0], 99));
                if (text.length() > 0) {
                    width = Integer.parseInt(text);
                }

                int height = FrameLayout.LayoutParams.WRAP_CONTENT;
                text = request.getParam(StringDecoder2.decode(new byte[0], 246));
                if (text.length() > 0) {
                    height = Integer.parseInt(text);
                }

                FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(width, height);
                // When their params are empty, the margins fall back to the same -2 constant as
                // the sizes, not to 0.
                int leftMargin = FrameLayout.LayoutParams.WRAP_CONTENT;
                text = request.getParam(StringDecoder.resolveString(new byte[0], 136));
                if (text.length() > 0) {
                    leftMargin = Integer.parseInt(text);
                }

                int topMargin = FrameLayout.LayoutParams.WRAP_CONTENT;
                text = request.getParam(StringDecoder2.decode(new byte[0], 132));
                if (text.length() > 0) {
                    topMargin = Integer.parseInt(text);
                }

                // The right and bottom margins are always -1. Only left and top are configurable.
                params.setMargins(leftMargin, topMargin, -1, -1);
                text = StringDecoder.resolveString(new byte[0], 252) + request.getName() + StringDecoder.resolveString(new byte[0], 67) + leftMargin + StringDecoder.resolveString(new byte[0], 246) + topMargin + StringDecoder.resolveString(new byte[0], 229) + width + StringDecoder2.decode(new byte[0], 13) + height;
                Log.i(StringDecoder.resolveString(new byte[0], 19), text);
                FrameLayout container = new FrameLayout(AdManager.getManager().getApplication());
                // The optional id-type param picks one of two fixed view ids. Any other value
                // leaves the view's id unchanged.
                String idType = DeviceInfoUtil.getMapValue(request.getParams(), StringDecoder.resolveString(new byte[0], 37));
                if (!TextUtils.isEmpty(idType)) {
                    if (StringDecoder2.decode(new byte[0], 255).equals(idType)) {
                        adView.setId(ResourceIds.secondId);
                    } else if (StringDecoder.resolveString(new byte[0], 63).equals(idType)) {
                        adView.setId(ResourceIds.firstId);
                    }
                }

                // The view is wrapped in a fresh FrameLayout, and the map entry is replaced with
                // that container, so removeBanner later detaches the container rather than the
                // inner view.
                container.addView(adView, params);
                this.bannerViews.put(request.getId(), container);
                adContext.attachView(container, StringDecoder2.decode(new byte[0], 228));
                request.notifyCompleted();
                // Audio is muted again after the view is attached.
                if (videoView != null) {
                    videoView.setVoiceOpen(false);
                }
            } else {
                String text = StringDecoder2.decode(new byte[0], 172) + request.getName() + StringDecoder.resolveString(new byte[0], 51) + request.getName() + StringDecoder.resolveString(new byte[0], 205) + request.getId();
                Log.i(StringDecoder2.decode(new byte[0], 133), text);
                // No view is stored for this id, either because loadLikeAd never succeeded or
                // because removeBanner already removed it, so the request fails.
                request.notifyError("", request.getName() + StringDecoder2.decode(new byte[0], 12));
            }

        } else {
            String text = request.getName() + StringDecoder.resolveString(new byte[0], 69);
            Log.i(StringDecoder2.decode(new byte[0], 203), text);
            request.notifyError("", StringDecoder2.decode(new byte[0], 14));
        }
    }

    /**
     * Turns a no-fill into an error notification. The context is not used.
     */
    public void reportNoFill(AdRequest request, AdContext adContext) {
        Log.i(StringDecoder.resolveString(new byte[0], 244), StringDecoder2.decode(new byte[0], 166));
        request.notifyError("", StringDecoder2.decode(new byte[0], 51));
    }

    public void showInterstitial(AdRequest request, AdContext adContext) {
        // The entry is removed before the checks. If an activity exists but nothing was loaded,
        // the request gets no notification.
        InterstitialAd interstitialAd = this.interstitialAds.get(request.getId());
        this.interstitialAds.remove(request.getId());
        if (adContext != null && adContext.getActivity() != null) {
            if (interstitialAd != null) {
                interstitialAd.showInterstitial(new InterstitialAd.InterstitialListener() {
                    public void onAdShow() {
                        Log.i(StringDecoder.resolveString(new byte[0], 83), StringDecoder2.decode(new byte[0], 120));
                        request.notifyShown();
                    }

                    public void onAdClose() {
                        Log.i(StringDecoder.resolveString(new byte[0], 106), StringDecoder.resolveString(new byte[0], 91));
                        request.notifyCompleted();
                        request.notifyClosed();
                    }

                    public void onAdError() {
                        Log.i(StringDecoder2.decode(new byte[0], 47), StringDecoder.resolveString(new byte[0], 28));
                        // An error is followed by closed, so listeners always see the interstitial
                        // end.
                        request.notifyError(StringDecoder2.decode(new byte[0], 127), StringDecoder2.decode(new byte[0], 178));
                        request.notifyClosed();
                    }

                    public void onAdClicked() {
                        Log.i(StringDecoder.resolveString(new byte[0], 144), StringDecoder.resolveString(new byte[0], 161));
                        request.notifyClicked();
                    }
                });
            }

        } else {
            Log.i(StringDecoder.resolveString(new byte[0], 138), StringDecoder.resolveString(new byte[0], 32));
            request.notifyError("", StringDecoder2.decode(new byte[0], 117));
        }
    }

    /**
     * Detaches the stored view or container from its parent and forgets it. The request is
     * notified closed even when nothing was stored.
     */
    public void removeBanner(AdRequest request) {
        String message = StringDecoder.resolveString(new byte[0], 158) + request.getName() + StringDecoder.resolveString(new byte[0], 205) + request.getId();
        Log.i(StringDecoder.resolveString(new byte[0], 25), message);
        View view = this.bannerViews.get(request.getId());
        if (view != null) {
            this.bannerViews.remove(request.getId());
            // A view that was never attached has no parent and is only dropped from the map.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
        }

        request.notifyClosed();
    }

    /**
     * The request is notified closed before the view is released. When no view is stored for the
     * id, get returns null, and that null is what releaseView receives.
     */
    public void releaseNativeView(AdRequest request) {
        Log.i(StringDecoder.resolveString(new byte[0], 80), StringDecoder2.decode(new byte[0], 12));
        request.notifyClosed();
        ViewUtils.releaseView(this.nativeViews.get(request.getId()));
        this.nativeViews.remove(request.getId());
    }

    /**
     * With no ad to show, the request is simply closed.
     */
    public void handleNoAd(AdRequest request) {
        Log.i(StringDecoder2.decode(new byte[0], 159), StringDecoder.resolveString(new byte[0], 80));
        request.notifyClosed();
    }

    /**
     * Reports loaded without marking the request ready, unlike the interstitial and reward
     * loaders.
     */
    public void reportLoaded(AdRequest request) {
        request.notifyLoaded();
    }

    /**
     * An existing dialog is reused. Otherwise a new one is built on the activity that is current
     * at click time, using the app's dialog theme.
     */
    public void showLikeDialog(NativeAd nativeAd, LikeController likeController) {
        if (this.likeDialog == null) {
            this.likeDialog = new UpdateDialog(AdManager.getManager().getCurrentActivity(), AppForegroundMonitor.dialogTheme);
        }

        // The listener is set on every call, so it always resets the LikeController passed in most
        // recently. Clearing the field makes the next click build a fresh dialog.
        this.likeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                AdController.this.likeDialog = null;
                likeController.setLoadLike(false);
                ActivityOverlayManager.getInstance().setOverlayShowing(false);
            }
        });
        // The dialog is shown before its data is set, and the overlay flag is raised only after
        // showing. Dismissal lowers the flag again.
        this.likeDialog.show();
        this.likeDialog.setData(nativeAd, likeController.getLikeDataList(), false);
        ActivityOverlayManager.getInstance().setOverlayShowing(true);
    }
}
