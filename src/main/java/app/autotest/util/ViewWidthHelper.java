/*
 * Tracks the ad view width in dp in a static field backed by preferences, and tests a type string
 * against two stored salted MD5 digests. observeWidth records the width once after the next layout
 * pass. getAdWidth prefers the stored value and falls back to the field, which starts at 320.
 */
package app.autotest.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import ad.base.core.AdManager;
import app.ui.feedback.DensityUtil;
import app.asset.io.Md5Util;
import app.asset.io.PreferenceUtils;
import adsdk.support.text.codec.strings.StringDecoder;
import adsdk.support.text.codec.strings.StringDecoder2;

public class ViewWidthHelper {

    public static int adWidth = 320;
    public static String typeOne = "";
    public static String typeTwo = "";

    public static void observeWidth(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so only the first layout pass after
                // registration is measured.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getWidth();
                // Pixel width is converted to dp using the ad manager's current activity.
                width = DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), width);
                adWidth = width;
                PreferenceUtils.putInt2(StringDecoder2.resolveString(new byte[]{}, 49), StringDecoder2.resolveString(new byte[]{}, 186), width);
            }
        });
    }

    public static int getAdWidth() {
        int sharedAdWidth = PreferenceUtils.getInt(StringDecoder.resolveString(new byte[]{}, 92), StringDecoder.resolveString(new byte[]{}, 200), 0);
        // A stored 0 counts as unset and leaves the field unchanged.
        if (sharedAdWidth != 0) {
            adWidth = sharedAdWidth;
        }
        return adWidth;
    }

    public static boolean isKnownType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The input is hashed before the comparison, so typeOne and typeTwo must hold salted
        // digests and not raw types. A null or empty type returns false before any hashing.
        type = Md5Util.md5WithSalt(type);
        if (typeOne.equals(type) || typeTwo.equals(type)) {
            return true;
        }
        return false;
    }
}
