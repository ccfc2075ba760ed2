/*
 * Receives the result of a native ad list load and, on success, wraps the first ad in an
 * AdRequestContext attached to the shared AdRequest. The ad's display fields are copied into the
 * context, and the ad's video and download events are forwarded to listeners the context holds. A
 * ViewBinder carrying this callback lets later view events reach the same AdRequest, controller
 * and like controller. A destroy callback on the request releases the ad, and a failed load is
 * only logged.
 */
package ad.reward;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ad.view.AdRequestContext;
import app.common.util.text.decode.AltStringDecoder;
import app.common.util.text.decode.StringDecoder;
import app.ad.download.LikeController;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;

/**
 * Callback after ad loaded
 */
public class AdLoadCallback implements NativeAdLoader.AdListLoadListener {
    /**
     * The shared request is marked loaded here and given the context and destroy callback, and
     * AdEventListener updates it on clicks and shows.
     */
    public final AdRequest adRequest;

    public final AdController controller;
    public final LikeController likeController;

    public AdLoadCallback(AdController controller, AdRequest adRequest, LikeController likeController) {
        this.controller = controller;
        this.adRequest = adRequest;
        this.likeController = likeController;
    }

    @Override
    public void loadFailed(String s) {
        // A failure does not call markLoaded and attaches no context, so the request keeps
        // whatever state it had before.
        Log.e(AltStringDecoder.decode(new byte[]{}, 149),
                StringDecoder.resolveString(new byte[]{}, 0) + s);
    }

    @Override
    public void loadSuccess(List<NativeAd> list) {
        // The request is marked loaded before the list is checked, so an empty list or a null
        // first entry still counts as loaded but leaves no context on the request.
        adRequest.markLoaded();
        if (list.size() > 0 && list.get(0) != null) {
            Log.i(StringDecoder.resolveString(new byte[]{}, 32),
                    StringDecoder.resolveString(new byte[]{}, 17));
            // Only the first ad is used, and any further entries in the list are ignored.
            final NativeAd nativeAd = list.get(0);
            final AdRequestContext requestContext = new AdRequestContext(AdManager.getManager().getApplication(), adRequest);
            requestContext.setNativeAd(nativeAd);
            requestContext.setIconUrl(nativeAd.getIconUrl());
            requestContext.setLogo(nativeAd.getLogo());
            requestContext.setTitle(nativeAd.getTittle());
            requestContext.setDesc(nativeAd.getDesc());
            requestContext.setButtonDesc(nativeAd.getButtonDesc());
            // This is the default ad type, which is replaced below when the ad carries a media
            // view.
            requestContext.setAdType(StringDecoder.resolveString(new byte[]{}, 31));
            if (nativeAd.getMediaView() != null) {
                Log.i(StringDecoder.resolveString(new byte[]{}, 155),
                        StringDecoder.resolveString(new byte[]{}, 25));
                requestContext.setAdType(AltStringDecoder.decode(new byte[]{}, 29));
                // Each callback reads the context's video listener when the event happens rather
                // than capturing it now. A listener set after this load still receives events, and
                // when none is set the event does nothing beyond logging.
                nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {
                    @Override
                    public void onVideoLoadFailed(String s) {
                        Log.i(AltStringDecoder.decode(new byte[]{}, 222),
                                StringDecoder.resolveString(new byte[]{}, 210) + s);
                        // Both load and play failures are reported with code 0 and the message
                        // from the ad.
                        if (requestContext.getVideoAdListener() != null)
                            requestContext.getVideoAdListener().onAdError(0, s);
                    }

                    @Override
                    public void onVideoLoaded() {
                        Log.i(AltStringDecoder.decode(new byte[]{}, 149),
                                AltStringDecoder.decode(new byte[]{}, 144));
                        if (requestContext.getVideoAdListener() != null)
                            requestContext.getVideoAdListener().onVideoLoad();
                    }

                    @Override
                    public void onVideoPause() {
                        if (requestContext.getVideoAdListener() != null) {
                            requestContext.getVideoAdListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String errorMsg) {
                        Log.i(AltStringDecoder.decode(new byte[]{}, 125),
                                AltStringDecoder.decode(new byte[]{}, 86) + errorMsg);
                        if (requestContext.getVideoAdListener() != null)
                            requestContext.getVideoAdListener().onAdError(0, errorMsg);
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        Log.i(AltStringDecoder.decode(new byte[]{}, 106),
                                StringDecoder.resolveString(new byte[]{}, 89));
                        if (requestContext.getVideoAdListener() != null)
                            requestContext.getVideoAdListener().onVideoAdComplete();

                    }

                    @Override
                    public void onVideoPlayStart() {
                        Log.i(AltStringDecoder.decode(new byte[]{}, 226),
                                StringDecoder.resolveString(new byte[]{}, 229));
                        if (requestContext.getVideoAdListener() != null)
                            requestContext.getVideoAdListener().onVideoAdStartPlay();

                    }
                });
                // The media view is passed on only for ads that have one.
                requestContext.setMediaView(nativeAd.getMediaView());
            }
            requestContext.setImageList(nativeAd.getImgList());
            // Download progress and finish reach the context's download listener through the same
            // lookup at event time, while a start is only logged.
            nativeAd.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
                @Override
                public void onDownloadFailed(String urlFs, String errorMsg) {
                    Log.i(StringDecoder.resolveString(new byte[]{}, 87),
                            StringDecoder.resolveString(new byte[]{}, 60) + urlFs);
                    if (requestContext.getDownloadListener() != null)
                        requestContext.getDownloadListener().onError(0, urlFs);
                }

                @Override
                public void onDownloadFinish(String urlFs) {
                    Log.i(StringDecoder.resolveString(new byte[]{}, 203),
                            StringDecoder.resolveString(new byte[]{}, 191));

                    if (requestContext.getDownloadListener() != null)
                        requestContext.getDownloadListener().onFinish();
                }

                @Override
                public void onDownloading(int i, String urlFs) {
                    // The progress value i is passed through unchanged.
                    if (requestContext.getDownloadListener() != null)
                        requestContext.getDownloadListener().onProgress(i);

                }

                @Override
                public void onDownloadStart(String urlFs) {
                    Log.i(StringDecoder.resolveString(new byte[]{}, 219),
                            StringDecoder.resolveString(new byte[]{}, 240));
                }

                @Override
                public void onInstalled(String s, String s1) {

                }
            });
            // The binder carries this callback, so the event listener it later creates can reach
            // adRequest, controller and likeController.
            requestContext.setViewBinder(new ViewBinder(this, nativeAd));
            adRequest.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                @Override
                public void onDestroy() {
                    Log.i(AltStringDecoder.decode(new byte[]{}, 96),
                            AltStringDecoder.decode(new byte[]{}, 40) + nativeAd.getTittle());
                    // The ad is destroyed only when its title is non-empty, and an ad with an
                    // empty or null title is left as it is.
                    if (!TextUtils.isEmpty(nativeAd.getTittle())) {
                        nativeAd.destroyAd(false);
                    }
                }
            });
            // The context is attached last, after its binder and listeners are in place.
            adRequest.setRequestContext(requestContext);
            Log.i(StringDecoder.resolveString(new byte[]{}, 97),
                    StringDecoder.resolveString(new byte[]{}, 42));
        }

    }
}
