/*
 * Loads and shows reward videos through Mintegral SDK handlers, using a bid path or a non-bid path
 * chosen by AdRequest.isBid. Loading creates a handler, attaches a listener and starts the
 * request. When the video finishes loading, the handler is stored by ad id in bidHandlers or
 * rewardHandlers. showAd later takes that handler out of its map, records the request as
 * currentSlot and shows it. Load callbacks report to the request captured at load time. Show,
 * click and close callbacks report to currentSlot, so they depend on showAd having set it first.
 */
package ad.reward;

import android.util.SparseArray;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.text.StringCipher;
import ad.common.text.StringDecoder;

import com.device.info.DeviceInfoUtil;
import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告（包括竞价）。
 */
public class RewardVideoLoader  {

    /**
     * Set by showAd; the show, click and close callbacks of every handler report to it, so it
     * always points at the most recently shown request.
     */
    public AdRequest currentSlot;
    /**
     * Keyed by ad id; an entry is added on video load success and removed by showAd or
     * removeHandler.
     */
    public SparseArray<MBBidRewardVideoHandler> bidHandlers = new SparseArray<>(); // 竞价广告
    /**
     * Same keying and lifecycle as bidHandlers, for non-bid handlers.
     */
    public SparseArray<MBRewardVideoHandler> rewardHandlers = new SparseArray<>(); // 非竞价广告

    /**
     * Non-bid path. The listener is attached before load() so no early callback is missed, and
     * results arrive only through that listener.
     */
    public final void loadRewardVideo(AdRequest adRequest) {
        LogUtils.debugAlt(MobvistaAdapter.TAG,
                StringCipher.decode(new byte[]{}, 94) + adRequest.getAdId()
                + StringDecoder.decode(new byte[]{}, 9) + adRequest.getUnitId());

        final MBRewardVideoHandler handler = RewardVideoFactory.getInstance()
                .createRewardHandler(AdManager.getManager().getApplication(), "", adRequest.getUnitId());

        // Load events use the adRequest captured here, while show-time events use currentSlot,
        // which showAd may have changed since this load began.
        handler.setRewardVideoListener(new RewardVideoListener() {
// 用户点击关闭广告回调
            @Override
            public void onAdClose(MBridgeIds mbridgeIds, RewardInfo info) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 9) + info.getRewardName()
                        + StringDecoder.decode(new byte[]{}, 200) + info.getRewardAmount()
                        + StringDecoder.decode(new byte[]{}, 116) + info.isCompleteView()
                        + StringDecoder.decode(new byte[]{}, 93) + RewardVideoLoader.this.currentSlot.getAdId());
                // A complete view leads to notifyRewarded, otherwise notifyFailed. notifyClosed
                // follows in both cases, so the close always comes after the reward or the
                // failure.
                if (currentSlot != null) {
//  广告完整播放，奖励成功。
                    if (info.isCompleteView()) {
                        currentSlot.notifyRewarded();
                    } else {
                        currentSlot.notifyFailed("", StringCipher.decode(new byte[]{}, 238));
                    }
                    currentSlot.notifyClosed();
                }
            }
// 展示成功
            @Override
            public void onAdShow(MBridgeIds mbridgeIds) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 171)
                        + RewardVideoLoader.this.currentSlot.getAdId());
                RewardVideoLoader.this.currentSlot.notifyShown();
            }

            @Override
            public void onShowFail(MBridgeIds mbridgeIds, String s) {
                // 展示失败 s：失败原因
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 5) + s
                        + StringCipher.decode(new byte[]{}, 193)
                        + RewardVideoLoader.this.currentSlot.getAdId());
                RewardVideoLoader.this.currentSlot.notifyFailed("", s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mbridgeIds) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 37) + RewardVideoLoader.this.currentSlot.getAdId());
                if (currentSlot != null) {
                    currentSlot.notifyClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mbridgeIds) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 66) + RewardVideoLoader.this.currentSlot.getAdId());
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mbridgeIds) {
                // The request id is stored as an extra and the handler is cached before
                // notifyLoadSuccess, so showAd can find the handler as soon as success is
                // reported.
                LogUtils.debugAlt(MobvistaAdapter.TAG, handler.getRequestId() + StringDecoder.decode(new byte[]{}, 245) + adRequest.getAdId());
                adRequest.putExtra(StringCipher.decode(new byte[]{}, 87), handler.getRequestId());
                rewardHandlers.put(adRequest.getAdId(), handler);
                adRequest.notifyLoadSuccess();
            }

            @Override
            public void onEndcardShow(MBridgeIds mbridgeIds) {
                adRequest.notifyEndcardShown();
            }

            @Override
            public void onLoadSuccess(MBridgeIds mbridgeIds) {
                // Only reports notifyLoaded; the handler is cached only in onVideoLoadSuccess, so
                // showAd cannot use it until that later callback.
                adRequest.notifyLoaded();
                LogUtils.warn(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 83));
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mbridgeIds, String errMsg) {
                LogUtils.debug(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 253) + errMsg + StringDecoder.decode(new byte[]{}, 204) + adRequest.getAdId());
                // On load failure nothing is cached, and a later showAd for this ad id takes the
                // failure branch.
                adRequest.notifyLoadFailed("", errMsg);
            }


        });
        handler.load();
    }

    /**
     * Chooses the loading path from isBid; showAd and removeHandler use the same flag to pick
     * their map.
     */
    public void loadAd(AdRequest adRequest) {
        if (adRequest.isBid()) {
            loadBidAd(adRequest);
        } else {
            loadRewardVideo(adRequest);
        }
    }

    /**
     * Bid path. The bid starts with manager.bid() before the handler's listener is set. The bid
     * outcome goes to MbBidListener, which receives this request and the handler; the handler is
     * not loaded here.
     */
    public final void loadBidAd(AdRequest adRequest) {
        LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 218) + adRequest.getAdId() + StringCipher.decode(new byte[]{}, 13) + adRequest.getUnitId());
        BidManager manager = new BidManager("", adRequest.getUnitId());
        final MBBidRewardVideoHandler handler = RewardVideoFactory.getInstance().createBidRewardHandler(AdManager.getManager().getApplication(), "", adRequest.getUnitId());
        manager.setBidListener(new MbBidListener(this, adRequest, handler));
        manager.bid();
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                adRequest.notifyLoaded();
                LogUtils.warn(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 119));
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                // As on the non-bid path, the request id extra and the bidHandlers entry are in
                // place before notifyLoadSuccess.
                LogUtils.debugAlt(MobvistaAdapter.TAG, handler.getRequestId() + StringCipher.decode(new byte[]{}, 181) + adRequest.getAdId());
                adRequest.putExtra(StringCipher.decode(new byte[]{}, 219), handler.getRequestId());
                bidHandlers.put(adRequest.getAdId(), handler);
                adRequest.notifyLoadSuccess();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String s) {
                LogUtils.debug(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 51) + s + StringCipher.decode(new byte[]{}, 145) + adRequest.getAdId());
                adRequest.notifyLoadFailed("", s);
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 224) + RewardVideoLoader.this.currentSlot.getAdId());
                RewardVideoLoader.this.currentSlot.notifyShown();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo info) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 59) + info.getRewardName()
                        + StringCipher.decode(new byte[]{}, 207) + info.getRewardAmount() + StringCipher.decode(new byte[]{}, 83) + info.isCompleteView()
                        + StringCipher.decode(new byte[]{}, 218) + RewardVideoLoader.this.currentSlot.getAdId());
                if (RewardVideoLoader.this.currentSlot != null) {
                    // Same order as the non-bid close: reward or failure first, then notifyClosed.
                    if (info.isCompleteView()) {
                        RewardVideoLoader.this.currentSlot.notifyRewarded();
                    } else {
                        RewardVideoLoader.this.currentSlot.notifyFailed("", StringDecoder.decode(new byte[]{}, 239));
                    }

                    RewardVideoLoader.this.currentSlot.notifyClosed();
                }

            }

            @Override
            public void onShowFail(MBridgeIds ids, String s) {
                LogUtils.debug(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 246) + s + StringDecoder.decode(new byte[]{}, 106) + RewardVideoLoader.this.currentSlot.getAdId());
                RewardVideoLoader.this.currentSlot.notifyFailed("", s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 69) + RewardVideoLoader.this.currentSlot.getAdId());
                if (RewardVideoLoader.this.currentSlot != null) {
                    RewardVideoLoader.this.currentSlot.notifyClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 161) + RewardVideoLoader.this.currentSlot.getAdId());
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 21) + RewardVideoLoader.this.currentSlot.getAdId());
                // Unlike show and click, the end card event reports to the request captured at
                // load time.
                adRequest.notifyEndcardShown();
            }
        });
    }

    public void recycle(AdRequest adRequest) {
    }

    /**
     * currentSlot is set first so callbacks fired by the show reach this request. The handler is
     * removed before it is shown, so each loaded handler is shown at most once. A second call for
     * the same ad id finds nothing and falls through to the failure path.
     */
    public void showAd(AdRequest adRequest) {
        this.currentSlot = adRequest;
        LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 186) + adRequest.getUnitId() + StringCipher.decode(new byte[]{}, 118) + adRequest.isBid() + StringDecoder.decode(new byte[]{}, 17) + adRequest.getAdId());
        if (adRequest.isBid()) {
            MBBidRewardVideoHandler bidHandler = this.bidHandlers.get(adRequest.getAdId());
            this.bidHandlers.remove(this.currentSlot.getAdId());
            if (bidHandler != null) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 151) + adRequest.getUnitId());
                // The JSON carries the bid token and price read from the request. A JSONException
                // is only printed, and the show still goes ahead with whatever was put.
                JSONObject bidObject = new JSONObject();

                try {
                    bidObject.put(StringCipher.decode(new byte[]{}, 203), adRequest.getBidToken());
                    bidObject.put(StringDecoder.decode(new byte[]{}, 231), adRequest.getBidPrice());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Shows with the device's Android id plus the JSON string, then returns so the
                // failure path below is skipped.
                bidHandler.showFromBid(DeviceInfoUtil.getAndroidId(), bidObject.toString());
                return;
            }
        } else {
            MBRewardVideoHandler rewardHandler = this.rewardHandlers.get(adRequest.getAdId());
            this.rewardHandlers.remove(this.currentSlot.getAdId());
            if (rewardHandler != null) {
                LogUtils.debugAlt(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 145) + adRequest.getUnitId());
                // The non-bid show builds the same token and price JSON before calling show.
                JSONObject rewardObject = new JSONObject();

                try {
                    rewardObject.put(StringCipher.decode(new byte[]{}, 32), adRequest.getBidToken());
                    rewardObject.put(StringDecoder.decode(new byte[]{}, 172), adRequest.getBidPrice());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                rewardHandler.show(DeviceInfoUtil.getAndroidId(), rewardObject.toString());
                return;
            }
        }

        // Reached only when no cached handler matches the ad id. It reports a failure and then a
        // close, so the caller still gets the close event it would get after a normal show.
        adRequest.notifyFailed("", StringDecoder.decode(new byte[]{}, 24));
        adRequest.notifyClosed();
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 3));
    }

    /**
     * A null request is ignored. Removing an ad id that SparseArray does not hold has no effect,
     * so repeat calls do nothing.
     */
    public void removeHandler(AdRequest adRequest) {
        if (adRequest != null) {
            SparseArray<?> handlers = adRequest.isBid() ?  bidHandlers: rewardHandlers;
            handlers.remove(adRequest.getAdId());
        }
    }

}
