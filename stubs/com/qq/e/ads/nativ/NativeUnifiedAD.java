// Stand-in for the Tencent ads SDK (GDT) self-render native ad loader: load answers the asked number of ads (or no
// ad for an empty slot id). Each ad is a single image the stand-in writes to the app's cache directory.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes no network request. loadData posts its answer on the main looper: onNoAD for a blank slot
 * id or a failed file write, otherwise count ads that share one 64x36 dark-gray PNG written to the
 * cache directory. The video duration setters are ignored.
 */
public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(final int count) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(StandIn.noAd(posId));
                    return;
                }
                String image;
                try {
                    image = writeImage();
                } catch (IOException e) {
                    listener.onNoAD(new AdError(StandIn.NO_AD, e.getMessage()));
                    return;
                }
                List<NativeUnifiedADData> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    list.add(new NativeUnifiedADData(posId, image));
                }
                listener.onADLoaded(list);
            }
        });
    }

    private String writeImage() throws IOException {
        File file = new File(context.getCacheDir(), "gdt-native-" + Math.abs(posId.hashCode()) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
