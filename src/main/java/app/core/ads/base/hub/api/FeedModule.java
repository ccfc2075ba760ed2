package app.core.ads.base.hub.api;

import android.app.Application;
import android.content.Context;

import app.core.ads.base.hub.finish.FinishCallback;

/** The feed module: once present, the rest of the SDK start waits for its finish callback. */
public interface FeedModule {
    void onApplicationCreate(Application application);

    void setFinishCallback(FinishCallback callback);

    void init(Context context);
}
