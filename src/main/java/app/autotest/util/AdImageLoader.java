/*
 * Builds the ad content for a request through the ad manager and makes sure it carries an image.
 * The first image URL is fetched through the bitmap cache. A fetched bitmap, or one already
 * present, has its pixel width and height written into the params map of the content's controller
 * request. Missing content, a failed fetch, and content with no image, video, view or excluded
 * image URL each end in a report on the request. The fetch path finishes in the callback, so
 * loadAdImage can return before the size params are set.
 */
package app.autotest.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ad.view.AdContent;
import app.bitmap.cache.disk.BitmapCache;
import app.asset.io.LogUtils;
import adsdk.support.text.codec.strings.StringDecoder;
import adsdk.support.text.codec.strings.StringDecoder2;

import java.util.HashMap;

public class AdImageLoader {

    // 加载图片
    public static void loadAdImage(final AdRequest request) {
        if (request == null) {
            return;
        }

        // createAdResult may give null, which is reported as no content instead of being thrown.
        final AdContent content = AdManager.getManager().createAdResult(request);
        if (content == null) {
            request.reportNoContent(StringDecoder.resolveString(new byte[]{}, 32), StringDecoder2.resolveString(new byte[]{}, 93), "", "");
        } else if (content.getImageUrls() != null && content.getImageUrls().size() > 0) {
            // Only the first URL in the list is loaded, and any further URLs are ignored.
            final String url = content.getImageUrls().get(0);
            BitmapCache.obtain().loadBitmap(AdManager.getManager().getApplication(), url, new BitmapCache.LoadCallback() {
                @Override
                public void onLoaded(String url, Bitmap drawable) {
                    // An image set on the content while the load was pending wins, so the loaded
                    // bitmap is dropped and no size params are written.
                    if (drawable != null && content.getImage() == null) {
                        content.setImage(drawable);
                        // Size params go to the content's controller request, which may not be the
                        // passed-in request, while the log lines use the passed-in request's type
                        // and format.
                        final AdRequest adRequest = content.getAdController();
                        if (adRequest != null) {
                            HashMap<String, String> params = adRequest.getParams();
                            if (params != null) {
                                String imageWidth = String.valueOf(drawable.getWidth());
                                params.put(StringDecoder2.resolveString(new byte[]{}, 136), imageWidth);
                                String imageHeigth = String.valueOf(drawable.getHeight());
                                params.put(StringDecoder.resolveString(new byte[]{}, 115), imageHeigth);
                                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 242), StringDecoder.resolveString(new byte[]{}, 220) + request.getType() + StringDecoder2.resolveString(new byte[]{}, 70) + request.getFormat());
                                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 29), StringDecoder2.resolveString(new byte[]{}, 85) + drawable.getWidth() + StringDecoder2.resolveString(new byte[]{}, 40) + drawable.getHeight());
                            }
                        }
                    }
                }

                @Override
                public void onError(String url, String msg) {
                    // A load failure is reported on the original request with the URL and message
                    // joined into the text, and the content keeps no image.
                    request.reportError(StringDecoder.resolveString(new byte[]{}, 234), StringDecoder2.resolveString(new byte[]{}, 118) + url + StringDecoder2.resolveString(new byte[]{}, 29) + msg, "", "");
                }
            });
        } else if (content.getImage() != null) {
            // An image already attached needs no load, so its size is recorded at once, before
            // loadAdImage returns.
            final AdRequest adRequest = content.getAdController();
            if (adRequest != null) {
                HashMap<String, String> params = adRequest.getParams();
                if (params != null) {
                    String imageWidth = String.valueOf(content.getImage().getWidth());
                    params.put(StringDecoder.resolveString(new byte[]{}, 89), imageWidth);
                    String imageHeigth = String.valueOf(content.getImage().getHeight());
                    params.put(StringDecoder.resolveString(new byte[]{}, 59), imageHeigth);
                }
            }

        } else if (TextUtils.isEmpty(content.getVideoUrl()) &&
                content.getAdView() == null && !TextUtils.equals(content.getImageUrl(), StringDecoder2.resolveString(new byte[]{}, 32))) {
            // This is reached only with no image URLs and no image. Content with a video URL, an
            // ad view, or the one excluded image URL value is left without a report.
            request.reportError(StringDecoder.resolveString(new byte[]{}, 62), StringDecoder2.resolveString(new byte[]{}, 150), "", "");
        }
    }
}
