/*
 * Loads, shows and closes full-screen interstitial ads from the com.qq.e SDK, keeping each loaded
 * ad in a map keyed by the request's ad id. loadAd builds the ad against the current activity,
 * configures its video and starts loading. The SDK listener then turns load, error, exposure,
 * click, close and reward events into calls on the same AdRequest. showAd takes the stored ad out
 * of the map and displays it, so it depends on an earlier load having stored an entry for that id.
 * A per-id opened flag, set when the ad opens, decides whether closing reports a dismiss; win and
 * loss reports go through the inherited reportWin and reportLoss with the shared map.
 */
package ad.reward;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.intent.IntentKeys.StringDecoder;
import app.intent.IntentKeys.StringDecoder2;

/**
 * State is shared through two maps keyed by ad id: openedFlags, which reads false for ids with no
 * entry, and ads, which holds an ad from loadAd until showAd or a no-ad error removes it.
 */
public class InterstitialAdManager extends AdWinLossReporter {
    // whether the ad for a given id has been opened
    public final SparseBooleanArray openedFlags = new SparseBooleanArray();
    // loaded ads keyed by ad id
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();

    /**
     * Empty: no work happens on this hook.
     */
    public void onAdRequest(AdRequest request) {
    }

    /**
     * 直接展示
     */
    public void showAd(final AdRequest request, AdContext context) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 138), StringDecoder.resolveString(new byte[]{}, 32));
        // The lookup needs an earlier loadAd for the same ad id. With no entry, or no context or
        // activity to show in, the request is reported as failed instead.
        UnifiedInterstitialAD ad = ads.get(request.getAdId());
        if (ad == null || context == null || context.getActivity() == null) {
            //没有广告
            request.reportFailure(StringDecoder.resolveString(new byte[]{}, 80), StringDecoder2.resolveString(new byte[]{}, 172));
        } else {
            // The win is reported before the ad is shown, while the entry is still in the map
            // passed to reportWin.
            reportWin(ads, request);
            ad.showFullScreenAD(context.getActivity());
        }
        // The entry is removed in both branches, so an ad id can be shown at most once per load,
        // and a later showAd without a new load fails. onADClosed then finds no entry for this id.
        ads.remove(request.getAdId());
    }

    public final void configureVideo(UnifiedInterstitialAD videoAd) {
        // Video ads autoplay muted with a cover image and a progress bar, and no detail page. The
        // autoplay policy value 1 is passed to the SDK as is.
        videoAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        // Limits accepted video length to between 5 and 60, in the SDK's duration unit.
        videoAd.setMinVideoDuration(5);
        videoAd.setMaxVideoDuration(60);
    }


    /**
     * 关闭
     */
    public void closeAd(AdRequest request) {
        // Closing only reports a loss for this request through the shared map. The ad object
        // itself is not closed or destroyed here.
        reportLoss(ads, request);
    }

    /**
     * 加载
     */
    public void loadAd(final AdRequest request) {
        LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 209), StringDecoder2.resolveString(new byte[]{}, 53) + request.getPosId() + (AdManager.getManager().getCurrentActivity() == null));
        // The ad is bound to whichever activity AdManager reports as current. A missing or
        // finishing activity makes the load return silently, with no error sent to the request.
        final Activity activity = AdManager.getManager().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, so the destroyed check is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        UnifiedInterstitialAD videoAd = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            // Marks the ad as loaded but not yet opened, then reports readiness. Non-bidding
            // requests report loaded at once. Bidding requests first install a callback that
            // reports loaded on success or a loss on failure, then submit the ad's eCPM through
            // showWithEcpm. An eCPM of -1, or no stored ad, ends in notifyError with an empty
            // code.
            private void handleLoaded() {
                openedFlags.put(request.getAdId(), false);
                LiteAbstractAD ad = ads.get(request.getAdId());
                if (request.isBidding()) {
                    if (ad == null) {
                        request.notifyError("", StringDecoder.resolveString(new byte[]{}, 172));
                    } else {
                        final int ecpm = ad.getECPM();
                        //竞价广告有个特殊处理的地方
                        request.setCallback(new AdRequest.AdRequestCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 235), StringDecoder.resolveString(new byte[]{}, 68));
                                request.reportLoaded();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 210), StringDecoder2.resolveString(new byte[]{}, 159));
                                reportLoss(ads, request);
                            }
                        });
                        if (ecpm != -1) {
                            request.showWithEcpm(ecpm);
                        } else {
                            request.notifyError("", StringDecoder.resolveString(new byte[]{}, 245));
                        }
                    }
                } else {
                    request.reportLoaded();
                }
            }

            @Override
            public void onADReceive() {
                // onReceive is always forwarded. The extra-info value is copied into the request
                // only when the stored ad exists and the value is a non-empty string.
                request.onReceive();
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 60))))
                    request.putExtra(StringDecoder2.resolveString(new byte[]{}, 252), (String) ad.getExtraInfo().get(StringDecoder2.resolveString(new byte[]{}, 180)));
                // For ad pattern type 2, readiness is signalled later from onVideoCached. Any
                // other type with a stored ad is reported ready as soon as it is received; with no
                // stored ad, nothing is signalled here.
                if (ad != null && ad.getAdPatternType() != 2)
                    handleLoaded();
            }

            @Override
            public void onVideoCached() {
                // handleLoaded runs here regardless of pattern type.
                handleLoaded();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 233), StringDecoder.resolveString(new byte[]{}, 18) + adError.getErrorCode() + StringDecoder.resolveString(new byte[]{}, 5) + adError.getErrorMsg());

                // The numeric error code is sent as its decimal string. The entry is then dropped,
                // so a later showAd for this id fails.
                request.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                ads.remove(request.getAdId());
            }

            @Override
            public void onADOpened() {

                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 140), StringDecoder2.resolveString(new byte[]{}, 45) + request.getAdId());
                // Recording the open lets onADClosed tell a shown-and-closed ad apart from one
                // closed without an open.
                openedFlags.put(request.getAdId(), true);
            }

            @Override
            public void onADExposure() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 80), StringDecoder.resolveString(new byte[]{}, 7) + request.getAdId());
                // Exposure and click are forwarded straight to this request.
                request.onExposure();
            }

            @Override
            public void onADClicked() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 210), StringDecoder2.resolveString(new byte[]{}, 84) + request.getAdId());
                request.onClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 78), StringDecoder2.resolveString(new byte[]{}, 175));
                // A dismiss is reported only if onADOpened fired for this id. The flag is then
                // deleted, so a later load starts from the default false, and onClosed is sent in
                // either case.
                if (openedFlags.get(request.getAdId())) {
                    request.reportDismiss();
                }
                openedFlags.delete(request.getAdId());
                request.onClosed();
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                // The ad is closed and destroyed only if its entry is still in the map; after
                // showAd has removed it, this branch is skipped.
                if (ad != null) {
                    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 229), StringDecoder2.resolveString(new byte[]{}, 152));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render success and failure are only logged and change no request state.
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 100), StringDecoder.resolveString(new byte[]{}, 240) + request.getAdId());
            }

            @Override
            public void onRenderFail() {
                //广告渲染失败
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 121), StringDecoder2.resolveString(new byte[]{}, 119) + request.getAdId());
            }
        });
        // Video options are applied before loadFullScreenAD starts the load.
        configureVideo(videoAd);

        videoAd.loadFullScreenAD();
        // Media events are only logged. Load state is driven by onADReceive and onVideoCached
        // instead.
        videoAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 191), StringDecoder2.resolveString(new byte[]{}, 37));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 199), StringDecoder.resolveString(new byte[]{}, 231));
            }

            @Override
            public void onVideoReady(long l) {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 183), StringDecoder.resolveString(new byte[]{}, 136) + l);
            }

            @Override
            public void onVideoStart() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 84), StringDecoder.resolveString(new byte[]{}, 137));
            }

            @Override
            public void onVideoPause() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 138), StringDecoder2.resolveString(new byte[]{}, 235));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 86), StringDecoder.resolveString(new byte[]{}, 57));
            }

            @Override
            public void onVideoError(AdError adError) {
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 232), StringDecoder2.resolveString(new byte[]{}, 211) + adError.getErrorCode() + StringDecoder2.resolveString(new byte[]{}, 207) + adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 122), StringDecoder2.resolveString(new byte[]{}, 173));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 240), StringDecoder2.resolveString(new byte[]{}, 140));
            }
        });
        // The ad is stored under the request's ad id after loading has started. Any earlier ad
        // under the same id is replaced.
        ads.put(request.getAdId(), videoAd);
        videoAd.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 209), StringDecoder2.resolveString(new byte[]{}, 249) + map.get(StringDecoder.resolveString(new byte[]{}, 44)));
                // Each reward event notifies the request with a fixed amount of 1, whatever the
                // map holds.
                request.notifyReward(1);
            }
        });
    }
}
