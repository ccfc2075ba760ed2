package app.asset.loader.api;

import android.content.Context;

import app.asset.loader.callback.AdLoadListener;

// An optional ad-loader module (filled in AdLoaderHolder.loader by a module outside this code base).
public interface AdLoader {
    void load(Context context, String adId);
    void addListener(int id, AdLoadListener listener);
    void reportResult(boolean success, String adId);
}
