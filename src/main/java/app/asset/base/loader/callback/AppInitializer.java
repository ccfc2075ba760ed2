package app.asset.base.loader.callback;

import android.content.Context;

// The optional launch module's hooks (AdLoaderHolder.appInitializer).
public interface AppInitializer {
    void onLaunch(Context context);
    void pullLaunchAppList(String appData);
}
