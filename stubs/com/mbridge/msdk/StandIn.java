// Stand-in state for the Mintegral SDK, not part of the SDK's own interface: posts the SDK's answers on the main
// looper, holds the bid prices a caller configures per unit id and the bid tokens issued for them, logs the
// win/loss notices sent (there is no ad server behind the stand-in), makes the request ids and the image of a native
// ad, and shows the plain view that plays the SDK's full-screen ad.
package com.mbridge.msdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    private static final Map<String, String[]> PRICES = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static int sequence;

    private StandIn() {
    }

    /** Configures the bid a unit answers (price as the SDK gives it, and its currency); unset: no bid. */
    public static void setBid(String unitId, String price, String currency) {
        PRICES.put(unitId, new String[]{price, currency});
    }

    public static String[] bidOf(String unitId) {
        return PRICES.get(unitId);
    }

    public static String issueToken(String unitId) {
        String token = "bid-" + unitId + "-" + (++sequence);
        TOKENS.put(token, unitId);
        return token;
    }

    /** True when the token was issued by a bid for this unit. */
    public static boolean tokenFits(String token, String unitId) {
        return token != null && unitId != null && unitId.equals(TOKENS.get(token));
    }

    public static String newRequestId(String unitId) {
        return "req-" + unitId + "-" + (++sequence);
    }

    /** A win/loss notice: "win unit price currency" or "loss unit price currency reason". */
    public static void notice(String line) {
        Log.i("Mintegral", line);
    }

    public static boolean isEmpty(String unitId) {
        return unitId == null || unitId.trim().isEmpty();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Writes the plain image a native ad of this unit shows and answers its file URL. */
    public static String imageOf(Context context, String unitId) throws IOException {
        File file = new File(context.getCacheDir(), "mbridge-native-" + Math.abs(unitId.hashCode()) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** A plain ad view with a label. */
    public static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Puts a plain full-screen view on the activity (when the context is one), standing for the SDK's ad screen. */
    public static View showOver(Context context, String unitId) {
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(label(activity, "Ad " + unitId), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.addContentView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return screen;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
