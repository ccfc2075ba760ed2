// Stand-in for the Mintegral SDK bidding native ad handler (work in NativeLoader): load by bid token.
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.Map;

public class MBBidNativeHandler extends NativeLoader {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return properties(placementId, unitId);
    }

    public void bidLoad(String token) {
        startLoad(token, true);
    }
}
