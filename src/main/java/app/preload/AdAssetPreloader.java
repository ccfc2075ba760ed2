/*
 * Prepares an AdViewHolder from a GDT native ad. An app ad gets its title as the app name. The
 * holder's first image URL is loaded as a bitmap and set as the main image.
 */
package app.preload;

import android.graphics.Bitmap;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.ad.view.AdViewHolder;
import app.ads.runtime.AdManager;
import app.bitmap.cache.disk.BitmapLoader;

/** Prepares a GDT self-render native ad's info and images in its holder before the template binds it. */
public class AdAssetPreloader {

    public static void prepareInfo(AdViewHolder holder, NativeUnifiedADData data) {
        if (data.isAppAd()) {
            holder.setAppName(data.getTitle());
        }
    }

    public static void prepareAssets(final AdViewHolder holder, NativeUnifiedADData data) {
        List<String> images = holder.getImageUrls();
        // With no image URLs, nothing is loaded and the main image is left as it was.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first URL is loaded. The callback may arrive later, and on failure the holder
        // stays unchanged.
        BitmapLoader.getShared().loadBitmap(AdManager.shared().getContext(), images.get(0), new BitmapLoader.BitmapCallback() {
            @Override
            public void onFailure(String url, String errorMsg) {
            }

            @Override
            public void onSuccess(String url, Bitmap bitmap) {
                holder.setMainImage(bitmap);
            }
        });
    }
}
