package app.sdk.api.base.service.lifecycle;

import android.content.Context;

import java.util.HashMap;

/**
 * Lifecycle service that also takes analytics events.
 */
public interface FileNameUtils extends AdListener {
    void onEvent(Context ctx, String evt, HashMap<String, String> data);
}
