// Stand-in state for the Tencent ads SDK (GDT), not part of the SDK's own interface: posts the SDK's answers on
// the main looper, holds the bid prices a caller configures per slot id, logs the win/loss notices sent (there is
// no ad server behind the stand-in), and shows the plain view that plays the SDK's full-screen ad.
package com.qq.e.comm;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    /** Error code of the stand-in's "no ad" answer (empty slot id, nothing loaded). */
    public static final int NO_AD = 6000;

    private static final Map<String, Integer> PRICES = new HashMap<>();

    private StandIn() {
    }

    /** Configures the eCPM the SDK answers for a slot (no price configured: -1, as for an unpriced ad). */
    public static void setPrice(String slotId, int price) {
        PRICES.put(slotId, price);
    }

    public static int priceOf(String slotId) {
        Integer price = PRICES.get(slotId);
        return price == null ? -1 : price;
    }

    public static void win(String slotId, int price) {
        Log.i("GDT", "win " + slotId + " " + price);
    }

    public static void loss(String slotId, int price, int reason, String winner) {
        Log.i("GDT", "loss " + slotId + " " + price + " " + reason + " " + winner);
    }

    public static boolean isEmpty(String slotId) {
        return slotId == null || slotId.trim().isEmpty();
    }

    public static AdError noAd(String slotId) {
        return new AdError(NO_AD, "no ad for slot id '" + slotId + "'");
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Puts a plain full-screen view on the activity, standing for the SDK's ad screen. */
    public static View showOver(Activity activity, String slotId) {
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad " + slotId);
        label.setTextColor(Color.WHITE);
        screen.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
