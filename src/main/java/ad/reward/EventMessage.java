/*
 * Loads native ads through either a bidding or a non-bidding native handler, chosen by the
 * request's isBid flag. Each first loaded campaign is wrapped in an AdRequestContext with an
 * inflated media view, a view binder and a destroy callback, and that context is then attached to
 * the request. The two SparseArrays are shared state keyed by ad id: a handler is stored when its
 * load succeeds, read back when the layout binds views, and removed by removeAd or by the destroy
 * callback. The bidding path builds the handler and its listener and then starts a BidManager bid
 * whose listener receives the handler, while the non-bidding path calls load on its handler
 * directly.
 */
package ad.reward;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import app.ad.view.AdContent;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.asset.io.LogUtils;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.res.ids.LayoutIds;
import ad.res.ids.ViewIds;
import ad.util.text.codec.decode.StringDecoder;
import ad.util.text.codec.decode.StringDecoder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventMessage {

    /**
     * Handlers of non-bid requests keyed by ad id; an entry exists only after its load succeeded,
     * and a later success for the same id replaces it.
     */
    public SparseArray<MBNativeHandler> nativeHandlers = new SparseArray<>();
    /**
     * Handlers of bid requests keyed by ad id; they are filled and cleared under the same rules as
     * nativeHandlers.
     */
    public SparseArray<MBBidNativeHandler> bidHandlers = new SparseArray<>();

    /**
     * Removes only the map entry matching the request's isBid flag, and a missing key is a no-op;
     * the media view is not released here, only in the destroy callback set at load.
     */
    public void removeAd(AdRequest request) {
        if (request == null) {
            return;
        }
        if (request.isBid()) {
            bidHandlers.remove(request.getAdId());
        } else {
            nativeHandlers.remove(request.getAdId());
        }
    }

    /**
     * Unlike removeAd, this does not check for null, so the request must not be null.
     */
    public void loadAd(AdRequest request) {
        if (request.isBid()) {
            loadBidAd(request);
        } else {
            loadNativeAd(request);
        }
    }

    /**
     * Builds the bidding handler and its listener, then runs the bid; this method never calls load
     * on the handler itself.
     */
    public final void loadBidAd(AdRequest request) {
        LogUtils.debug(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 88) + request.getAdId());

        // The four extra entries must be in the map before the constructor below, because the
        // handler receives the map when it is constructed.
        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties("", request.getUnitId());
        properties.put(StringDecoder.resolveString(new byte[]{}, 6), 1);
        properties.put(StringDecoder.resolveString(new byte[]{}, 48), 720);
        properties.put(StringDecoder.resolveString(new byte[]{}, 209), 480);
        properties.put(StringDecoder.resolveString(new byte[]{}, 52), true);

        // The handler is tied to whatever activity AdManager reports as current at this moment.
        MBBidNativeHandler bidNative = new MBBidNativeHandler(properties, AdManager.getManager().getCurrentActivity());
        bidNative.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 16) + request.getAdId());
                bidHandlers.put(request.getAdId(), bidNative);

                // With a null or empty list, the handler is still stored, but no content is
                // attached and no error is reported. Unlike the non-bid path, this callback does
                // not call markLoaded or setExtra.
                if (list != null && list.size() > 0) {

                    // show first campaign
                    Campaign campaign = list.get(0);

                    // Only the first campaign is used, and of its images only the single image URL
                    // goes into the list.
                    AdRequestContext context = new AdRequestContext(AdManager.getManager().getApplication(), request);
                    context.setCampaign(campaign);

                    context.setDescription(campaign.getAppDesc());
                    // The title is a fixed run-time string rather than a campaign field.
                    context.setTitle(StringDecoder2.decode(new byte[]{}, 183));
                    context.setAppName(campaign.getAppName());
                    context.setIconUrl(campaign.getIconUrl());
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(campaign.getImageUrl());
                    context.setImageUrls(imageUrls);

                    LogUtils.debugAlt(MobvistaAdapter.TAG, campaign.getType() + StringDecoder2.decode(new byte[]{}, 63) + campaign.getImageUrl());

                    // The layout is inflated with a null parent, so it has no root layout params;
                    // it must contain the media view id, or the calls that follow throw
                    // NullPointerException.
                    View view = LayoutInflater.from(AdManager.getManager().getApplication()).inflate(LayoutIds.nativeAdLayout, null);
                    MBMediaView mMediaView  = view.findViewById(ViewIds.mediaView);
                    mMediaView.setAllowVideoRefresh(true);
                    mMediaView.setAllowLoopPlay(true);//Allow video loop
                    mMediaView.setProgressVisibility(true);//Display progress bar
                    mMediaView.setNativeAd(campaign);

                    context.setAdView(view);

                    // Of these callbacks, only the video click acts, and it reports a click
                    // exactly as onAdClick does, so both kinds of click reach notifyClick.
                    mMediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                        }

                        @Override
                        public void onExitFullscreen() {
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 189));
                            request.notifyClick();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });

                    // At bind time the binder looks up the handler by ad id instead of capturing
                    // bidNative. If removeAd or the destroy callback runs first, get returns null
                    // and registerView throws, so binding must happen before removal.
                    context.setHolderBinder(new AdContent.HolderBinder() {
                        @Override
                        public void bind(AdLayout layout, List<View> views, FrameLayout.LayoutParams layoutParams) {
                            LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 42));
                            bidHandlers.get(request.getAdId()).registerView(layout.getView(), views, campaign);
                        }
                    });

                    // Destroying clears the handler entry, after which the binder can no longer
                    // find it, and then releases the media view's player.
                    request.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                        @Override
                        public void onDestroy() {
                            if (mMediaView != null) {
                                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 20));
                                bidHandlers.remove(request.getAdId());
                                mMediaView.destory();
                            }
                        }
                    });

                    // The context is attached only after the view, the binder and the destroy
                    // callback are in place.
                    request.attachContent(context);
                }
            }

            @Override
            public void onAdLoadError(String s) {
                LogUtils.debug(MobvistaAdapter.TAG, request.getAdTag() + StringDecoder2.decode(new byte[]{}, 248) + s);
                // The single SDK message is passed as both arguments.
                request.notifyLoadError(s, s);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 154));
                request.notifyClick();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int i) {
                // Impressions are only logged; nothing is reported to the request.
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 109));
            }
        });

        // The bid uses the same unit id, and its listener is given bidNative so that the win
        // callback can reach the handler built above.
        BidManager bidManager = new BidManager("", request.getUnitId());
        bidManager.setBidListener(new BidResponseListener(EventMessage.this, request, bidNative));
        bidManager.bid();
    }

    /**
     * Follows the same flow as loadBidAd with no bid step. A successful load also marks the
     * request loaded and stores the handler's request id as an extra, and load is started at the
     * end.
     */
    public final void loadNativeAd(AdRequest request) {
        LogUtils.debug(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 47) + request.getAdId());

        Map<String, Object> properties = MBNativeHandler.getNativeProperties("", request.getUnitId());
        properties.put(StringDecoder.resolveString(new byte[]{}, 67), 1);
        properties.put(StringDecoder.resolveString(new byte[]{}, 174), 720);
        properties.put(StringDecoder.resolveString(new byte[]{}, 103), 480);
        properties.put(StringDecoder.resolveString(new byte[]{}, 172), true);

        MBNativeHandler nativeHandler = new MBNativeHandler(properties, AdManager.getManager().getCurrentActivity());
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                LogUtils.debug(MobvistaAdapter.TAG, nativeHandler.getRequestId() + StringDecoder.resolveString(new byte[]{}, 178) + request.getAdId());
                // The handler is stored before content is built, so the binder set below can find
                // it.
                nativeHandlers.put(request.getAdId(), nativeHandler);
                // The request is marked loaded even when the campaign list turns out to be empty.
                request.markLoaded();
                request.setExtra(StringDecoder2.decode(new byte[]{}, 180), nativeHandler.getRequestId());

                if (list != null && list.size() > 0) {
                    Campaign campaign = list.get(0);

                    AdRequestContext context = new AdRequestContext(AdManager.getManager().getApplication(), request);
                    context.setCampaign(campaign);

                    context.setDescription(campaign.getAppDesc());
                    context.setTitle(StringDecoder2.decode(new byte[]{}, 34));
                    context.setAppName(campaign.getAppName());
                    context.setIconUrl(campaign.getIconUrl());
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(campaign.getImageUrl());
                    context.setImageUrls(imageUrls);

                    LogUtils.debugAlt(MobvistaAdapter.TAG, campaign.getType() + StringDecoder2.decode(new byte[]{}, 31) + campaign.getImageUrl());

                    View view = LayoutInflater.from(AdManager.getManager().getApplication()).inflate(LayoutIds.nativeAdLayout, null);
                    MBMediaView mMediaView = view.findViewById(ViewIds.mediaView);
                    mMediaView.setAllowVideoRefresh(true);
                    mMediaView.setAllowLoopPlay(true);//Allow video loop
                    mMediaView.setProgressVisibility(true);//Display progress bar
                    mMediaView.setNativeAd(campaign);

                    context.setAdView(view);

                    mMediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                        }

                        @Override
                        public void onExitFullscreen() {
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 188));
                            request.notifyClick();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });


                    context.setHolderBinder(new AdContent.HolderBinder() {
                        @Override
                        public void bind(AdLayout layout, List<View> views, FrameLayout.LayoutParams layoutParams) {
                            // The lookup is logged because it is null whenever the entry has been
                            // removed, and the next line then throws.
                            LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 224) + nativeHandlers.get(request.getAdId()));
                            nativeHandlers.get(request.getAdId()).registerView(layout.getView(), views, campaign);
                        }
                    });

                    request.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                        @Override
                        public void onDestroy() {
                            // The order here is the reverse of the bid path's (remove, then log),
                            // which has no effect on the outcome.
                            if (mMediaView != null) {
                                nativeHandlers.remove(request.getAdId());
                                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 9));
                                mMediaView.destory();
                            }
                        }
                    });

                    request.attachContent(context);
                }
            }

            @Override
            public void onAdLoadError(String s) {
                LogUtils.debug(MobvistaAdapter.TAG, request.getAdTag() + StringDecoder.resolveString(new byte[]{}, 225) + s);
                // As in the bid path, the SDK message is passed as both arguments.
                request.notifyLoadError(s, s);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 22));
                request.notifyClick();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int i) {
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 175));
            }
        });
        // The listener is set before this call, so the results of this load reach it.
        nativeHandler.load();
    }

    /**
     * Returns the live array itself, not a copy, so changes made through it also affect this
     * instance.
     */
    public static SparseArray getNativeHandlers(EventMessage msgHandler) {
        return msgHandler.nativeHandlers;
    }

    /**
     * Returns the live bidding array itself, not a copy.
     */
    public static SparseArray getBidHandlers(EventMessage msgHandler) {
        return msgHandler.bidHandlers;
    }
}
