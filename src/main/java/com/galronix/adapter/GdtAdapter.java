/*
 * Routes an ad framework's requests to one manager object per ad format. init creates six
 * managers, and loadAdSource passes the app id to GdtInitializer. loadAD, clearTimeOutAd, openAD
 * and closeAD each compare the request's ad type with resolved strings, turn the first match into
 * a local index, then switch on it to call one manager. Splash work goes through the SplashManager
 * singleton instead of a field. init must run before any routing method, or the manager fields are
 * still null.
 */
package com.galronix.adapter;

import android.app.Activity;

import adsdk.common.util.text.codec.StringDecoder;
import adsdk.common.util.text.codec.StringDecoder2;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.AdContext;
import ad.base.core.BaseAdAdapter;
import app.asset.io.LogUtils;
import ad.reward.GdtInitializer;
import ad.reward.SplashManager;
import ad.reward.BannerAdManager;
import ad.reward.ExpressAdLoader;
import ad.reward.NativeAdOverlay;
import ad.reward.NativeAdBinder;
import ad.reward.InterstitialAdManager;
import ad.reward.InterstitialAdManager2;
import ad.reward.RewardVideoManager;

public class GdtAdapter extends BaseAdAdapter {
    public static final String TAG = null;
    private static final String adapterName = null;


    private RewardVideoManager mGDTVideoAgent; //广点通激励视频代理
    private ExpressAdLoader mGDTNativeExpressAgent; //广点通原生模板代理
    private NativeAdBinder mGDTMsgNativeAgent; //广点通信息流代理
    private InterstitialAdManager2 mGDTPlaqueAgent; //广点通插屏代理
    private InterstitialAdManager mGDTPlaqueVideoAgent; //广点通插屏视频代理
    private BannerAdManager mGDTBannerAgent; //广点通Banner代理


    @Override
    public String getName() {
        // The name is built at run time by StringDecoder from an empty array and a fixed index, so
        // nothing readable is kept in this class.
        return StringDecoder.resolveString(new byte[]{}, 128);
    }

    @Override
    public boolean init(Activity act) {
        // The result of super.init is ignored; this method returns true whatever the base class
        // reports.
        super.init(act);

        // Each call to init replaces all six managers, dropping any state the previous instances
        // held. Splash needs no field because it is reached through SplashManager.getInstance().
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new ExpressAdLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new InterstitialAdManager2();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }


    //激活广告源
    @Override
    public void loadAdSource(AdSource adRequest2) {
        // Only the app id from the source is used; SDK setup is delegated entirely to
        // GdtInitializer.
        GdtInitializer.init(adRequest2.getAppId());
    }


    @Override
    public void loadAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        String message = StringDecoder2.resolveString(new byte[]{}, 162) + adType;
        // the type named last below keeps this default index; any other type matches none (-1)
        int index = 6;
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 156), message);
        // A null ad type throws here, since equals is called on it. The chain stops at the first
        // match, so if two resolved strings were equal the earlier branch would win.
        if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 242))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 139))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 45))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 10))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 178))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 71))) {
            index = 5;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 96))) {
            index = 7;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 25))) {
            index = 8;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 154))) {
            index = 9;
        } else if (!adType.equals(StringDecoder2.resolveString(new byte[]{}, 174))) {
            index = -1;
        }
        // Several indexes share a manager. 0 and 8 both go to the interstitial-video manager, 4
        // and 5 go to the feed manager, and 6 and 9 go to the reward-video manager. A type that
        // leaves index at -1 reaches default and is dropped without logging.
        switch (index) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.loadAd(adRequest);
                break;

            case 1:
                mGDTBannerAgent.refreshBanner(adRequest);
                break;

            case 2:
                mGDTPlaqueAgent.createAd(adRequest);
                break;

            case 3:
                SplashManager.getInstance().fetchSplashAd(adRequest);
                break;

            case 4:
            case 5:
                mGDTMsgNativeAgent.loadNativeAd(adRequest);
                break;

            case 6:
            case 9:
                mGDTVideoAgent.loadAd(adRequest);
                break;

            case 7:
                mGDTNativeExpressAgent.loadAd(adRequest);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both singleton flags every time. It returns true while
        // either the splash is active or the overlay is still loading.
        return SplashManager.getInstance().adActive | NativeAdOverlay.getInstance().adLoading;
    }

    @Override
    public void checkAD(AdRequest adRequest) {

    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        int index = 6;
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 187), StringDecoder.resolveString(new byte[]{}, 56));
        String adType = adRequest.getAdType();
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 184))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 66))) {
            index = 1;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 250))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 122))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 188))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 129))) {
            index = 5;
        } else if (!adType.equals(StringDecoder.resolveString(new byte[]{}, 116))) {
            index = -1;
        }
        // The index numbers here are local to this method. For example, index 1 here calls the
        // interstitial manager's loadAd, while index 1 in loadAD refreshes the banner. Each
        // method's mapping must be read on its own.
        switch (index) {
            case 0:
                mGDTBannerAgent.releaseBanner(adRequest);
                break;
            case 1:
                mGDTPlaqueAgent.loadAd(adRequest);
                break;
            case 2:
                SplashManager.getInstance().cacheAd(adRequest);
                break;
            case 3:
                mGDTMsgNativeAgent.releaseAd(adRequest);
                break;
            case 4:
                mGDTVideoAgent.showLoaded(adRequest);
                break;
            case 5:
                mGDTNativeExpressAgent.release(adRequest);
                break;
            case 6:
                mGDTPlaqueVideoAgent.closeAd(adRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public void openAD(AdRequest adRequest, AdContext adContext) {
        String adType = adRequest.getAdType();
        String message = StringDecoder2.resolveString(new byte[]{}, 134) + adType
                + StringDecoder2.resolveString(new byte[]{}, 244)
                + adRequest.getPosId();
        int index = 6;
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 60), message);
        if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 203))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 139))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 45))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 10))) {
            index = 3;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 26))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 52))) {
            index = 5;
        } else if (!adType.equals(StringDecoder2.resolveString(new byte[]{}, 2))) {
            index = -1;
        }
        // No case calls mGDTNativeExpressAgent or mGDTMsgNativeAgent, so a matched type that would
        // need those managers is shown by nothing here.
        switch (index) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.showAd(adRequest, adContext);
                break;

            case 1:
                mGDTBannerAgent.showBanner(adRequest, adContext);
                break;

            case 2:
                mGDTPlaqueAgent.showAd(adRequest, adContext);
                break;

            case 3:
                SplashManager.getInstance().showCachedAd(adRequest, adContext);
                break;

            case 4:
            case 6:
                mGDTVideoAgent.showAd(adRequest, adContext);
                break;

            default:
                break;
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        String message = StringDecoder2.resolveString(new byte[]{}, 236) + adType
                + StringDecoder.resolveString(new byte[]{}, 124) + adRequest.getPosId();
        int index = 9;
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 144), message);
        // Eleven comparisons can set an index, but only indexes 0, 2, 5, 6 and 8 have cases. Types
        // mapped to 1, 3, 4, 7, 9 or 10 are logged and otherwise ignored.
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 254))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 69))) {
            index = 7;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 251))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 139))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 45))) {
            index = 6;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 203))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 10))) {
            // This comparison routes to splash in loadAD and openAD, but here index 5 releases the
            // feed manager's ad instead.
            index = 5;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 27))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 19))) {
            index = 8;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 207))) {
            index = 10;
        } else if (!adType.equals(StringDecoder.resolveString(new byte[]{}, 50))) {
            index = -1;
        }
        switch (index) {
            case 0:
                SplashManager.getInstance().closeAndRelease(adRequest);
                break;
            case 2:
                mGDTBannerAgent.closeBanner(adRequest);
                break;
            case 5:
                mGDTMsgNativeAgent.releaseAd(adRequest);
                break;
            case 6:
                mGDTPlaqueAgent.closeAd(adRequest);
                break;
            case 8:
                mGDTPlaqueVideoAgent.closeAd(adRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public void openSplash(String appID, String posId, String deliver, String requestType) {
        // A null requestType throws here. Any value other than the one compared sends the request
        // to NativeAdOverlay.
        if (requestType.equals(StringDecoder.resolveString(new byte[]{}, 41))) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 142), StringDecoder2.resolveString(new byte[]{}, 211));
            // The arguments are passed as posId, appID, deliver, which is not the order of this
            // method's own parameters. Keep that order if the signature changes.
            SplashManager.getInstance().showSplashAd(posId, appID, deliver);
        } else {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 199), StringDecoder.resolveString(new byte[]{}, 36));
            // NativeAdOverlay takes the same three arguments in the same order as the splash path.
            // Its loading flag is the one onBackPressed checks.
            NativeAdOverlay.getInstance().loadAd(posId, appID, deliver);
        }
    }

}
