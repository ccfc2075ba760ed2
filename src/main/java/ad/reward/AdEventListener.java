/*
 * Turns the native ad's click, show and error events into bookkeeping on the AdRequest reached
 * through the binder's load callback. A click is recorded, and for one slot type with an ad of
 * type 1 it also opens the controller's like dialog. A show is recorded, and an error is only
 * logged.
 */
package ad.reward;

import android.util.Log;

import app.common.util.text.decode.AltStringDecoder;
import app.common.util.text.decode.StringDecoder;
import app.ad.download.NativeAdLoader;

/**
 * Listens to click events of the ad
 */
public class AdEventListener implements NativeAdLoader.ClickListener {
    public final ViewBinder binder;

    public AdEventListener(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick() {
        Log.i(StringDecoder.resolveString(new byte[]{}, 114),
                StringDecoder.resolveString(new byte[]{}, 139));
        // The click is recorded before the slot check, so it counts for every slot type and not
        // just the one that opens the dialog.
        binder.loadCallback.adRequest.recordClick();
        if (binder.loadCallback.adRequest.getSlotType().equals(StringDecoder.resolveString(new byte[]{}, 1))) {
            if (binder.nativeAd.getType() == 1) {
                binder.loadCallback.controller.showLikeDialog(binder.nativeAd, binder.loadCallback.likeController);
            }
        }

    }

    @Override
    public void onError() {
        Log.i(StringDecoder.resolveString(new byte[]{}, 48),
                AltStringDecoder.decode(new byte[]{}, 56));
    }

    @Override
    public void onShow() {
        Log.i(AltStringDecoder.decode(new byte[]{}, 246),
                StringDecoder.resolveString(new byte[]{}, 92));
        binder.loadCallback.adRequest.recordShow();
    }
}
