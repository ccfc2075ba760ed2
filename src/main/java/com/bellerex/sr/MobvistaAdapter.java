package com.bellerex.sr;

import android.app.Activity;

import adkit.ads.api.adapter.AdAdapter;
import adkit.ads.api.adapter.AdInfo;
import adkit.ads.api.adapter.AdSource;
import adkit.ads.api.adapter.AdSourceListener;
import app.asset.io.LogUtils;
import adkit.common.util.text.codec.StringDecoder;
import adkit.common.util.text.codec.TextDecoder;
import adkit.mobvista.agent.MVBannerAgent;
import adkit.mobvista.agent.MVNativeAdvancedAgent;
import adkit.mobvista.agent.MVNativeAgent;
import adkit.mobvista.agent.MVNewInterstitialAgent;
import adkit.mobvista.agent.MVSdkInitializer;
import adkit.mobvista.agent.MVSplashAgent;
import adkit.mobvista.agent.MVVideoAgent;

public class MobvistaAdapter extends AdAdapter{
    public static String TAG = "ad-mobivista";
    private static final String adapterName = TextDecoder.decode((new byte[]{}), 10);
    private MVVideoAgent mMVVideo;
    private MVNativeAgent mvNativeAgent;
    private MVNewInterstitialAgent mvNewInterstitialAgent;
    private MVNativeAdvancedAgent mvNativeAdvancedAgent;
    private MVBannerAgent mvBanner;
    private MVSplashAgent mvSplash;

    @Override
    public boolean init(Activity activity){
        mMVVideo = new MVVideoAgent();
        mvNativeAgent = new MVNativeAgent();
        mvNewInterstitialAgent = new MVNewInterstitialAgent();
        mvNativeAdvancedAgent = new MVNativeAdvancedAgent();
        mvBanner = new MVBannerAgent();
        mvSplash = new MVSplashAgent();
        
        super.init(activity);
        return true;
    }
    @Override
    public boolean onBackPressed() {
    	return MVSplashAgent.isShowing;
    }
    
    @Override
    public String getName(){
        return StringDecoder.decode((new byte[]{}), 97);
    }

    @Override
    public void checkAD(AdInfo ad_info) {

    }

    @Override
    public void loadAD(AdInfo ad_info) {

        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG, StringDecoder.decode((new byte[]{}), 151)+ ad_type + StringDecoder.decode((new byte[]{}), 156) + ad_info.getUnitId());

        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 158))) {
            mMVVideo.loadAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 196))) {
            mvNativeAgent.loadAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 212))) {
            mvNewInterstitialAgent.loadAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 90))) {
            mvNewInterstitialAgent.loadAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 253))) {
            mvBanner.loadAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 221))) {
            mvSplash.loadAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 205))) {
            // no load step for this ad type
        } else {
        	ad_info.onLoadFailed("", TextDecoder.decode((new byte[]{}), 88));
        }
    }

    @Override
    public void openAD(AdInfo ad_info, AdSourceListener adSourceListener) {

        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG, StringDecoder.decode((new byte[]{}), 71)+ ad_type + StringDecoder.decode((new byte[]{}), 208) + ad_info.getAdId() + TextDecoder.decode((new byte[]{}), 208) + ad_info.getUnitId());

        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 125))) {
            mMVVideo.openAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 92))) {
            // shown by the caller; nothing to open here
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 135))
                || ad_type.equals(StringDecoder.decode((new byte[]{}), 100))) {
            mvNewInterstitialAgent.openAd(ad_info, adSourceListener);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 191))) {
            mvBanner.openAd(ad_info, adSourceListener);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 64))) {
            // shown by the caller; nothing to open here
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 144))) {
            mvSplash.openAd(ad_info, adSourceListener);
        } else {
            ad_info.onShowFailed("", StringDecoder.decode((new byte[]{}), 133));
        }
    }


    @Override
    public void clearTimeOutAd(AdInfo ad_info) {

        String ad_type = ad_info.getAdType();
        if (ad_type.equals(TextDecoder.decode((new byte[]{}), 4))) {
            mMVVideo.clearTimeOutAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 192))) {
            mvNativeAgent.clearTimeOutAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 112))
                || ad_type.equals(StringDecoder.decode((new byte[]{}), 79))) {
            mvNewInterstitialAgent.clearTimeOutAd(ad_info);
        }
    }

    @Override
    public void closeAD(AdInfo ad_info) {


        String ad_type = ad_info.getAdType();
        LogUtils.debugAlt(TAG,StringDecoder.decode((new byte[]{}), 196) + ad_type + TextDecoder.decode((new byte[]{}), 147) + ad_info.getAdId());

        if (ad_type.equals(StringDecoder.decode((new byte[]{}), 173))) {
            mMVVideo.closeAd(ad_info);
        } else if (ad_type.equals(StringDecoder.decode((new byte[]{}), 18))) {
            mvBanner.closeAd(ad_info);
        } else if (ad_type.equals(TextDecoder.decode((new byte[]{}), 162))) {
            mvNativeAdvancedAgent.closeAd(ad_info);
        }
    }

    @Override
    public void onPause() {
    	super.onPause();
    	MVNativeAdvancedAgent.getInstance().onPause();
        mvBanner.onPause();
    }

    @Override
    public void onResume() {
    	super.onResume();
        MVNativeAdvancedAgent.getInstance().onResume();
        mvBanner.onResume();
    }

    @Override
    public void onDestroy() {
    	
        MVNativeAdvancedAgent.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void loadAdSource(AdSource source) {
        MVSdkInitializer.init(source.getAppId(), source.getAppKey());
    }


    @Override
    public void openSplash(String unitid, String unitids, String location, String campid){

        MVSplashAgent splashAd = new MVSplashAgent();
        splashAd.showSplash(unitid, unitids, location);
    }
}
