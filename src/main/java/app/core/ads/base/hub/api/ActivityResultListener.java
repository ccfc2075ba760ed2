package app.core.ads.base.hub.api;

import android.app.Activity;
import android.content.Intent;

/** A lifecycle module that also takes activity results. */
public interface ActivityResultListener extends AppLifecycle {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
