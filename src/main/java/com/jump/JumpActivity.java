package com.jump;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdManager;
import app.bitmap.loader.BitmapCache;
import app.core.codec.StringDecoder2;

/**
 * Host of a "draw" house ad (click type 7): NativeAd starts it with the ad container's key and the ad's
 * open url; the listener registered under that key (NativeAdManager.setAdListener) renders into it.
 */
public class JumpActivity extends Activity {

    private NativeAdManager.AdActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the extras NativeAd.launchFallbackActivity puts
        String key = getIntent().getStringExtra(StringDecoder2.decode(new byte[]{}, 188));
        String openUrl = getIntent().getStringExtra(StringDecoder2.decode(new byte[]{}, 76));
        listener = key == null ? null : BitmapCache.filePaths.get(key);
        if (listener == null || !listener.isAdReady()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        listener.openMsgAd(openUrl, root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDrawClose();
        }
    }
}
