/*
 * Loads, shows and tears down banner ads for ad requests, keeping each banner view and its white
 * container in two SparseArrays keyed by the request id. For a bidding request, loadBanner runs
 * first (for example from refreshBanner), and the receive callback hands the banner's eCPM to the
 * request. showBanner then reports the win and mounts the already loaded view. A non-bidding
 * request loads its banner inside showBanner. closeBanner, which is also reached from the SDK's
 * close callback, detaches and destroys both entries and releases the request.
 */
package ad.reward;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.common.text.StringDecoder;
import app.common.text.StringDecoder2;
import app.core.user.AppConfig;
import app.res.ViewIds;
import app.ui.feedback.DensityUtil;
import app.ui.feedback.ViewUtils;

public class BannerAdManager extends AdWinLossReporter {
    public final SparseArray<FrameLayout> layouts = new SparseArray<>();
    public final SparseArray<UnifiedBannerView> banners = new SparseArray<>();
    /**
     * Holds only the most recently created banner view, and the receive callback reads it through
     * getBannerView. Views for specific requests are looked up in banners.
     */
    public UnifiedBannerView bannerView;

    /**
     * Static accessors that the anonymous listener in loadBanner uses to reach this manager's
     * banner state.
     */
    public static SparseArray getBanners(BannerAdManager manager) {
        return manager.banners;
    }

    public static UnifiedBannerView getBannerView(BannerAdManager manager) {
        return manager.bannerView;
    }

    /**
     * Creates a new banner view on the current activity for the request's placement id, starts
     * loading it, and keys it under the request id so that bidding lookups, showBanner and
     * closeBanner can find it.
     */
    public final void loadBanner(final AdRequest request) {
        bannerView = new UnifiedBannerView(AdManager.getManager().getCurrentActivity(),
                request.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 191), StringDecoder2.resolveString(new byte[]{}, 250));
                // Copies one entry of the banner's extra info into the request, but only when the
                // view, its extra-info map and the entry are all present and the entry is
                // non-empty.
                if (getBannerView(BannerAdManager.this) != null && getBannerView(BannerAdManager.this).getExtraInfo() != null
                        && !TextUtils.isEmpty((String) getBannerView(BannerAdManager.this).getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 130)))) {
                    request.putInfo(StringDecoder2.resolveString(new byte[]{}, 184), (String) getBannerView(BannerAdManager.this).getExtraInfo()
                            .get(StringDecoder.resolveString(new byte[]{}, 140)));
                }

                if (request.isBidding()) {
                    // A bidding request needs its view registered in banners. If it is missing,
                    // the request gets an error and no eCPM.
                    UnifiedBannerView banner = (UnifiedBannerView) getBanners(BannerAdManager.this).get(request.getId());
                    if (banner == null) {
                        request.reportError("", StringDecoder2.resolveString(new byte[]{}, 143));
                        return;
                    }

                    // Registers what happens once the bid is settled: success loads the ad through
                    // the request, and failure reports a loss for this request against the stored
                    // banners.
                    request.setCallback(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 28), StringDecoder2.resolveString(new byte[]{}, 211));
                            request.loadAd();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 204), StringDecoder.resolveString(new byte[]{}, 164));
                            reportLoss(getBanners(BannerAdManager.this), request);
                        }
                    });
                    // An eCPM of -1 is treated as no usable price and reported as an error instead
                    // of being passed to setEcpm.
                    if (banner.getECPM() == -1) {
                        request.reportError("", StringDecoder2.resolveString(new byte[]{}, 107));
                        return;
                    }
                    request.setEcpm(banner.getECPM());
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A non-bidding request reports a failure and a bidding request reports an error,
                // each with the SDK error code as a string and its message.
                if (!request.isBidding()) {
                    String ts = StringDecoder.resolveString(new byte[]{}, 206) + adError.getErrorCode()
                            + StringDecoder2.resolveString(new byte[]{}, 159) + adError.getErrorMsg();
                    LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 156), ts);
                    request.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String ts = StringDecoder2.resolveString(new byte[]{}, 9) + request.getSlotId() + adError.getErrorCode()
                            + StringDecoder.resolveString(new byte[]{}, 93) + adError.getErrorMsg();
                    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 15), ts);
                    request.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 100), StringDecoder.resolveString(new byte[]{}, 164));
                request.markClicked();
            }

            @Override
            public void onADExposure() {
                LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 26), StringDecoder.resolveString(new byte[]{}, 211));
                request.markExposed();
                request.notifyExposure();
            }

            @Override
            public void onADClosed() {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 64), StringDecoder2.resolveString(new byte[]{}, 28));
                // Closing from the SDK side runs the same teardown as an explicit closeBanner
                // call.
                closeBanner(request);
            }

            @Override
            public void onADLeftApplication() {
            }
        });

        bannerView.loadAD();
        banners.put(request.getId(), bannerView);
    }

    public void showBanner(final AdRequest request, AdContext context) {
        // Without an activity there is nothing to size or attach to, so the request is failed and
        // no view is created.
        if (context == null || context.getActivity() == null) {
            request.reportFailure("", StringDecoder.resolveString(new byte[]{}, 30));
            LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 182), StringDecoder.resolveString(new byte[]{}, 4));
            return;
        }
        if (!request.isBidding()) {
            loadBanner(request);
        } else {
            // For bidding, the view was already loaded by an earlier loadBanner call, so only the
            // win is reported here.
            reportWin(banners, request);
        }

        FrameLayout.LayoutParams adParams = createLayoutParams(context.getActivity());

        final FrameLayout layout = new FrameLayout(context.getActivity());
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setId(ViewIds.BANNER_CONTAINER);
        // The banner is centred inside a white container that is a full-width strip 50 dp tall,
        // anchored to the bottom centre of the host container.
        layout.addView(banners.get(request.getId()), adParams);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0f));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(layoutParams);
        context.addToContainer(layout, StringDecoder.resolveString(new byte[]{}, 132));

        // Keeps the container so that closeBanner can detach it later.
        layouts.put(request.getId(), layout);
    }

    /**
     * Sizes the banner from the display width. For example, a width of 1080 gives 540 by
     * round(84.375) = 84 when the orientation setting is 0. Any other orientation gives 1080 by
     * round(168.75) = 169.
     */
    public final FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point surface = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(surface);
        final int w;
        FrameLayout.LayoutParams adParams;
        // Banner keeps a 6.4:1 aspect ratio; half screen width in this mode
        if (AppConfig.getInstance().getScreenOrientation() == 0) {
            w = surface.x / 2;
            adParams = new FrameLayout.LayoutParams(w, Math.round(surface.x / 6.4f / 2f));
        } else {
            w = surface.x;
            adParams = new FrameLayout.LayoutParams(w, Math.round(w / 6.4f));
        }
        adParams.gravity = Gravity.CENTER;
        return adParams;
    }

    public void closeBanner(AdRequest request) {
        // Detaches the container before destroying the view. Each step is keyed by request id, and
        // a missing banner is skipped instead of destroyed.
        ViewUtils.detach(layouts.get(request.getId()));
        layouts.remove(request.getId());
        if (banners.get(request.getId()) != null) {
            banners.get(request.getId()).destroy();
        }
        banners.remove(request.getId());
        request.release();
    }

    /**
     * Releasing only reports a bidding loss for this request. It does not remove the view or the
     * container.
     */
    public void releaseBanner(AdRequest request) {
        reportLoss(banners, request);
    }

    public void refreshBanner(AdRequest request) {
        // Bidding requests build and load a fresh banner view here, while other requests leave
        // reloading to the request itself.
        if (request.isBidding()) {
            loadBanner(request);
        } else {
            request.loadAd();
        }
    }
}
