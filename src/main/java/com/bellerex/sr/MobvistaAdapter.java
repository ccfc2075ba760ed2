/*
 * Routes ad lifecycle calls to per-format helpers, choosing each by comparing the request's ad
 * type with decoded constant strings. init must run first, since it builds the helpers that the
 * load, open, timeout and close methods dispatch to. loadAdSource starts the SDK with the source's
 * app id and key. Pause, resume and destroy reach the native manager singleton and the banner
 * helper, and the splash class's static showing flag decides back-press handling.
 */
package com.bellerex.sr;

import android.app.Activity;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.BaseAdAdapter;
import app.asset.io.LogUtils;
import adkit.common.util.text.codec.StringDecoder;
import adkit.common.util.text.codec.TextDecoder;
import ad.reward.BannerAdLoader;
import ad.reward.BidSplashAd;
import ad.reward.EventMessage;
import ad.reward.InterstitialAdLoader;
import ad.reward.NativeAdManager;
import ad.reward.RewardVideoLoader;
import adkit.mobvista.agent.MVSdkInitializer;

public class MobvistaAdapter extends BaseAdAdapter{
    public static String TAG = "ad-mobivista";
    private static final String adapterName = TextDecoder.decode((new byte[]{}), 10);
    /**
     * These stay null until init runs, so a dispatch method called earlier throws
     * NullPointerException when it reaches a branch that uses one.
     */
    private RewardVideoLoader mMVVideo;
    private EventMessage mvNativeAgent;
    private InterstitialAdLoader mvNewInterstitialAgent;
    private NativeAdManager mvNativeAdvancedAgent;
    private BannerAdLoader mvBanner;
    private BidSplashAd mvSplash;

    @Override
    public boolean init(Activity activity){
        mMVVideo = new RewardVideoLoader();
        mvNativeAgent = new EventMessage();
        mvNewInterstitialAgent = new InterstitialAdLoader();
        mvNativeAdvancedAgent = new NativeAdManager();
        mvBanner = new BannerAdLoader();
        mvSplash = new BidSplashAd();
        
        super.init(activity);
        return true;
    }
    @Override
    public boolean onBackPressed() {
    	// The flag is static, so it reflects every BidSplashAd instance, including the one
    	// openSplash creates. Back press counts as handled only while it is set.
    	return BidSplashAd.splashShowing;
    }
    
    @Override
    public String getName(){
        return StringDecoder.decode((new byte[]{}), 97);
    }

    @Override
    public void checkAD(AdRequest ad_info) {

    }

    @Override
    public void loadAD(AdRequest ad_info) {

        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG, StringDecoder.decode((new byte[]{}), 151)+ ad_type + StringDecoder.decode((new byte[]{}), 156) + ad_info.getUnitId());

        // A null ad type throws at this first equals call, before any branch or failure callback
        // runs.
        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 158))) {
            mMVVideo.loadAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 196))) {
            mvNativeAgent.loadAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 212))) {
            // Two different type strings both lead to the same interstitial load.
            mvNewInterstitialAgent.load(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 90))) {
            mvNewInterstitialAgent.load(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 253))) {
            mvBanner.requestAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 221))) {
            mvSplash.loadSplash(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 205))) {
            // no load step for this ad type
        } else {
        	// An unknown type is reported through the request's failure callback, with an empty
        	// first argument, instead of by throwing.
        	ad_info.onLoadFailed("", TextDecoder.decode((new byte[]{}), 88));
        }
    }

    @Override
    public void openAD(AdRequest ad_info, AdContext adSourceListener) {

        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG, StringDecoder.decode((new byte[]{}), 71)+ ad_type + StringDecoder.decode((new byte[]{}), 208) + ad_info.getAdId() + TextDecoder.decode((new byte[]{}), 208) + ad_info.getUnitId());

        // The video, banner and splash keys match those in loadAD, so a request loaded there is
        // shown by the same helper here.
        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 158))) {
            mMVVideo.showAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 92))) {
            // shown by the caller; nothing to open here
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 135))
                || ad_type.equals(StringDecoder.decode((new byte[]{}), 100))) {
            mvNewInterstitialAgent.show(ad_info, adSourceListener);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 253))) {
            // Opening a banner calls the helper's loadNormalAd with the listener, so the show step
            // goes through a load call.
            mvBanner.loadNormalAd(ad_info, adSourceListener);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 64))) {
            // shown by the caller; nothing to open here
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 221))) {
            mvSplash.showSplash(ad_info, adSourceListener);
        } else {
            // An unknown type goes to the show-failure callback; types whose branches are empty
            // get no callback at all.
            ad_info.onShowFailed("", StringDecoder.decode((new byte[]{}), 133));
        }
    }


    @Override
    public void clearTimeOutAd(AdRequest ad_info) {

        String ad_type = ad_info.getAdType();
        // Timeout cleanup covers only the video, native and interstitial helpers. Any other type
        // falls through silently.
        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 4))) {
            mMVVideo.removeHandler(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 192))) {
            mvNativeAgent.removeAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 112))
                || ad_type.equals(StringDecoder.decode((new byte[]{}), 79))) {
            mvNewInterstitialAgent.discardRequest(ad_info);
        }
    }

    @Override
    public void closeAD(AdRequest ad_info) {


        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG,StringDecoder.decode((new byte[]{}), 196) + ad_type + TextDecoder.decode((new byte[]{}), 147) + ad_info.getAdId());

        // Resources are released only for the video, banner and native-advanced helpers; other
        // types are just logged.
        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 158))) {
            mMVVideo.recycle(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 253))) {
            mvBanner.removeBanner(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 162))) {
            mvNativeAdvancedAgent.destroyAd(ad_info);
        }
    }

    @Override
    public void onPause() {
    	// The base class pauses first and the helpers after, and onResume keeps that order.
    	// onDestroy reverses it by destroying the native singleton before calling super.
    	super.onPause();
    	// This goes through getInstance, not the mvNativeAdvancedAgent field, so it acts on
    	// whatever instance that accessor returns.
    	NativeAdManager.getInstance().pauseAd();
        mvBanner.pauseBanners();
    }

    @Override
    public void onResume() {
    	super.onResume();
        NativeAdManager.getInstance().resumeAd();
        mvBanner.resumeBanners();
    }

    @Override
    public void onDestroy() {
    	
        NativeAdManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void loadAdSource(AdSource source) {
        // This relies on none of the helper fields, so it works before init.
        MVSdkInitializer.init(source.getAppId(), source.getAppKey());
    }


    @Override
    public void openSplash(String unitid, String unitids, String location, String campid){

        // Each call builds a new splash object instead of reusing mvSplash. It shares only the
        // static showing flag with the splash flow in loadAD and openAD.
        BidSplashAd splashAd = new BidSplashAd();
        splashAd.startBidSplash(unitid, unitids, location);
    }
}
