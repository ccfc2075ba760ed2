// Stand-in for the Mintegral SDK native ad handler (work in NativeLoader).
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.Map;

public class MBNativeHandler extends NativeLoader {
    public MBNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return properties(placementId, unitId);
    }

    public void load() {
        startLoad(null, false);
    }
}
