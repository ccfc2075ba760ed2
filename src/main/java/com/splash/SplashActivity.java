package com.splash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import app.bitmap.loader.BitmapCache;
import app.common.util.text.decoder.StringDecoder2;

/**
 * Full-screen host of a house ad: shows the view the ad stashed with BitmapCache.setRootView
 * (video interstitial, web page) and closes when the ad calls BitmapCache.notifyCacheChanged.
 */
public class SplashActivity extends Activity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup adView = BitmapCache.getRootView();
        if (adView == null) {
            finish();
            return;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
        // the action BitmapCache.notifyCacheChanged sends
        IntentFilter filter = new IntentFilter(StringDecoder2.decode(new byte[]{}, 253));
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException e) {
            // never registered: no ad view was waiting
        }
        BitmapCache.setRootView(null);
    }
}
