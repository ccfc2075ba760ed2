package com.overlay;

import android.content.Context;
import android.widget.FrameLayout;

/** A view laid over a native ad (not part of the ad's clickable area when the ad is bound). */
public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }
}
