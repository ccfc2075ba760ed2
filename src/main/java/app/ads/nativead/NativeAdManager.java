/*
 * Loads one native ad for a placement and shows it inside a FrameLayout that the manager owns,
 * handing that container to the caller through AdLoadListener.onAdLoaded. loadAd builds a
 * NativeAdLoader, asks for adCount ads and keeps the first one. If the render type matches, the
 * video path runs: once the video loads, a cover view and the ad's MiniVideoView are added.
 * Otherwise the icon bitmap is fetched and drawn by renderBitmap. Both paths end in
 * bindAdListener, which forwards clicks, errors and impressions to the listener. Detaching the
 * container from its window releases the ad through destroyAd(false).
 */
package app.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.download.LikeController;
import app.ad.download.MiniVideoView;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import app.asset.io.LogUtils;
import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.BitmapLoadTask;
import app.common.text.codec.decoder.StringDecoder;
import app.common.text.codec.decoder.TextDecoder;

import java.util.List;
import java.util.Map;

public class NativeAdManager {
    private String placementId;
    private Context context;
    private View coverView;
    private FrameLayout container;

    private NativeAd nativeAd;
    private List<NativeAd> nativeDataList;
    private LikeController nativeLikeData;
    private int iconWidth;
    private int iconHeight;
    /**
     * Number of ads asked for per load; only index 0 is rendered, and the others stay in
     * nativeDataList.
     */
    private int adCount = 1;


    /**
     * Leaves every field null, so instances built here have no context or container to render
     * into.
     */
    private NativeAdManager() {
    }

    public NativeAdManager(Context context, String id) {
        this.context = context;
        this.placementId = id;
        // The container is an anonymous subclass so that leaving the window releases the ad; the
        // attach override only delegates.
        this.container = new FrameLayout(context) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // Release the ad without dropping the loaded ad object
                destroyAd(false);
            }
        };
    }

    private AdLoadListener adListener;

    /**
     * Records the bitmap's size as the icon size and then replaces anything already in the
     * container with a FIT_XY image inset 4dp on each side.
     */
    private void renderBitmap(Bitmap bitmap, final AdLoadListener listener) {

        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();

        ImageView nativeAdImg = new ImageView(context);
        nativeAdImg.setScaleType(ImageView.ScaleType.FIT_XY);

        nativeAdImg.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imgParams.topMargin = BitmapCache.dpToPx(context, 4);
        imgParams.bottomMargin = BitmapCache.dpToPx(context, 4);
        imgParams.leftMargin = BitmapCache.dpToPx(context, 4);
        imgParams.rightMargin = BitmapCache.dpToPx(context, 4);
        // Clears any earlier image or video so the container holds only this image.
        container.removeAllViews();
        if (nativeAdImg.getParent() != null) {
            ((ViewGroup) nativeAdImg.getParent()).removeView(nativeAdImg);
        }
        container.addView(nativeAdImg, imgParams);
        // The caller gets the container before the ad is registered against it in bindAdListener.
        listener.onAdLoaded(container);
        bindAdListener(listener);
    }


    /**
     * Registers the whole container, not the inner image or video, with the current ad; onClick
     * reads the nativeAd field when the click arrives, not when the listener was bound.
     */
    private void bindAdListener(final AdLoadListener listener) {
        nativeAd.registerView(container, new NativeAdLoader.ClickListener() {
            @Override
            public void onClick() {
                listener.onAdClicked(nativeAd);
            }

            @Override
            public void onError() {
                listener.onAdError();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });
    }

    /**
     * With false, the ad is released and the container emptied, but nativeAd, placementId and
     * container are kept. With true, all three are also set to null, so a new manager is needed to
     * load again.
     */
    public void destroyAd(boolean destroyAll) {
        if (nativeAd != null) {
            nativeAd.destroyAd(destroyAll);
            if (destroyAll)
                nativeAd = null;
        }

        if (destroyAll)
            placementId = null;
        if(container!=null){
            container.removeAllViews();
        }
        if (destroyAll)
            container=null;

    }

    /**
     * Zero until an image or video has been rendered; afterwards it holds the bitmap or video size
     * from the last render.
     */
    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    /**
     * The full list from the last successful load, or null before one succeeds.
     */
    public List<NativeAd> getNativeDataList() {
        return nativeDataList;
    }

    public LikeController getNativeLikeData() {
        return nativeLikeData;
    }

    /**
     * The listener is also stored in adListener, which the video path reads; calling loadAd again
     * before the video loads sends that result to the newer listener.
     */
    public void loadAd(final AdLoadListener listener) {
        this.adListener = listener;
        // A LikeController given through setNativeLikeData is reused; one is created only when
        // none was set.
        if (nativeLikeData == null) {
            nativeLikeData = new LikeController();
        }

        // A new loader is built on every call with the current placementId.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(context, placementId);
        nativeAdLoader.loadAd(adCount, new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadFailed(String error) {
                listener.onAdLoadFail(error);
            }

            @Override
            public void loadSuccess(List<NativeAd> data) {
                // Only element 0 is checked; a null list, an empty list or a null first entry all
                // count as a failed load.
                if (data == null || data.size() <= 0 || data.get(0) == null) {
                    listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 25));
                    return;
                }
                nativeDataList = data;

                nativeAd = data.get(0);


                LogUtils.debug(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 155) + nativeDataList.size());

                // When the render type equals the decoded constant, the video path runs and
                // nothing is shown until onVideoLoaded; any other type takes the icon path.
                if (nativeAd.getRenderType().equals(TextDecoder.decode(new byte[]{}, 19))) {
                    nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {
                        @Override
                        public void onVideoLoaded() {

                            // The cover fills the container with no margins, and the video added
                            // after it is inset 2dp. Because FrameLayout draws later children on
                            // top, only a 2dp rim of the cover's color shows once it becomes
                            // visible.
                            coverView = new View(context);
                            coverView.setVisibility(View.GONE);
                            coverView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 168)));
                            container.addView(coverView);

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            params.topMargin = BitmapCache.dpToPx(context, 2);
                            params.bottomMargin = BitmapCache.dpToPx(context, 2);
                            params.leftMargin = BitmapCache.dpToPx(context, 2);
                            params.rightMargin = BitmapCache.dpToPx(context, 2);

                            // 安全判空
                            if (nativeAd.getMediaView().getParent() != null) {
                                ((ViewGroup) (nativeAd.getMediaView().getParent())).removeView(nativeAd.getMediaView());
                            }

                            MiniVideoView miniVideoView = nativeAd.getMediaView();

                            // On this path the icon size reports the video's size instead of a
                            // bitmap's.
                            iconWidth = miniVideoView.getMiniVideoWidth();
                            iconHeight = miniVideoView.getMiniVideoHeight();

                            container.addView(miniVideoView, params);
                            // The tag lets code that holds only the container reach the video
                            // view.
                            container.setTag(miniVideoView);

                            adListener.onAdLoaded(container);
                            bindAdListener(adListener);

                        }

                        // Play finish is ignored.
                        @Override
                        public void onVideoPlayFinish() {
                        }


                        // Play errors after loading are ignored; only load failure triggers the
                        // fallback.
                        @Override
                        public void onVideoPlayError(String error) {
                        }

                        @Override
                        public void onVideoLoadFailed(String error) {

                            // Fall back to the icon image when the video cannot be loaded
                            if (nativeAd.getIconUrl() != null) {
                                new BitmapLoadTask(context).load(nativeAd.getIconUrl(), new BitmapLoadTask.BitmapListener() {
                                    @Override
                                    public void onLoaded(Bitmap bitmap) {

                                        if (bitmap != null) {
                                            renderBitmap(bitmap, listener);
                                        } else {
                                            listener.onAdLoadFail(TextDecoder.decode(new byte[]{}, 223));
                                        }

                                    }

                                    @Override
                                    public void onFail() {
                                        listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 47));
                                    }
                                });

                            } else {
                                // With no icon URL there is nothing to fall back to, so the video
                                // load error is passed on unchanged.
                                listener.onAdLoadFail(error);
                            }
                        }

                        @Override
                        public void onVideoPause() {

                        }

                        // Showing the cover waits for playback to start, so the rim appears only
                        // while the video plays.
                        @Override
                        public void onVideoPlayStart() {
                            // View.post runs the visibility change on the UI thread, whatever
                            // thread reports playback start.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Guards the case where playback is reported before
                                    // onVideoLoaded has created the cover.
                                    if (coverView != null) {
                                        coverView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    });
                } else {

                    // The icon path needs an icon URL; a missing URL, a null bitmap and a failed
                    // fetch each report a different decoded message.
                    if (nativeAd.getIconUrl() != null) {
                        new BitmapLoadTask(context).load(nativeAd.getIconUrl(), new BitmapLoadTask.BitmapListener() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                if (bitmap != null) {
                                    renderBitmap(bitmap, listener);
                                } else {
                                    listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 109));
                                }
                            }

                            @Override
                            public void onFail() {
                                listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 126));
                            }
                        });
                    } else {
                        listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 201));
                    }


                }


            }
        });

        // The loader reaches the LikeController only after its list listener has been attached
        // above.
        nativeLikeData.loadAd(nativeAdLoader);
    }

    /**
     * Needs a live container: after destroyAd(true) container is null and the hash code cannot be
     * taken.
     */
    public void setAdListener(AdActionListener listener) {
        // Listeners are registered globally under the container's hash code
        BitmapCache.filePaths.put(String.valueOf(container.hashCode()), listener);
    }

    public void setNativeLikeData(LikeController nativeLikeData) {
        this.nativeLikeData = nativeLikeData;
    }

    /**
     * The action callbacks stored by setAdListener; this class never calls them itself.
     */
    public interface AdActionListener {
        boolean isAdReady();

        void openAd(String pkgName);

        void closeAd(String pkgName);

        void openMsgAd(String jsonStr, final FrameLayout root);

        void onDrawClose();

        void onEvent(String type, Map<String, String> map);
    }

    /**
     * onAdLoaded always receives this manager's container, and onAdLoadFail receives either a
     * decoded message or the loader's error text.
     */
    public interface AdLoadListener {
        void onAdLoaded(View view);

        void onAdLoadFail(String error);

        void onAdClicked(NativeAd nativeAd);

        void onAdError();

        void onAdShow();
    }
}
