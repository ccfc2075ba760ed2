/*
 * Manages interstitial ads keyed by each request's ad id. createAd builds an ad on the current
 * activity, configures its video settings, starts loading and stores it in ads. SDK callbacks then
 * relay receive, no-fill, exposure, click, render and close events to the request. openStates
 * tracks whether a rendered ad was opened, so a close is reported only after an open. showAd looks
 * up the stored ad, reports a win through the parent class and shows it, or fails the request.
 * Entries leave ads on no-fill, on close and on a failed show.
 */
package ad.reward;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import app.asset.io.LogUtils;
import app.settings2.AppConfig;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdManager2 extends AdWinLossReporter {

    /**
     * Loaded ads keyed by AdRequest.getAdId(), also passed to the parent's reportWin and
     * reportLoss. A later put under the same id overwrites the earlier entry.
     */
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per ad id this is false after a successful render and true once the ad opens. onADClosed
     * reads it and removes it, and a missing entry counts as not opened.
     */
    public final SparseArray<Boolean> openStates = new SparseArray<>();

    /**
     * This acts only in debug mode and when an ad is stored for the id. It does not remove the
     * entry itself; onADClosed does that cleanup.
     */
    public void closeAd(AdRequest request) {
        if (AppConfig.getInstance().isDebug() && ads.get(request.getAdId()) != null) {
            ads.get(request.getAdId()).close();
        }
    }

    public void createAd(final AdRequest request) {
        LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 160), StringDecoder.resolveString(new byte[]{}, 198) + request.getPosId() + (AdManager.getManager().getCurrentActivity() == null));

        Activity activity = AdManager.getManager().getCurrentActivity();
        // The ad is constructed against an activity, so with no live activity the method returns
        // without reporting anything to the request.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, so the check is version-guarded and older devices
        // rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        final UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 58), StringDecoder2.resolveString(new byte[]{}, 248) + request.getAdId());
                request.reportReceive();
            }

            @Override
            public void onVideoCached() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 102), StringDecoder.resolveString(new byte[]{}, 209));
            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill the stored ad is dropped first, then the failure is reported with the
                // numeric error code converted to a string.
                ads.remove(request.getAdId());
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 167), StringDecoder.resolveString(new byte[]{}, 185) + adError.getErrorCode() + StringDecoder.resolveString(new byte[]{}, 155) + adError.getErrorMsg());
                request.reportFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 174), StringDecoder.resolveString(new byte[]{}, 181) + request.getAdId());
                openStates.put(request.getAdId(),true);
            }

            @Override
            public void onADExposure() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 197), StringDecoder.resolveString(new byte[]{}, 155) + request.getAdId());
                request.reportExposure();
            }

            @Override
            public void onADClicked() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 249), StringDecoder.resolveString(new byte[]{}, 41) + request.getAdId());
                request.reportClick();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 166), StringDecoder.resolveString(new byte[]{}, 239));
                // The close is reported only when openStates holds true, meaning onADOpened ran
                // after the render. The null check avoids unboxing a missing entry. markAdClosed
                // below runs either way.
                if (openStates.get(request.getAdId())!=null && openStates.get(request.getAdId())){
                    openStates.remove(request.getAdId());
                    request.reportAdClose();
                }
                request.markAdClosed();
                // The stored ad is closed, destroyed and removed, so a later showAd for this id
                // fails instead of reusing it.
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (ad != null) {
                    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 143), StringDecoder2.resolveString(new byte[]{}, 59));
                    ad.close();
                    ad.destroy();
                    ads.remove(request.getAdId());
                }
            }

            @Override
            public void onRenderSuccess() {
                LiteAbstractAD ad = ads.get(request.getAdId());
                // A value from the SDK's extra info is copied into the request's extras only when
                // the checked entry is a non-empty string.
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 82)))) {
                    String extra = (String) ad.getExtraInfo().get(StringDecoder2.resolveString(new byte[]{}, 12));
                    request.putExtra(StringDecoder.resolveString(new byte[]{}, 52), extra);
                }

                // On the bidding path a missing ad fails the request at once. Otherwise the eCPM
                // is read, then requestPrice registers callbacks: onSuccess reports success and
                // onFail reports a loss through the parent. An eCPM of -1 fails the request and
                // returns. Any other value, e.g. 350, goes to reportPrice(350).
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportFail("", StringDecoder.resolveString(new byte[]{}, 205));
                        return;
                    }
                    int eCPM = ad.getECPM();
                    request.requestPrice(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 81), StringDecoder2.resolveString(new byte[]{}, 63));
                            request.reportSuccess();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 45), StringDecoder2.resolveString(new byte[]{}, 220));
                            reportLoss(ads, request);
                        }
                    });
                    if (eCPM == -1) {
                        request.reportFail("", StringDecoder.resolveString(new byte[]{}, 218));
                        return;
                    }else {
                        request.reportPrice(eCPM);
                    }
                } else {
                    request.reportSuccess();
                }
                // This is reached only for a non-bidding render or a priced bid, never after the
                // early returns. It marks the ad as rendered but not yet opened, and onADOpened
                // later flips it to true.
                openStates.put(request.getAdId(),false);
            }

            @Override
            public void onRenderFail() {
            }
        });
        // Configuration happens before loadAD so the video settings and media listener are in
        // place. The ad is stored after loadAD is called, and callbacks that look it up find it
        // only once this put has run.
        configureAd(ad);
        ad.loadAD();
        ads.put(request.getAdId(), ad);
    }

    public final void configureAd(UnifiedInterstitialAD ad) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 200), StringDecoder.resolveString(new byte[]{}, 153));

        // This uses the default video option with a maximum video duration of 10. The media
        // listener below only logs through debugAlt.
        ad.setVideoOption(new VideoOption.Builder().build());
        ad.setMaxVideoDuration(10);
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 58), StringDecoder2.resolveString(new byte[]{}, 25));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 192), StringDecoder2.resolveString(new byte[]{}, 35));
            }

            @Override
            public void onVideoReady(long l) {
                String text = StringDecoder.resolveString(new byte[]{}, 229) + l;
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 171), text);
            }

            @Override
            public void onVideoStart() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 158), StringDecoder2.resolveString(new byte[]{}, 251));
            }

            @Override
            public void onVideoPause() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 253), StringDecoder2.resolveString(new byte[]{}, 89));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 158), StringDecoder.resolveString(new byte[]{}, 112));
            }

            @Override
            public void onVideoError(AdError adError) {
                String text = StringDecoder2.resolveString(new byte[]{}, 173) + adError.getErrorCode() + StringDecoder2.resolveString(new byte[]{}, 99) + adError.getErrorMsg();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 123), text);
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 25), StringDecoder2.resolveString(new byte[]{}, 179));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 226), StringDecoder.resolveString(new byte[]{}, 131));
            }
        });
    }

    /**
     * This does not load anything; it reports a loss for the request through the parent class.
     * Loading is done by createAd.
     */
    public void loadAd(AdRequest request) {
        reportLoss(ads, request);
    }

    public void showAd(AdRequest request, AdContext context) {
        UnifiedInterstitialAD interstitialAD = ads.get(request.getAdId());
        // Showing needs a stored ad and a context that supplies an activity. On success reportWin
        // runs before show. Otherwise the request fails and the id's entry is removed, though it
        // may already be absent.
        if (interstitialAD != null && context != null && context.getActivity() != null) {
            reportWin(ads, request);
            interstitialAD.show(context.getActivity());
        }else {
            request.fail("", StringDecoder2.resolveString(new byte[]{}, 64));
            ads.remove(request.getAdId());
        }
    }

}
