/*
 * Loads and shows interstitial ads in two ways, chosen by AdRequest.isBid(): a bid flow that runs
 * a BidManager bid alongside a bid video handler, and a non-bid flow that creates and loads a new
 * interstitial handler. A handler is kept in one of two SparseArrays keyed by request id only
 * after its resources load, and show() takes it out and displays it. Load callbacks report to the
 * request that started the load. Display callbacks (click, show, close, show failure) report to
 * currentRequest, which is the request from the latest show() call. readyFlags links show() to
 * those callbacks: show() sets false, onAdShow sets true, and onAdClose reads the flag to decide
 * on a reward and then clears it.
 */
package ad.reward;

import android.util.SparseArray;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.strings.IntentKeys;
import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * 新插屏广告加载器：支持竞价与非竞价两种加载和展示方式。
 */
public class InterstitialAdLoader {

    /**
     * Bid handlers whose resources finished loading, keyed by request id; entries leave through
     * show() or discardRequest().
     */
    public SparseArray<MBBidInterstitialVideoHandler> videoHandlers = new SparseArray();
    /**
     * Non-bid handlers whose resources finished loading, keyed by request id, with the same
     * removal rules as videoHandlers.
     */
    public SparseArray<MBNewInterstitialHandler> newHandlers = new SparseArray();
    /**
     * Set only by show(); each listener's display callbacks act on this request, not on the
     * request that loaded the handler.
     */
    public AdRequest currentRequest;
    // 记录各请求的广告是否已展示，关闭时据此决定是否发放奖励
    public SparseArray<Boolean> readyFlags = new SparseArray();

    /**
     * The handler is bound to the current activity and the request's unit id. It is put into
     * newHandlers only from onResourceLoadSuccess, so a failed load leaves nothing for show() to
     * find.
     */
    public final void loadNewInterstitial(final AdRequest request) {
        final MBNewInterstitialHandler handler = new MBNewInterstitialHandler(AdManager.getManager().getCurrentActivity(), "", request.getUnitId());
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            public void onAdClicked(MBridgeIds ids) {
                InterstitialAdLoader.this.currentRequest.onClicked();
            }

            public void onAdClose(MBridgeIds ids, RewardInfo info) {
                // A reward is sent only if onAdShow set the flag to true after show() reset it to
                // false. For example, a show() followed by a close with no onAdShow gives false,
                // so no reward is sent.
                if (InterstitialAdLoader.this.readyFlags.get(InterstitialAdLoader.this.currentRequest.getRequestId())) {
                    InterstitialAdLoader.this.currentRequest.notifyRewarded();
                }

                // The entry is removed on every close so flags do not build up across requests.
                // The close is still reported whether or not a reward was sent.
                InterstitialAdLoader.this.readyFlags.remove(InterstitialAdLoader.this.currentRequest.getRequestId());
                InterstitialAdLoader.this.currentRequest.notifyClosed();
            }

            public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
            }

            public void onAdShow(MBridgeIds ids) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 106));
                InterstitialAdLoader.this.readyFlags.put(InterstitialAdLoader.this.currentRequest.getRequestId(), true);
                InterstitialAdLoader.this.currentRequest.notifyShown();
            }

            public void onEndcardShow(MBridgeIds ids) {
            }

            public void onLoadCampaignSuccess(MBridgeIds ids) {
                LogUtils.warn(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 119) + request.getRequestId());
            }

            public void onResourceLoadFail(MBridgeIds ids, String errorMsg) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder
                        .resolveString(new byte[]{}, 243) + errorMsg + (IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 20)) + request.getRequestId());
                // A load failure goes to the captured loading request, because no show() has
                // happened yet and currentRequest may belong to another ad.
                request.onLoadFail("", errorMsg);
            }

            public void onResourceLoadSuccess(MBridgeIds ids) {
                LogUtils.warn(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 249) + request.getRequestId());
                // The handler is stored before the request is told it is ready, so a show() made
                // from inside these notifications can find it.
                InterstitialAdLoader.this.newHandlers.put(request.getRequestId(), handler);
                request.onReady();
                request.onLoadSuccess();
            }

            public void onShowFail(MBridgeIds ids, String errorMsg) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 199) + errorMsg);
                // A show failure is reported to the showing request, with no close notification
                // sent from here.
                InterstitialAdLoader.this.currentRequest.onFail("", errorMsg);
            }

            public void onVideoComplete(MBridgeIds ids) {
            }
        });
        handler.load();
    }

    /**
     * The request's isBid() value must stay the same until show() or discardRequest(), because
     * both use it to pick the map that load filled.
     */
    public void load(AdRequest request) {
        if (request.isBid()) {
            this.loadBidInterstitial(request);
        } else {
            this.loadNewInterstitial(request);
        }
    }

    /**
     * The bid starts before the handler's listener is registered. No load call is made on the
     * handler here; it is stored in videoHandlers only when its onResourceLoadSuccess fires.
     */
    public final void loadBidInterstitial(final AdRequest request) {
        BidManager adManager = new BidManager("", request.getUnitId());

        LogUtils.debugAlt(MobvistaAdapter.TAG, IntentKeys.StringDecoder
                .resolveString(new byte[]{}, 156) + request.getRequestId());
        final MBBidInterstitialVideoHandler handler = RewardVideoFactory.getInstance().createBidVideoHandler(AdManager.getManager().getCurrentActivity(), "", request.getUnitId());
        // BidListener keeps the request and handler so a successful bid can set the price and win
        // callback on this request.
        adManager.setBidListener(new BidListener(this, request, handler));
        adManager.bid();
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            public void onAdClicked(MBridgeIds ids) {
                InterstitialAdLoader.this.currentRequest.onClicked();
            }

            public void onAdClose(MBridgeIds ids, RewardInfo info) {
                if (InterstitialAdLoader.this.readyFlags.get(InterstitialAdLoader.this.currentRequest.getRequestId())) {
                    InterstitialAdLoader.this.currentRequest.notifyRewarded();
                }

                InterstitialAdLoader.this.readyFlags.remove(InterstitialAdLoader.this.currentRequest.getRequestId());
                InterstitialAdLoader.this.currentRequest.notifyClosed();
            }

            public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
            }

            public void onAdShow(MBridgeIds ids) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 199));
                InterstitialAdLoader.this.readyFlags.put(InterstitialAdLoader.this.currentRequest.getRequestId(), true);
                InterstitialAdLoader.this.currentRequest.notifyShown();
            }

            public void onEndcardShow(MBridgeIds ids) {
            }

            public void onLoadCampaignSuccess(MBridgeIds ids) {
                LogUtils.warn(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 49) + request.getRequestId());
            }

            public void onResourceLoadFail(MBridgeIds ids, String errorMsg) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                        .decode(new byte[]{}, 40) + errorMsg + (IntentKeys.StringDecoder
                        .resolveString(new byte[]{}, 36)) + request.getRequestId());
                request.onLoadFail("", errorMsg);
            }

            public void onResourceLoadSuccess(MBridgeIds ids) {
                LogUtils.warn(MobvistaAdapter.TAG, IntentKeys.StringDecoder
                        .resolveString(new byte[]{}, 177) + request.getRequestId());
                // Unlike the non-bid path, only onLoadSuccess is reported here; onReady is not
                // called.
                InterstitialAdLoader.this.videoHandlers.put(request.getRequestId(), handler);
                request.onLoadSuccess();
            }

            public void onShowFail(MBridgeIds ids, String errorMsg) {
                LogUtils.debug(MobvistaAdapter.TAG, IntentKeys.StringDecoder
                        .resolveString(new byte[]{}, 170) + errorMsg);
                InterstitialAdLoader.this.currentRequest.onFail("", errorMsg);
            }

            public void onVideoComplete(MBridgeIds ids) {
            }
        });
    }

    /**
     * Drops a loaded handler without showing it. A null request is ignored, and a missing id has
     * no effect.
     */
    public void discardRequest(AdRequest request) {
        if (request != null) {
            if (request.isBid()) {
                this.videoHandlers.remove(request.getRequestId());
            } else {
                this.newHandlers.remove(request.getRequestId());
            }
        }
    }

    public void show(AdRequest request, AdContext adContext) {
        this.currentRequest = request;
        // The flag is reset before display so that a close rewards only after onAdShow for this
        // showing.
        this.readyFlags.put(request.getRequestId(), false);
        String errMsg;
        if (request.isBid()) {
            MBBidInterstitialVideoHandler handler = this.videoHandlers.get(request.getRequestId());
            // The handler is taken out before it is shown, so each loaded handler is shown at most
            // once. A second show() with the same id reaches the failure path.
            this.videoHandlers.remove(request.getRequestId());
            if (handler != null) {
                handler.showFromBid();
                return;
            }

            LogUtils.debugAlt(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                    .decode(new byte[]{}, 37) + (handler != null && handler.isBidReady()));
            errMsg = IntentKeys.StringDecoder
                    .resolveString(new byte[]{}, 79);
        } else {
            MBNewInterstitialHandler handler = this.newHandlers.get(request.getRequestId());
            this.newHandlers.remove(request.getRequestId());
            if (handler != null) {
                handler.show();
                return;
            }

            errMsg = IntentKeys.StringDecoder2
                    .decode(new byte[]{}, 182);
        }

        // When no handler was stored (never loaded, load failed, already shown or discarded), the
        // request gets a failure and then a close, so callers still see the ad end. The false flag
        // put above stays in readyFlags.
        request.onFail("", errMsg);
        request.notifyClosed();
    }
}
