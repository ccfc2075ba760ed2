package app.bridge;

import android.content.Context;
import android.util.Log;

import app.asset.io.LogUtils;
import app.asset.loader.AdLoaderHolder;
import app.asset.loader.callback.AdLoadListener;
import app.asset.loader.api.AdLoader;
import app.text.codec.StringDecoder;
import app.text.codec.StringDecoder2;

public class AdManager {
    public static AdManager instance;
    public  int ss = 100 ;
    public String loadedAdId=null;
    public LoadCallback callback = null;
    public AdManager(){
        byte[] o=new byte[]{
        };
        StringDecoder.resolveString(o,70);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void load(Context context, String adId) {

        AdLoader adLoader = AdLoaderHolder.loader;
        if (adLoader != null) {
            adLoader.load(context, adId);
            AdLoaderHolder.loader.addListener(ss, new AdLoadListener() {
                @Override
                public void loadSuccess(String adId) {
                    LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 231), StringDecoder2.resolveString(new byte[]{}, 226) + adId);
                    setLoadedAdId(adId);
                    notifyCallback(true);
                }

                @Override
                public void loadFailed(String adId) {
                    setLoadedAdId(adId);
                    notifyCallback(false);
                }
            });
        } else {
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 140), StringDecoder2.resolveString(new byte[]{}, 80));
        }
    }

    public void notifyResult(boolean isSucc, String adId) {
    AdLoader  adLoader = AdLoaderHolder.loader;
    if(adLoader!=null){
        adLoader.reportResult(isSucc, adId);
    }
    }

    public String getLoadedAdId() {
        return loadedAdId;
    }

    public void setLoadedAdId(String adId) {
        this.loadedAdId = adId;
    }

    public interface LoadCallback {
         void onResult(boolean isSuccess);
    }

    public void notifyCallback(boolean isSuccess) {
        if (callback != null) {
            callback.onResult(isSuccess);
        } else {
            Log.e(StringDecoder2.resolveString(new byte[]{}, 242), StringDecoder.resolveString(new byte[]{}, 212));
        }
    }

}
