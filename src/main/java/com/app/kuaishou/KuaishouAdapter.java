/*
 * Routes ad requests to one of seven agent objects by comparing the request's ad type with strings
 * from StringDecoder and StringDecoder2. init must run first, since it creates the agents that
 * loadAD, openAD, clearTimeOutAd and closeAD dereference. Each routing method turns the type into
 * a local index with an if-else chain, then switches on it. The index numbering is private to each
 * method, so one type can map to different numbers in different methods.
 */
package com.app.kuaishou;

import android.app.Activity;

import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import ad.base.core.AdSource;
import ad.base.core.AdRequest;
import ad.base.core.AdContext;
import ad.base.core.BaseAdAdapter;
import ad.base.core.AdManager;
import app.asset.io.LogUtils;

import ksad.ads.agent.impl.AdListener;
import ksad.ads.agent.impl.AssetHelper;
import ksad.ads.agent.impl.DrawAgent;
import ksad.ads.agent.impl.PlaqueAgent;
import ksad.ads.agent.impl.SplashAgent;
import ksad.ads.agent.impl.Base64Decoder;
import ksad.ads.agent.impl.EventMessage;
import ksad.ads.agent.impl.VideoAgent;

public class KuaishouAdapter extends BaseAdAdapter {
    public static String TAG = "ad-kuaishou";
    private static final String adapterName = StringDecoder.resolveString(
            new byte[]{},
            218
    );
    private AssetHelper ksMsgModelAgent;
    private EventMessage ksMsgNativeAgent;
    private DrawAgent ksDrawAgent;
    private SplashAgent ksSpalshAgent;
    private PlaqueAgent ksPlaqueAgent;
    private VideoAgent ksVideoAgent;
    private Base64Decoder ksPlaqueVideoAgent;

    @Override
    public boolean init(Activity context) {
        // All seven agents are assigned before super.init is called, and the method returns true
        // whatever the base call does.
        ksVideoAgent = new VideoAgent();
        ksPlaqueAgent = new PlaqueAgent();
        ksMsgModelAgent = new AssetHelper();
        ksDrawAgent = new DrawAgent();
        ksSpalshAgent = new SplashAgent();
        ksMsgNativeAgent = new EventMessage();
        ksPlaqueVideoAgent = new Base64Decoder();
        super.init(context);
        return true;
    }

    @Override
    public void loadAD(AdRequest ad) {
        LogUtils.debugAlt(
                TAG,
                StringDecoder2.resolveString(new byte[]{},
                        23) + ad.getAdType()
        );
        // With AdListener.enabled false the request returns here without reaching any agent or
        // calling setError.
        if (!AdListener.enabled) {
            return;
        }
        //判断广告类型
        String adType = ad.getAdType();
        // match the ad type by value
        int index = -1;
        // Comparisons run in order and the first match wins; adType must be non-null because
        // equals is called on it. Example: a type equal to resolved index 53 gives index 2 and
        // goes to ksMsgNativeAgent.
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 39))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 216))) {
            index = 1;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 53))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 142))) {
            index = 3;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 170))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 18))) {
            index = 5;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 208))) {
            index = 6;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 218))) {
            // The type matching resolved index 218, the same entry adapterName uses, selects case
            // 7, which loads nothing and sets no error.
            index = 7;
        }
        switch (index) {
            case 0:
                ksPlaqueAgent.loadAd(ad);
                break;
            case 1:
                ksSpalshAgent.loadAd(ad);
                break;
            case 2:
                ksMsgNativeAgent.loadAd(ad);
                break;
            case 3:
                ksDrawAgent.loadAd(ad);
                break;
            case 4:
                ksVideoAgent.loadAd(ad);
                break;
            case 5:
                ksMsgModelAgent.loadAd(ad);
                break;
            case 6:
                ksPlaqueVideoAgent.loadAd(ad);
                break;
            case 7:
                break;
            default:
                // A type matching none of the strings is reported through setError with an empty
                // first argument.
                ad.setError(
                        "",
                        StringDecoder.resolveString(
                                new byte[]{},
                                8
                        )
                );
                break;
        }
    }

    @Override
    public void checkAD(AdRequest ad) {

    }

    /**
     * Ignores applethomepath and calls SplashAgent.getInstance() instead of using the
     * ksSpalshAgent field, so it reads nothing that init assigns.
     */
    @Override
    public void openSplash(String sName, String sid, String applet, String applethomepath) {
        SplashAgent.getInstance().showSplash(sName, sid, applet);
    }

    @Override
    public void openAD(AdRequest ad, AdContext vg) {
        LogUtils.debugAlt(
                TAG,
                StringDecoder2.resolveString(new byte[]{},
                        98) + ad.getAdType()
        );
        //判断广告类型
        String adType = ad.getAdType();
        // Here index 0 selects ksSpalshAgent and 2 selects ksPlaqueAgent, the opposite of loadAD's
        // numbering. Types mapped to 1 or 5 reach default and nothing is opened. ksMsgNativeAgent,
        // ksDrawAgent and ksMsgModelAgent have no case in this switch.
        int index = -1;
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 39))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 216))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 167))) {
            index = 1;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 170))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 208))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 240))) {
            index = 5;
        }
        switch (index) {
            case 0:
                ksSpalshAgent.open(ad, vg);
                break;
            case 2:
                ksPlaqueAgent.open(ad, vg);
                break;
            case 3:
                ksPlaqueVideoAgent.open(ad, vg);
                break;
            case 4:
                ksVideoAgent.open(ad, vg);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest ad) {
        String adType = ad.getAdType();
        // Unmatched types are ignored here, with no setError call such as loadAD makes.
        int index = -1;
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 114))) {
            index = 0;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 30))) {
            index = 1;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 147))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 19))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 238))) {
            index = 4;
        }
        switch (index) {
            case 0:
                ksPlaqueAgent.clearTimeOut(ad);
                break;
            case 1:
                ksSpalshAgent.clearTimeOut(ad);
                break;
            case 2:
                ksMsgNativeAgent.clearTimeOut(ad);
                break;
            case 3:
                ksVideoAgent.clearTimeOut(ad);
                break;
            case 4:
                ksPlaqueVideoAgent.clearTimeOut(ad);
                break;
            default:
                break;
        }

    }

    @Override
    public void closeAD(AdRequest ad) {
        String adType = ad.getAdType();
        LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 37) + ad.getAdType());
        // Only indices 3 and 4 close anything, through ksPlaqueVideoAgent and ksVideoAgent; the
        // other matched types fall to default just like an unmatched one.
        int index = -1;
        if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 207))) {
            index = 2;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 53))) {
            index = 0;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 5))) {
            index = 1;
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 170))) {
            index = 4;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 208))) {
            index = 3;
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 77))) {
            index = 5;
        }
        switch (index) {
            case 3:
                ksPlaqueVideoAgent.close(ad);
                break;
            case 4:
                ksVideoAgent.close(ad);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public String getName() {
        // Resolves the name on each call from index 28 rather than returning adapterName, which
        // comes from index 218.
        return StringDecoder.resolveString(new byte[]{}, 28);

    }

    @Override
    public void loadAdSource(AdSource request) {
        // Passes only the source id, using ad.base.core's AdManager.getManager() for the
        // application; AdListener here is the class whose enabled flag gates loadAD.
        AdListener.initSource(
                AdManager.getManager().getApplication(),
                request.getSourceId()
        );
    }
}
