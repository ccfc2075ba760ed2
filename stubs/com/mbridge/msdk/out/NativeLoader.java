// Stand-in for the Mintegral SDK native handlers' shared work (not an SDK class): load answers one campaign (or an
// error for an empty unit id or a bid token not issued for the unit); a registered view answers click when tapped
// and impression once it is on screen.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.StandIn;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves MBNativeHandler and MBBidNativeHandler without any network request: a load writes a local
 * placeholder image and answers a campaign built from it, whereas the Mintegral SDK fetches its
 * campaigns from its ad server.
 */
abstract class NativeLoader {
    static final String PLACEMENT_ID = "placement_id";
    static final String UNIT_ID = "unit_id";
    /** Ad source type answered with an impression. */
    private static final int SOURCE_SDK = 1;

    private final Context context;
    private final String unitId;
    private NativeListener.NativeAdListener listener;
    private String requestId;

    NativeLoader(Map<String, Object> properties, Context context) {
        this.context = context;
        this.unitId = (String) properties.get(UNIT_ID);
    }

    static Map<String, Object> properties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(PLACEMENT_ID, placementId);
        map.put(UNIT_ID, unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener value) {
        listener = value;
    }

    public String getRequestId() {
        return requestId;
    }

    void startLoad(final String bidToken, final boolean fromBid) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId) || (fromBid && !StandIn.tokenFits(bidToken, unitId))) {
                    listener.onAdLoadError("no ad for unit '" + unitId + "'");
                    return;
                }
                String image;
                try {
                    image = StandIn.imageOf(context, unitId);
                } catch (IOException e) {
                    listener.onAdLoadError(e.getMessage());
                    return;
                }
                requestId = StandIn.newRequestId(unitId);
                List<Campaign> campaigns = Collections.singletonList(new Campaign(unitId, image));
                listener.onAdLoaded(campaigns, 0);
            }
        });
    }

    public void registerView(View view, List<View> clickViews, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(campaign);
            }
        };
        view.setOnClickListener(click);
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(click);
            }
        }
        final boolean[] impressed = {false};
        Runnable impress = new Runnable() {
            @Override
            public void run() {
                if (!impressed[0]) {
                    impressed[0] = true;
                    listener.onLoggingImpression(SOURCE_SDK);
                }
            }
        };
        if (view.isAttachedToWindow()) {
            StandIn.post(impress);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StandIn.post(impress);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
