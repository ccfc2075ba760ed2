/*
 * Routes ad calls from the base adapter to per-format handler objects, picking the handler by
 * comparing the request's ad key with strings produced by StringDecoder or StringDecoder2. init
 * builds eight handlers that loadAD, closeAD, clearTimeOutAd and openAD then share, so init must
 * run before any of them, or the handler fields are still null. One format goes to the
 * HeadlineRouter singleton instead, and splash requests go to SplashLauncher or AdManager.
 * onBackPressed reports whether either of two singletons has marked the back press as handled.
 */
package com.quaneto;

import android.app.Activity;

import com.device.info.DeviceInfoUtil;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.BaseAdAdapter;

import app.asset.io.LogUtils;

import ad.headline.impl.AdManager;
import ad.headline.impl.AdSourceRegistry;
import ad.headline.impl.HeadlineBannerAd;
import ad.headline.impl.HeadlineDrawAd;
import ad.headline.impl.HeadlineMsgModelAd;
import ad.headline.impl.HeadlineMsgNativeAd;
import ad.headline.impl.HeadlineNativeAd;
import ad.headline.impl.HeadlinePlaqueAd;
import ad.headline.impl.HeadlinePlaqueVideoAd;
import com.quaneto.HeadlineRouter;
import ad.headline.impl.HeadlineVideoAd;
import ad.headline.impl.SplashLauncher;
import ad.common.util.text.codec.StringDecoder;
import ad.common.util.text.codec.StringDecoder2;

public class HeadlineAdapter extends BaseAdAdapter {
    /**
     * Comes from the decoder call when the class is initialised, not from a literal.
     */
    public final static String adapterName = StringDecoder2.decodeString(new byte[]{}, 206);
    /**
     * Log tag for every debug line this adapter writes through LogUtils.debugAlt.
     */
    public static String TAG = "ad-headline";

    /**
     * Per-format handlers, all null until init assigns them; each load, close, open or time-out
     * call below goes to one of these or to a singleton.
     */
    private HeadlinePlaqueAd headlinePlaque;
    private HeadlineBannerAd headlineBanner;
    private HeadlineDrawAd headlineDraw;
    private HeadlineMsgModelAd headlineMsgModel;
    private HeadlineNativeAd mHeadlineNative;
    private HeadlineMsgNativeAd mHeadlineMsgNative;
    private HeadlineVideoAd mHeadlineVideo;
    private HeadlinePlaqueVideoAd mHeadlinePlaqueVideo;

    @Override
    public String getName() {
        // Decoded on each call rather than cached in a field.
        return StringDecoder2.decodeString(new byte[]{}, 17);
    }

    @Override
    public boolean init(Activity context) {
        // Fresh handler instances replace any earlier ones, so calling init again drops the state
        // those earlier handlers held.
        mHeadlineVideo = new HeadlineVideoAd();
        mHeadlineMsgNative = new HeadlineMsgNativeAd();
        mHeadlinePlaqueVideo = new HeadlinePlaqueVideoAd();
        mHeadlineNative = new HeadlineNativeAd();
        headlineMsgModel = new HeadlineMsgModelAd();
        headlineDraw = new HeadlineDrawAd();
        headlineBanner = new HeadlineBannerAd();
        headlinePlaque = new HeadlinePlaqueAd();
        // The base class is initialised only after all handlers exist, and init always reports
        // success.
        super.init(context);
        return true;
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        // The key is dereferenced with equals, so a null ad key throws before any branch runs.
        String adKey = adRequest.getAdKey();
        LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 94) + adKey);
        if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 16))) {
            // The native handler has several entry points; loading uses only its first and second
            // ones, and keys further down the chain are reached only when no earlier comparison
            // matched.
            mHeadlineNative.loadFirst(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 54))) {
            // Known key, nothing to load
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 117))) {
            mHeadlineNative.loadSecond(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 195))) {
            headlineBanner.load(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 78))) {
            headlinePlaque.load(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 146))) {
            // This format is served by the shared HeadlineRouter singleton rather than by a field
            // created in init.
            HeadlineRouter.getInstance().load(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 253))) {
            mHeadlineMsgNative.load(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 36))) {
            headlineDraw.load(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 35))) {
            mHeadlineVideo.load(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 181))) {
            headlineMsgModel.load(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 162))) {
            // Any key that matches no branch, including the two keys that deliberately do nothing,
            // reaches the final else, which fails the request at once using its slot id.
            mHeadlinePlaqueVideo.load(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 61))) {
            // Known key, nothing to load
        } else {
            // Unknown keys fail right away
            adRequest.fail(adRequest.getSlotId(), StringDecoder2.decodeString(new byte[]{}, 73));
        }
    }

    @Override
    public void loadAdSource(AdSource adRequest) {
        // Logs the device's Android ID with the message before the source data is handed on.
        LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 230) + DeviceInfoUtil.getAndroidId());
        // Registers the source's data with the shared AdSourceRegistry; this adapter keeps no copy
        // of it.
        AdSourceRegistry.getInstance().register(adRequest.getData());
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        // Unlike loadAD there is no final else here, so a key that matches no branch is closed by
        // nothing and produces no error.
        String adKey = adRequest.getAdKey();
        LogUtils.debugAlt(TAG, StringDecoder2.decodeString(new byte[]{}, 201) + adKey + StringDecoder2.decodeString(new byte[]{}, 249) + adRequest.getRequestId());
        if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 91))) {
            // The native handler is closed through three separate variants, each chosen by its own
            // key.
            mHeadlineNative.closeSecond(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 165))) {
            mHeadlineNative.closeThird(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 51))) {
            mHeadlineNative.closeFirst(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 195))) {
            headlineBanner.close(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 78))) {
            headlinePlaque.close(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 146))) {
            HeadlineRouter.getInstance().close(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 253))) {
            mHeadlineMsgNative.close(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 36))) {
            headlineDraw.close(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 35))) {
            mHeadlineVideo.close(adRequest);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 181))) {
            headlineMsgModel.close(adRequest);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 162))) {
            mHeadlinePlaqueVideo.close(adRequest);
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        // Compares against its own set of decoded keys, and only seven handlers get a time-out
        // clear: the native and draw handlers have no branch here.
        String key = adRequest.getAdKey();
        if (key.equals(StringDecoder.resolveString(new byte[]{}, 245))) {
            headlineBanner.clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder.resolveString(new byte[]{}, 1))) {
            headlinePlaque.clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder2.decodeString(new byte[]{}, 165))) {
            HeadlineRouter.getInstance().clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder2.decodeString(new byte[]{}, 168))) {
            mHeadlineMsgNative.clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder.resolveString(new byte[]{}, 41))) {
            mHeadlineVideo.clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder2.decodeString(new byte[]{}, 26))) {
            headlineMsgModel.clearTimeOut(adRequest);
        } else if (key.equals(StringDecoder.resolveString(new byte[]{}, 140))) {
            mHeadlinePlaqueVideo.clearTimeOut(adRequest);
        }

    }

    @Override
    public void openSplash(String adKey, String adId, String className, String method) {
        // A null method string throws here, since equals is called on it.
        if (method.equals(StringDecoder.resolveString(new byte[]{}, 233))) {
            SplashLauncher.getInstance().launch(adKey, adId, className);
        } else {
            // Every method value other than the one matched above falls through to AdManager.
            AdManager.getInstance().openSplashAd(adKey, adId, className);
        }

    }

    @Override
    public void openAD(AdRequest adRequest, AdContext adContext) {
        // Opening covers fewer formats than loading: the message-native, draw and message-model
        // handlers have no branch, so those keys are ignored here without any error.
        String adKey = adRequest.getAdKey();
        LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 68) + adKey + StringDecoder.resolveString(new byte[]{}, 207) + adRequest.getRequestId());
        if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 240))) {
            // The native handler is opened through three variants, mirroring the three close
            // variants.
            mHeadlineNative.openSecond(adRequest, adContext);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 36))) {
            mHeadlineNative.openThird(adRequest, adContext);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 179))) {
            mHeadlineNative.openFirst(adRequest, adContext);
        } else if (adKey.equals(StringDecoder.resolveString(new byte[]{}, 195))) {
            headlineBanner.open(adRequest, adContext);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 78))) {
            headlinePlaque.open(adRequest, adContext);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 146))) {
            HeadlineRouter.getInstance().open(adRequest, adContext);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 35))) {
            mHeadlineVideo.open(adRequest, adContext);
        } else if (adKey.equals(StringDecoder2.decodeString(new byte[]{}, 162))) {
            mHeadlinePlaqueVideo.open(adRequest, adContext);
        }
    }


    /**
     * Intentionally empty; checking a request has no effect in this adapter.
     */
    @Override
    public void checkAD(AdRequest adRequest) {

    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both singletons' handled flags and returns true when
        // either one is set.
        return HeadlineRouter.getInstance().handled | AdManager.getInstance().handled;
    }
}
