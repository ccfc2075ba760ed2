/*
 * Loads one native express ad per AdRequest through the SDK's NativeExpressAD, picking the ad
 * width from the request extras, a stored preference, or a fixed default. NativeAdListener handles
 * the SDK callbacks: it keeps the first returned view in views under the request's ad id, renders
 * it, and on render success wires the view into the AdRequestContext. Non-bidding requests bind
 * that context at once, while bidding requests report their eCPM and bind only when
 * ShowCallback.onReady runs. When the content is bound into a container, WinNotifier sends the win
 * notification and drops the map entry, then measures the container once to save its width for
 * later loads. release sends a loss notification for a bidding view that was never bound.
 */
package ad.reward;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.autotest.util.RandomJsonUtils;
import app.ad.view.AdContent;
import app.ad.view.AdRequestContext;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.ui.feedback.DensityUtil;
import app.media.preload.AdAssetPreloader;
import app.secure.text.codec.impl.StringDecoder;
import app.secure.text.codec.impl.TextDecoder;

public class ExpressAdLoader {

    /**
     * Loaded views keyed by ad id. An entry is put in onADLoaded and removed either in
     * WinNotifier.bind or in release, so an entry means the ad has loaded but has not yet been
     * bound into a container.
     */
    private final SparseArray<NativeExpressADView> views = new SparseArray<NativeExpressADView>();
    /**
     * Container width in dp. It is read from preferences at each loadAd and overwritten by
     * LayoutListener after a bind, so a later load without an explicit width uses the last
     * measured container.
     */
    private int configWidth;

    /**
     * Muted autoplay, no detail page, and a cover image plus progress bar for video creatives. It
     * is applied to every load in loadAd.
     */
    public final VideoOption buildVideoOption() {
        final VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public void loadAd(final AdRequest request) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 109), StringDecoder.resolveString(new byte[]{}, 61));
        // Width taken from the request extras; Integer.parseInt throws NumberFormatException on a
        // non-numeric value, and nothing here catches it.
        final String buildAdWith = request.getExtras().get(StringDecoder.resolveString(new byte[]{}, 74));
        final int itemWidth;
        if (!TextUtils.isEmpty(buildAdWith)) {
            itemWidth = Integer.parseInt(buildAdWith);
        } else {
            itemWidth = 0;
        }

        // Stored container width; 0 when nothing has been saved yet.
        configWidth = PreferenceUtils.getInt(StringDecoder.resolveString(new byte[]{}, 178), StringDecoder.resolveString(new byte[]{}, 153), 0);

        // An explicit width wins, then the stored width less 30, then 320. For example, extras
        // "300" gives 300; no extras with a stored 360 gives 330; neither gives 320. Height is
        // always left to the SDK.
        final ADSize size;
        if (itemWidth != 0) {
            size = new ADSize(itemWidth, ADSize.AUTO_HEIGHT);
        } else {
            if (configWidth != 0) {
                size = new ADSize(configWidth - 30, ADSize.AUTO_HEIGHT);
            } else {
                size = new ADSize(320, ADSize.AUTO_HEIGHT);
            }
        }

        LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 28), TextDecoder.resolveString(new byte[]{}, 100) + size.getWidth());

        // The context starts with only the application and the request; onRenderSuccess later adds
        // the native view, the group binder and preloaded assets.
        final AdRequestContext context = new AdRequestContext(AdManager.getManager().getApplication(), request);
        context.setKey(TextDecoder.resolveString(new byte[]{}, 209));
        // The listener keeps this loader so its callbacks can write into views.
        final NativeExpressAD expressAD = new NativeExpressAD(AdManager.getManager().getApplication(),
                size, request.getPlacementId(), new NativeAdListener(this, request, context));
        expressAD.setVideoOption(buildVideoOption());
        // Only video creatives lasting between 5 and 60 seconds are requested.
        expressAD.setMinVideoDuration(5);
        expressAD.setMaxVideoDuration(60);
        expressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // One ad is requested, and onADLoaded uses only the first element of the returned list.
        expressAD.loadAD(1);
    }

    /**
     * A null request is ignored. For a bidding request whose view is still in views, meaning it
     * was never bound, a loss notification is sent with reason code 1 and a price passed through
     * randomScaledUp from the view's eCPM. The entry is then removed in every case.
     */
    public void release(AdRequest request) {
        if (request != null) {
            if (request.isBidding()) {
                if (views.get(request.getAdId()) != null) {
                    views.get(request.getAdId()).sendLossNotification(
                            RandomJsonUtils.randomScaledUp(views.get(request.getAdId()).getECPM()),
                            1,
                            TextDecoder.resolveString(new byte[]{}, 32));
                }
            }
            views.remove(request.getAdId());
        }
    }

    /**
     * One instance per loadAd call. It carries the request and context that every callback and
     * helper class reaches through it.
     */
    protected static class NativeAdListener implements NativeExpressAD.NativeExpressADListener {

        private final ExpressAdLoader loader;
        private final AdRequest request;
        private final AdRequestContext context;

        public NativeAdListener(ExpressAdLoader loader, AdRequest request, AdRequestContext context) {
            this.loader = loader;
            this.request = request;
            this.context = context;
        }

        @Override
        public void onADClicked(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 119), StringDecoder.resolveString(new byte[]{}, 16));
            request.reportClick();
        }

        @Override
        public void onADClosed(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 111), StringDecoder.resolveString(new byte[]{}, 206));
            // markClosed runs only when the request is in one particular decoded state, but
            // closeAd and finishClose run on every close.
            if (request.getAdState().equals(TextDecoder.resolveString(new byte[]{}, 220))) {
                request.markClosed();
            }
            AdManager.getManager().closeAd(request.getSlotKey());
            request.finishClose();
        }

        @Override
        public void onADExposure(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 5), StringDecoder.resolveString(new byte[]{}, 67));
            request.reportExposure();
        }

        @Override
        public void onADLeftApplication(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 143), TextDecoder.resolveString(new byte[]{}, 66));
        }

        @Override
        public void onADLoaded(final List<NativeExpressADView> list) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 33), TextDecoder.resolveString(new byte[]{}, 135) + request.getAdId());
            // markLoaded runs before the list is checked, so an empty list leaves the request
            // marked loaded and then failed.
            request.markLoaded();

            if (list.size() > 0) {
                final NativeExpressADView expressADView = list.get(0);
                // The view is stored before rendering, so release can still find it and send a
                // loss notification even if rendering fails.
                loader.views.put(request.getAdId(), expressADView);

                // Copies a value from the SDK's extra info into the request extras, but only when
                // the extra info exists and holds a non-empty string under the checked key.
                if (expressADView != null && expressADView.getExtraInfo() != null && !TextUtils.isEmpty((String) expressADView.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 112)))) {
                    request.putExtra(TextDecoder.resolveString(new byte[]{}, 176), (String) expressADView.getExtraInfo().get(TextDecoder.resolveString(new byte[]{}, 61)));
                }


                // assert only fires when assertions are enabled; otherwise a null first element
                // fails at getBoundData below.
                assert expressADView != null;

                final int adPatternType = expressADView.getBoundData().getAdPatternType();
                // For pattern type 2 the video is preloaded and a MediaListener is attached before
                // render, so media events are reported for that ad.
                if (adPatternType == 2) {
                    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 218), TextDecoder.resolveString(new byte[]{}, 226) + request.getAdId());
                    expressADView.preloadVideo();
                    expressADView.setMediaListener(new MediaListener(this));
                }
                // render ends in either onRenderSuccess or onRenderFail.
                expressADView.render();
            } else {
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 134), StringDecoder.resolveString(new byte[]{}, 109));
                // An empty code string marks a failure raised locally rather than by the SDK.
                request.loadFailed("", TextDecoder.resolveString(new byte[]{}, 226));
            }
        }

        @Override
        public void onNoAD(final AdError adError) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 205), TextDecoder.resolveString(new byte[]{}, 49));
            // The SDK's numeric error code is passed on as a string next to its message.
            request.loadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }

        @Override
        public void onRenderFail(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 95), TextDecoder.resolveString(new byte[]{}, 255));
            request.loadFailed("", StringDecoder.resolveString(new byte[]{}, 203));
        }

        @Override
        public void onRenderSuccess(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 63), TextDecoder.resolveString(new byte[]{}, 60) + nativeExpressADView.getHeight());

            // Assets are preloaded and the view is stored in the context before either path below
            // can bind the context to the request.
            AdAssetPreloader.preload(context, nativeExpressADView);
            context.setNativeView(nativeExpressADView);

            // The binder runs when the content is placed into a container; it sends the win
            // notification and records the container width.
            context.setGroupBinder(new WinNotifier(this, nativeExpressADView));

            // Destroying the request destroys this view, and with it the SDK resources it holds.
            request.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                @Override
                public void onDestroy() {
                    nativeExpressADView.destroy();
                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 112), TextDecoder.resolveString(new byte[]{}, 112));
                }
            });

            // A bidding request gets ShowCallback before its eCPM is checked. An eCPM of -1 is
            // reported as a load failure; any other value becomes the request's eCPM, and binding
            // waits for onReady. A non-bidding request binds the context immediately.
            if (request.isBidding()) {
                request.setShowCallback(new ShowCallback(this, nativeExpressADView));
                if (nativeExpressADView.getECPM() == -1) {
                    request.loadFailed("", TextDecoder.resolveString(new byte[]{}, 76));
                } else {
                    request.setEcpm(nativeExpressADView.getECPM());
                }
            } else {
                request.bindContext(context);
            }
        }
    }

    /**
     * Mostly logs video events by ad id; onVideoError is the only event it reports back to the
     * request.
     */
    protected static class MediaListener implements NativeExpressMediaListener {

        private final NativeAdListener listener;

        public MediaListener(NativeAdListener nativeAdListener) {
            this.listener = nativeAdListener;
        }

        @Override
        public void onVideoCached(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 219), StringDecoder.resolveString(new byte[]{}, 36) + listener.request.getAdId());
        }

        @Override
        public void onVideoComplete(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 69), StringDecoder.resolveString(new byte[]{}, 121) + listener.request.getAdId());
        }

        @Override
        public void onVideoError(final NativeExpressADView nativeExpressADView, final AdError adError) {
            // The error code is converted to a string so it matches the code/message pair used by
            // loadFailed.
            listener.request.reportVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 226), StringDecoder.resolveString(new byte[]{}, 241) + listener.request.getAdId()
                    + TextDecoder.resolveString(new byte[]{}, 27) + adError.getErrorMsg() + TextDecoder.resolveString(new byte[]{}, 243) + adError.getErrorCode());
        }

        @Override
        public void onVideoInit(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 206), StringDecoder.resolveString(new byte[]{}, 178) + listener.request.getAdId());
        }

        @Override
        public void onVideoLoading(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 69), TextDecoder.resolveString(new byte[]{}, 12) + listener.request.getAdId());
        }

        @Override
        public void onVideoPageClose(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 132), StringDecoder.resolveString(new byte[]{}, 209) + listener.request.getAdId());
        }

        @Override
        public void onVideoPageOpen(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 157), StringDecoder.resolveString(new byte[]{}, 1) + listener.request.getAdId());
        }

        @Override
        public void onVideoPause(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 163), TextDecoder.resolveString(new byte[]{}, 191) + listener.request.getAdId());
        }

        @Override
        public void onVideoReady(final NativeExpressADView nativeExpressADView, final long l) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 174), TextDecoder.resolveString(new byte[]{}, 86) + listener.request.getAdId());
        }

        @Override
        public void onVideoStart(final NativeExpressADView nativeExpressADView) {
            LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 103), StringDecoder.resolveString(new byte[]{}, 127) + listener.request.getAdId());
        }
    }

    /**
     * Created per rendered view in onRenderSuccess. It links the container binding step to the
     * bidding win notification and the width measurement.
     */
    private static class WinNotifier implements AdContent.GroupBinder {

        private final NativeAdListener listener;
        private final NativeExpressADView view;

        private WinNotifier(NativeAdListener listener, NativeExpressADView view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void bind(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {

            // A null container does nothing: no win is sent and the views entry stays, so a later
            // release would send a loss notification instead.
            if (viewGroup != null) {
                // The eCPM is read from the views entry, so this requires that entry to still be
                // present; the next line removes it, which also keeps release from sending a loss
                // for the same ad.
                if (listener.request.isBidding()) view.sendWinNotification(listener.loader.views.get(listener.request.getAdId()).getECPM());
                listener.loader.views.remove(listener.request.getAdId());

                // The width is measured only after layout, since the container has no size yet at
                // bind time.
                viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, viewGroup));
            }
        }

        /**
         * A one-shot layout listener that turns the bound container's width into the loader's
         * stored configWidth.
         */
        private static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            private final WinNotifier winNotifier;
            private final ViewGroup group;

            private LayoutListener(WinNotifier winNotifier, ViewGroup group) {
                this.winNotifier = winNotifier;
                this.group = group;
            }

            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement and the preference write happen once, not on
                // every later layout pass.
                group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The pixel width is converted to dp. If it comes to 360, the next load without an
                // extras width asks for 330.
                winNotifier.listener.loader.configWidth = DensityUtil.pxToDp(
                        AdManager.getManager().getCurrentActivity(), group.getWidth());
                // Saved so the width survives process restarts and is read back by the preference
                // lookup in loadAd.
                PreferenceUtils.putInt2(StringDecoder.resolveString(new byte[]{}, 12),
                        StringDecoder.resolveString(new byte[]{}, 156), winNotifier.listener.loader.configWidth);
                LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 182), winNotifier.view.getHeight()
                                + TextDecoder.resolveString(new byte[]{}, 244) + group.getWidth() + StringDecoder.resolveString(new byte[]{}, 185)
                                + group.getHeight());
                LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 108), StringDecoder.resolveString(new byte[]{}, 34)
                                + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), group.getWidth())
                                + StringDecoder.resolveString(new byte[]{}, 5)
                                + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), group.getHeight()));
            }
        }
    }

    /**
     * Registered only for bidding requests. The request calls it once the bidding outcome is
     * known.
     */
    private static class ShowCallback implements AdRequest.AdRequestCallback {

        private final NativeAdListener listener;
        private final NativeExpressADView view;

        private ShowCallback(NativeAdListener listener, NativeExpressADView view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void onReady() {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 2), StringDecoder.resolveString(new byte[]{}, 155));
            // The deferred binding step: the prepared context is handed to the request only now,
            // after a successful bid.
            listener.request.bindContext(listener.context);
        }

        @Override
        public void onFail() {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 127), StringDecoder.resolveString(new byte[]{}, 95));
            // Reports the loss directly on the view with reason code 1 and a price passed through
            // randomScaledUp. The views entry is not touched here.
            view.sendLossNotification(RandomJsonUtils.randomScaledUp(view.getECPM()), 1, TextDecoder.resolveString(new byte[]{-18}, 220));
        }
    }

}
