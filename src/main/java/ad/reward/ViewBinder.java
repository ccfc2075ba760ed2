/*
 * Links a loaded native ad to the views that display it, so the ad's click, show and error events
 * reach an AdEventListener that holds this binder.
 */
package ad.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import app.ad.view.AdContent;
import app.ad.download.NativeAd;

public class ViewBinder implements AdContent.GroupBinder {
    public final AdLoadCallback loadCallback;
    public final NativeAd nativeAd;

    public ViewBinder(AdLoadCallback loadCallback, NativeAd nativeAd) {
        this.loadCallback = loadCallback;
        this.nativeAd = nativeAd;
    }

    @Override
    public void bind(ViewGroup group, List<View> clickableViews, FrameLayout.LayoutParams params) {
        // Each bind creates a new listener, which reaches the request through this binder's load
        // callback.
        nativeAd.registerView(group, clickableViews, new AdEventListener(this));
    }
}
