/*
 * Routes ad requests from the shared ad framework to one of four channel agents, chosen by
 * comparing AdRequest.getType() against resolved type strings. init builds all four agents, and
 * every routing method dereferences them, so init must run first. loadAD and openAD report a
 * failure through the request when no type matches, while closeAD and clearTimeOutAd ignore
 * unmatched types. Splash opening goes through EventMessage.client() instead of the stored splash
 * agent.
 */
package com.ads.sigmob;

import android.app.Activity;
import android.util.Log;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.BaseAdAdapter;

import lib.channel.sigmob.DownloadInfo;
import lib.channel.sigmob.SigmobVideoAgent;
import lib.channel.sigmob.Base64Decoder;
import lib.channel.sigmob.EventMessage;
import lib.util.text.codec.IntentKeys.StringDecoder;
import lib.util.text.codec.IntentKeys.StringDecoder2;

public class SigmobAdapter extends BaseAdAdapter {
    public static String TAG = "ad-sigmob";

    private static final String adapterName = StringDecoder2.resolveString(new byte[]{}, 168);


    /**
     * These agents stay null until init assigns them. The DownloadInfo agent serves two separate
     * type branches in loadAD, openAD and clearTimeOutAd.
     */
    private SigmobVideoAgent mSigmobVideo;
    private Base64Decoder sigmobMsgAgent;
    private DownloadInfo sigmobAllPlaque;
    private EventMessage sigmobSplashAgent;


    @Override
    public String getName() {
        return StringDecoder2.resolveString(new byte[]{}, 114);
    }

    @Override
    public boolean init(Activity act) {
        // Each call replaces all four agents with fresh instances and drops the references to any
        // earlier ones.
        mSigmobVideo = new SigmobVideoAgent();
        sigmobMsgAgent = new Base64Decoder();
        sigmobAllPlaque = new DownloadInfo();
        sigmobSplashAgent = new EventMessage();
        super.init(act);
        return true;
    }

    @Override
    public void loadAdSource(AdSource adsource) {
        // Ad source data reaches only the video agent; the other three agents are not given it
        // here.
        this.mSigmobVideo.loadAdSource(adsource);
    }

    @Override
    public void openSplash(String id, String mediaId, String key, String placementNo) {

        Log.i(StringDecoder2.resolveString(new byte[]{}, 113), StringDecoder.resolveString(new byte[]{}, 79));
        // This goes through the static EventMessage.client() instance, not the sigmobSplashAgent
        // field, and passes only id, mediaId and key.
        EventMessage.client().openSplash(id, mediaId, key);
    }

    @Override
    public void checkAD(AdRequest adRequest) {

    }

    @Override
    public void loadAD(final AdRequest adRequest) {
        Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 50) + adRequest.getType());
        // getType() is compared with equals, so a request with a null type throws
        // NullPointerException. Types are checked in order, and the first matching string wins.
        String adType = adRequest.getType();
        if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 103))) {
            sigmobAllPlaque.loadAD(adRequest);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 247))) {
            sigmobSplashAgent.loadAD(adRequest);
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 195))) {
            sigmobMsgAgent.loadAD(adRequest);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 149))) {
            mSigmobVideo.loadAD(adRequest);
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 191))) {
            sigmobAllPlaque.loadAD(adRequest);
        } else {
            // An unmatched type is reported back through the request with an empty first argument,
            // so the caller gets a failure callback instead of no answer.
            adRequest.onLoadFail("", StringDecoder.resolveString(new byte[]{}, 124));
        }
    }

    @Override
    public void openAD(AdRequest adRequest, AdContext adContext) {
        Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 122) + adRequest.getType() + StringDecoder.resolveString(new byte[]{}, 168) + adRequest.getId());
        String adType = adRequest.getType();
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 80))) {
            sigmobAllPlaque.openAD(adRequest, adContext);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 247))) {
            sigmobSplashAgent.openAD(adRequest, adContext);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 149))) {
            mSigmobVideo.openAD(adRequest, adContext);
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 204))) {
            sigmobAllPlaque.openAD(adRequest, adContext);
        } else {
            adRequest.onOpenFail("", StringDecoder2.resolveString(new byte[]{}, 28));
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void closeAD(AdRequest adRequest) {

        String adType = adRequest.getType();
        // Only the video agent is closed; a request of any other type returns without any action.
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 149))) {
            mSigmobVideo.closeAD(adRequest);
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {

        String adType = adRequest.getType();
        // With no else branch, a type that matches none of these strings is left untouched, unlike
        // in loadAD and openAD, which report a failure.
        if (adType.equals(StringDecoder.resolveString(new byte[]{}, 42))) {
            sigmobAllPlaque.clearTimeOutAd(adRequest);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 156))) {
            sigmobSplashAgent.clearTimeOutAd(adRequest);
        } else if (adType.equals(StringDecoder2.resolveString(new byte[]{}, 246))) {
            mSigmobVideo.clearTimeOutAd(adRequest);
        } else if (adType.equals(StringDecoder.resolveString(new byte[]{}, 171))) {
            sigmobAllPlaque.clearTimeOutAd(adRequest);
        }
    }


}
