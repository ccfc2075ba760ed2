/*
 * Keeps two registries keyed by ad id, one for ad content and one for live native views, and turns
 * an ad request into a view chosen by its category and, for one category, by its open type and
 * template number. dispatchNativeAd gets content from AdManager, picks a view and passes it to
 * show. show registers the view and sets a close listener that removes the id from both
 * registries. A splash view is held in its own field rather than by id. closeNativeAD finds a view
 * by transaction id by scanning the stored content.
 */
package ad.nativead.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import ad.common.security.strings.decode.StringDecoder;
import ad.common.security.strings.decode.StringDecoder2;
import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ad.view.AdContent;
import app.ad.view.AdRequestContext;
import ads.nativead.template.view.NativeAdTemplateView;
import ads.nativead.template.view.NativeDialogAdView;
import ads.nativead.template.view.NativeTemplateAdView;
import ads.nativead.template.view.SplashNativeAdView;
import ads.nativead.template.view.TemplateNativeAdView;
import app.ad.core.nativead.view.AppForegroundMonitor;
import app.ad.nativeview.BaseNativeView;
import app.ad.nativeview.OnCloseListener;
import app.asset.io.LogUtils;

public class NativeAdManager {
    public String TAG = StringDecoder.resolveString(new byte[]{}, 152);

    /**
     * Content per ad id; putNativeData never overwrites an existing entry, so the first content
     * stored for an id stays until it is removed.
     */
    private SparseArray<AdContent> nativeDataArray = new SparseArray<>();
    /**
     * Views per ad id; unlike the content registry, a later put for the same id replaces the
     * earlier view.
     */
    private SparseArray<BaseNativeView> nativeViewArray = new SparseArray<>();

    /**
     * Only one splash view is kept; the close listener clears it only for requests whose ad id is
     * -1.
     */
    private SplashNativeAdView nativeSplashView;

    /**
     * Negative ids return null without a lookup, and an id that was never stored also yields null.
     */
    public Object getNativeDataById(int id) {
        if (id >= 0) {
            return nativeDataArray.get(id);
        }
        return null;
    }

    /**
     * A second put for an id already held is ignored, as is any negative id; data that is not an
     * AdContent throws ClassCastException at the cast.
     */
    public void putNativeData(int id, Object data) {
        if (id >= 0 && nativeDataArray.get(id) == null) {
            nativeDataArray.put(id, (AdContent) data);
        }
    }

    /**
     * Unlike the other accessors there is no negative-id check; an absent id is only logged.
     */
    public void removeNativeData(int id) {
        LogUtils.debugPlain(TAG, StringDecoder2.decode(new byte[]{}, 209));
        if (nativeDataArray.get(id) != null) {
            LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 177) + id + StringDecoder2.decode(new byte[]{}, 83) + nativeDataArray.size());
            nativeDataArray.remove(id);
            LogUtils.debugPlain(TAG, StringDecoder2.decode(new byte[]{}, 249) + nativeDataArray.size());
        } else {
            LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 22) + id);
        }
    }

    public BaseNativeView getBaseNativeViewById(int id) {
        if (id >= 0) {
            return nativeViewArray.get(id);
        }
        return null;
    }

    public void putBaseNativeView(int id, BaseNativeView bnv) {
        if (id >= 0) {
            nativeViewArray.put(id, bnv);
        }
    }

    public void removeBaseNativeView(int id) {
        if (id >= 0) {
            nativeViewArray.remove(id);
        }
    }

    /**
     * Returns true only when a view was built and shown. It returns false when createAdResult
     * yields null, when the category matches none of the three, or when no view is picked. The
     * last two cases report an error and drop the stored content for the ad id.
     */
    public boolean dispatchNativeAd(final AdRequest adRequest, AdContext adHost) {
        LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 120) + adRequest.getAdId());
        boolean isShow = true;

        AdContent adResult = AdManager.getManager().createAdResult(adRequest);

        BaseNativeView nativeView = null;
        // A null category throws NullPointerException at the first equals below.
        final String adCategory = adRequest.getAdCategory();
        Application application = AdManager.getManager().getApplication();
        // Casting null succeeds, so the null check below still runs; a result that is not an
        // AdRequestContext throws here instead.
        AdRequestContext adResponse = (AdRequestContext) adResult;
        String adPlacement = adRequest.getPlacement();

        if (adResult == null) {
            LogUtils.debugAlt(TAG,
                    StringDecoder2.decode(new byte[]{}, 58));
            return false;
        }

        if (adCategory.equals(StringDecoder2.decode(new byte[]{}, 155))) {
            nativeView = new AppForegroundMonitor(application, adResponse);
            // For this category, one request parameter is copied to another key and a second key
            // is set to a fixed value before the view is shown.
            adRequest.putParam(StringDecoder2.decode(new byte[]{}, 67), adRequest.getParam(StringDecoder2.decode(new byte[]{}, 212)));
            adRequest.putParam(StringDecoder2.decode(new byte[]{}, 109), StringDecoder.resolveString(new byte[]{}, 180));
        } else if (adCategory.equals(StringDecoder2.decode(new byte[]{}, 213))) {
            nativeView = new SplashNativeAdView(application, adResponse);
        } else if (adCategory.equals(StringDecoder2.decode(new byte[]{}, 131))) {
            // May return null for an unmatched open type, which the check below turns into an
            // error report.
            nativeView = getMsgViewByOpentype(application, adRequest, adResponse);
        } else {
            adRequest.reportError(StringDecoder2.decode(new byte[]{}, 235), StringDecoder2.decode(new byte[]{}, 28) + adPlacement);
            LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 105) + adPlacement);
            removeNativeData(adRequest.getAdId());
            return false;
        }

        if (nativeView != null) {
            show(adRequest, adHost, nativeView);
        } else {
            adRequest.reportError(StringDecoder.resolveString(new byte[]{}, 225), StringDecoder2.decode(new byte[]{}, 197));
            LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 112));
            removeNativeData(adRequest.getAdId());
            isShow = false;
        }

        return isShow;
    }

    /**
     * Dispatches a client event to the native view with the given id; event 1 is a click.
     */
    public void eventCallBack(int adId, int event, Object obj) {
        // Unknown ids give a null view, and any event code other than 1 does nothing.
        BaseNativeView nativeView = nativeViewArray.get(adId);
        switch (event) {
            case 1:
                if (nativeView != null) {
                    nativeView.onClick();
                }
                break;
        }
    }

    /**
     * 关闭广告
     */
    public boolean closeEmbeddedAd(AdRequest adRequest) {

        // The parent is looked up with the sub request's own ad id, and the view is closed only if
        // a parent is found; the method returns false on every path.
        AdRequest parentAdRequest = AdManager.getManager().findAdById(adRequest.getAdId());
        if (parentAdRequest != null) {
            parentAdRequest.removeSubRequest(adRequest);
            BaseNativeView baseNativeView = nativeViewArray.get(adRequest.getAdId());
            if (baseNativeView != null) {
                baseNativeView.closeAd();
            }
        }
        return false;
    }

    public void closeNativeAdById(int adId) {
        BaseNativeView baseNativeView = getBaseNativeViewById(adId);
        if (baseNativeView != null) {
            baseNativeView.closeAd();
        }
    }

    /**
     * Scans content in index order and closes the first match whose view is still registered, then
     * returns. A match with no view keeps the scan going. Any exception in the loop, such as a
     * null controller, is caught and logged.
     */
    public void closeNativeAD(final String transId) {
        try {
            for (int i = 0; i < nativeDataArray.size(); i++) {
                AdContent nativeAdResponse = nativeDataArray.valueAt(i);
                final AdRequest adRequest = nativeAdResponse.getAdController();
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 108), StringDecoder2.decode(new byte[]{}, 86) +
                        adRequest.getTransId());
                if (TextUtils.equals(adRequest.getTransId(), transId)) {
                    BaseNativeView nativeView = nativeViewArray.get(adRequest.getAdId());
                    if (nativeView != null) {
                        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 77), StringDecoder2.decode(new byte[]{}, 110) + adRequest.getAdId());
                        closeNativeAdById(adRequest.getAdId());
                        return;
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.debugWithThrowable(StringDecoder2.decode(new byte[]{}, 112), StringDecoder2.decode(new byte[]{}, 12), e);
        }
    }

    /**
     * Example: with the first open type, template 17 gives NativeTemplateAdView and template 3
     * gives NativeDialogAdView. Under the second open type every branch builds
     * NativeAdTemplateView, whatever the template number. An unmatched open type returns null, and
     * a null open type throws NullPointerException.
     */
    private BaseNativeView getMsgViewByOpentype(Context context, AdRequest adRequest, AdRequestContext adResponse) {
        BaseNativeView nativeView = null;
        String opentype = adRequest.getOpenType();
        int nativeTemplateType = adRequest.getTemplateType();
        if (opentype.equals(StringDecoder2.decode(new byte[]{}, 34))) {
            switch (nativeTemplateType) {
                case 16:
                case 17:
                case 18:
                    nativeView = new NativeTemplateAdView(context, adResponse);
                    break;
                default:
                    nativeView = new NativeDialogAdView(context, adResponse);
            }
        } else if (opentype.equals(StringDecoder2.decode(new byte[]{}, 122))) {
            if (nativeTemplateType == 5) {
                nativeView = new NativeAdTemplateView(context, adResponse);
            } else {
                if (nativeTemplateType > 5 && nativeTemplateType < 9) {
                    nativeView = new NativeAdTemplateView(context, adResponse);
                } else {
                    nativeView = new NativeAdTemplateView(context, adResponse);
                }

            }
        } else if (opentype.equals(StringDecoder2.decode(new byte[]{}, 143))) {
            nativeView = new NativeAdTemplateView(context, adResponse);
        } else if (opentype.equals(StringDecoder.resolveString(new byte[]{}, 125))) {
            nativeView = new NativeAdTemplateView(context, adResponse);
        }

        return nativeView;
    }

    /**
     * Any Throwable, including a failed cast of the data, is printed and the method returns false;
     * the content is not added to the content registry here.
     */
    public boolean openEmbeddedAd(AdContent adData, AdContext adHost) {
        try {
            AdRequest adRequest = adData.getAdController();
            AdRequestContext adContext = (AdRequestContext) adData;
            BaseNativeView adTemplateView = new TemplateNativeAdView(
                    AdManager.getManager().getApplication(),
                    adContext);
            show(adRequest, adHost, adTemplateView);

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The listener captures adRequest, so cleanup at close time uses that request's ad id. Because
     * putBaseNativeView ignores negative ids, a request with id -1 is never registered, and on
     * close only the splash field is cleared.
     */
    private void show(final AdRequest adRequest, AdContext adHost,
                      BaseNativeView adView) {
        adView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                if (adRequest.getAdId() != -1) {
                    removeBaseNativeView(adRequest.getAdId());
                    removeNativeData(adRequest.getAdId());
                } else {
                    nativeSplashView = null;
                }
            }
        });

        // Replaces any view already registered under this id without closing it.
        putBaseNativeView(adRequest.getAdId(), adView);

        // A null host is replaced by one built from the request.
        if (adHost != null) {
            adView.showAd(adHost);
        } else {
            adView.showAd(AdManager.getManager().createAdHost(adRequest));
        }
    }

    public void showNatSplash(AdContent adData) {
        // The previous splash is closed before the field is overwritten, so at most one splash
        // view is tracked.
        if (nativeSplashView != null) {
            nativeSplashView.closeAd();
        }
        AdRequest adRequest = adData.getAdController();
        nativeSplashView = new SplashNativeAdView(
                AdManager.getManager().getApplication(),
                (AdRequestContext) adData);
        // Always uses a fresh host from the request, unlike dispatchNativeAd, which can use a host
        // passed in.
        show(adRequest, AdManager.getManager().createAdHost(adRequest),
                nativeSplashView);
    }
}
