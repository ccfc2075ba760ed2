/*
 * Routes ad requests of several types to an AdController. init creates the controller, and loadAD,
 * openAD and closeAD each compare the request's ad type against decoded strings in order, turn the
 * first match into a branch index, and switch on that index to call one controller method. In
 * loadAD and openAD, a matched type with no controller method, or a type with no match at all, is
 * reported back through the request's own error callback with an empty code and a decoded message;
 * closeAD drops such cases silently. The controller sits in one field, so init must run before any
 * other call, and onDestroy hands teardown to the controller before the base class.
 */
package com.ads.adapter;

import android.app.Activity;
import android.util.Log;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.BaseAdAdapter;
import ad.common.text.codec.strings.StringDecoder;
import ad.common.text.codec.strings.StringDecoder2;
import ad.reward.AdController;
import app.asset.io.LogUtils;

public class AdAdapter extends BaseAdAdapter {
    /**
     * Created in init; every load, open, close and destroy call dereferences it, so calling any of
     * them before init throws NullPointerException.
     */
    private AdController delegate;
    /**
     * Tag shared by the Log.i and LogUtils.debug output of this adapter.
     */
    private String logTag = StringDecoder2.decode(new byte[]{ }, 242);

    @Override
    public String getName() {
        return StringDecoder2.decode(new byte[]{ }, 234);
    }

    @Override
    public boolean init(Activity ctx) {
        // The controller is built before super.init runs, and init reports success
        // unconditionally.
        delegate = new AdController();
        super.init(ctx);
        return true;
    }

    @Override
    public void loadAD(AdRequest adReq) {
        // The type is not null-checked, and equals is called on it below, so a null type throws at
        // the first comparison rather than reaching the error path.
        String adType = adReq.getAdType();
        Log.i(logTag, StringDecoder.resolveString(new byte[]{ }, 212) + adType);

        // Map the ad type to a branch index; unmatched types end up as -1
        int index = 4;
        // The if-else chain stops at the first matching string, so when two decoded strings are
        // equal only the earlier branch can ever be taken.
        if (adType.equals(StringDecoder2.decode(new byte[]{ }, 35))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 17))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 246))) {
            index = 2;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 119))) {
            index = 3;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 210))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 254))) {
            index = 5;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 107))) {
            index = 6;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 243))) {
            index = 7;
        } else {
            index = -1;
        }

        // Assigned only by the branches that break; every branch that calls the controller
        // returns, so it never reaches the error callback below.
        String errMsg;
        switch (index) {
            case 0:
                delegate.loadSplash(adReq);
                return;
            case 1:
                delegate.loadReward(adReq);
                return;
            case 2:
                errMsg = StringDecoder2.decode(new byte[]{ }, 224);
                break;
            case 3:
                delegate.reportLoaded(adReq);
                return;
            // Indices 4 and 7 share one branch: both log a debug line and then load through
            // loadLikeAd.
            case 4:
            case 7:
                LogUtils.debug(logTag, StringDecoder2.decode(new byte[]{ }, 34));
                delegate.loadLikeAd(adReq);
                return;
            case 5:
                delegate.loadVideoAd(adReq);
                return;
            case 6:
                delegate.loadInterstitial(adReq);
                return;
            default:
                errMsg = StringDecoder.resolveString(new byte[]{ }, 94);
                break;
        }

        // Reached for index 2 and for unmatched types, telling the request of the failure with an
        // empty code and the message chosen in the switch.
        adReq.onLoadError("", errMsg);
    }

    @Override
    public void openAD(AdRequest adReq, AdContext contextListener) {
        String adType = adReq.getAdType();
        // Logs the ad type and the request's ad id, joined by a decoded separator.
        Log.i(logTag, StringDecoder2.decode(new byte[]{ }, 193) + adType + StringDecoder2.decode(new byte[]{ }, 72) + adReq.getAdId());

        // Map the ad type to a branch index; unmatched types end up as -1
        int index = 5;
        if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 224))) {
            index = 0;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 59))) {
            index = 1;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 249))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 168))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 209))) {
            index = 4;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 224))) {
            index = 5;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 130))) {
            index = 6;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 85))) {
            index = 7;
        } else {
            index = -1;
        }

        String errMsg;
        // Same shape as loadAD: controller branches return, while index 2 and unmatched types fall
        // through to onOpenError; the listener is passed on to every controller call.
        switch (index) {
            case 0:
                delegate.loadBanner(adReq, contextListener);
                return;
            case 1:
                delegate.showReward(adReq, contextListener);
                return;
            case 2:
                errMsg = StringDecoder2.decode(new byte[]{ }, 137);
                break;
            case 3:
                delegate.reportNoFill(adReq, contextListener);
                return;
            case 4:
            // Indices 4 and 7 both add a banner to the layout.
            case 7:
                delegate.addBannerToLayout(adReq, contextListener);
                return;
            case 5:
                delegate.showVideo(adReq, contextListener);
                return;
            case 6:
                delegate.showInterstitial(adReq, contextListener);
                return;
            default:
                errMsg = StringDecoder2.decode(new byte[]{ }, 189);
                break;
        }

        adReq.onOpenError("", errMsg);
    }

    @Override
    public void closeAD(AdRequest adReq) {
        String adType = adReq.getAdType();

        // Map the ad type to a branch index; unmatched types end up as -1
        int index = 6;
        if (adType.equals(StringDecoder2.decode(new byte[]{ }, 225))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 120))) {
            index = 5;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 133))) {
            index = 0;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 130))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 133))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 122))) {
            index = 7;
        } else if (adType.equals(StringDecoder2.decode(new byte[]{ }, 248))) {
            index = 6;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{ }, 104))) {
            index = 3;
        } else {
            index = -1;
        }

        // Only indices 1 to 4 have a branch; for 0, 5, 6, 7 and unmatched types nothing happens
        // and no error is reported.
        switch (index) {
            case 1:
                delegate.removeBanner(adReq);
                break;

            case 2:
            // Indices 2 and 3 share the handleNoAd call.
            case 3:
                delegate.handleNoAd(adReq);
                break;

            case 4:
                delegate.releaseNativeView(adReq);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String splashID, String appIcon, String appName, String permiss) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before the base class, the reverse of init, where it is
        // created before super.init.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void checkAD(AdRequest adReq) {

    }

    @Override
    public void clearTimeOutAd(AdRequest adReq) {

    }

    @Override
    public void loadAdSource(AdSource adReq) {

    }
}
