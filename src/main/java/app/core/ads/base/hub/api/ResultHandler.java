package app.core.ads.base.hub.api;

import android.app.Activity;
import android.content.Intent;

/** A lifecycle module that also takes activity results and new intents. */
public interface ResultHandler extends AppLifecycle {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
