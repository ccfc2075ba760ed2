/*
 * Loads and shows MBridge banner ads in two ways: a header-bid path and a plain load. requestAd
 * either finishes the bid step at once for non-bid requests or starts loadBidAd. loadBidAd gets a
 * price from BidManager, hands it to the AdRequest, and loads the banner from the bid token only
 * when the request's callback reports a win. loadNormalAd is the display step: non-bid requests
 * load and show bannerView, while bid requests show the view that the earlier bid load stored in
 * bidViews. Views are kept in SparseArrays keyed by request id, and removeBanner and the close
 * callbacks use those maps to detach them.
 */
package ad.reward;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import ad.base.core.AdManager;
import app.ui.feedback.DensityUtil;
import app.ui.feedback.ViewUtils;
import app.asset.io.LogUtils;
import app.core.user.AppConfig;
import ad.support.text.codec.decode.StringDecoder;
import ad.support.text.codec.decode.StringDecoder2;

import static com.bellerex.sr.MobvistaAdapter.TAG;

public class BannerAdLoader {
    /**
     * Single view for the bid path, created on the first loadBidAd call and reused by every later
     * bid request, each of which re-inits it with its own unit id.
     */
    public MBBannerView bidBannerView;
    /**
     * Single view for the non-bid path, created on the first non-bid loadNormalAd call and reused
     * the same way as bidBannerView.
     */
    public MBBannerView bannerView;

    /**
     * Shared by both paths; whichever path creates its view sets it, with the same values either
     * way.
     */
    public BannerSize bannerSize;
    /**
     * Maps a request id to the bid view that loaded for it, filled in onLoadSuccessed and read
     * when that request is shown; several ids can map to the one bidBannerView instance.
     */
    public SparseArray<MBBannerView> bidViews = new SparseArray<>();
    /**
     * Maps a request id to the non-bid view shown for it, filled only when a load succeeds for an
     * open request.
     */
    public SparseArray<MBBannerView> bannerViews = new SparseArray<>();

    /**
     * Null checks cover a path whose view has never been created.
     */
    public void pauseBanners(){
        if (bidBannerView != null){
            bidBannerView.onPause();
        }
        if (bannerView != null){
            bannerView.onPause();
        }
    }

    public void resumeBanners(){
        if (bidBannerView != null){
            bidBannerView.onResume();
        }
        if (bannerView != null){
            bannerView.onResume();
        }
    }

    /**
     * For non-bid requests the bid step is reported complete at once, so the request can move on
     * to loadNormalAd without any auction.
     */
    public void requestAd(AdRequest adRequest) {
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 113));
        if (!adRequest.isBidAd()){
            adRequest.onBidComplete();
            return;
        }
        loadBidAd(adRequest);
    }
    /**
     * The listener is attached before the bid starts, and the banner is only loaded later from the
     * bid callback's onSuccess, so every load result goes through the listener below.
     */
    public void loadBidAd(final AdRequest adRequest) {
        if (bidBannerView == null) {
            bidBannerView = new MBBannerView(AdManager.getManager().getApplication());
            bidBannerView.setRefreshTime(30);
            bidBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0F)));
            bannerSize = new BannerSize(5, 600, 200);
        }
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 222));
        // Init failures are printed and swallowed, so the listener and bid below still run on a
        // view whose init failed.
        try {
            bidBannerView.init(bannerSize, "", adRequest.getUnitId());
            bidBannerView.setAllowShowCloseBtn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bidBannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                // The view is stored and its request id saved as an extra before onBidComplete, so
                // a following loadNormalAd call finds the view in bidViews.
                LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 151) + (adRequest.getState() != AdRequest.STATE_CLOSED) + (adRequest.getState() != AdRequest.STATE_RELEASED));
                adRequest.onAdLoaded();
                bidViews.put(adRequest.getId(), bidBannerView);
                adRequest.putExtra(StringDecoder2.decode(new byte[]{}, 243), bidBannerView.getRequestId());
                adRequest.onBidComplete();
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 28) + msg);
                adRequest.onBidAdLoadFailed("", msg);
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 227));
                adRequest.onAdImpression();
            }

            @Override
            public void onClick(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 82));
                adRequest.onAdClicked();
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 172));
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 81));
            }

            // Full-screen close reports closure and detaches the view; removeBanner also calls
            // onAdClosed itself.
            @Override
            public void closeFullScreen(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 128));
                adRequest.onAdClosed();
                removeBanner(adRequest);
            }

            // The banner's own close button only detaches; removeBanner is what reports the
            // closure.
            @Override
            public void onCloseBanner(MBridgeIds ids) {
                LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 247));
                removeBanner(adRequest);
            }
        });
        // The 600 by 200 bid size matches the BannerSize values given to the view.
        final BidManager bidManager = new BidManager(new BannerBidRequestParams("", adRequest.getUnitId(), 600, 200));
        bidManager.setBidListener(new BidListennning() {
            @Override
            public void onSuccessed(final BidResponsed bidResponsed) {
                // bid price scaled to cents with a fixed 6.5 rate
                int price = (int) (Float.parseFloat(bidResponsed.getPrice()) * 100 * 6.5);
                // For a price string of "0.5" the scaled value is 0.5 * 100 * 6.5 = 325; the cast
                // truncates any fraction, and a price that does not parse makes parseFloat throw
                // out of this callback.
                LogUtils.debugPlain(TAG, bidResponsed.getPrice() +StringDecoder2.decode(new byte[]{}, 76)+ price);
                // The outcome callback is set before the price, so the request already has
                // somewhere to report a win or loss once it has the price.
                adRequest.setBidCallback(new AdRequest.AdRequestCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.debugPlain(TAG, StringDecoder2.decode(new byte[]{}, 213));
                        bidResponsed.sendWinNotice(AdManager.getManager().getApplication());
                        bidBannerView.loadFromBid(bidResponsed.getBidToken());
                    }

                    @Override
                    public void onFail() {
                        LogUtils.debugPlain(TAG, StringDecoder2.decode(new byte[]{}, 189));
                        bidResponsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
                    }
                });
                adRequest.setBidPrice(price);
            }

            @Override
            public void onFailed(String s) {
                adRequest.setBidPrice(0);
                LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 198) + s);
            }

        });
        bidManager.bid();
    }

    /**
     * Non-bid requests are loaded here and shown when the load succeeds; bid requests are only
     * shown, reusing the view their bid load stored.
     */
    public void loadNormalAd(AdRequest adRequest, AdContext adContext) {
        if (!adRequest.isBidAd()) {
            // Creation happens once; later calls only re-init with the new unit id and set a new
            // listener, so callbacks reach the most recent request.
            if (bannerView == null) {
                bannerView = new MBBannerView(AdManager.getManager().getApplication());
                bannerView.setRefreshTime(30);
                bannerView.setAllowShowCloseBtn(true);
                LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 172));
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0F)));
                bannerSize = new BannerSize(5, 600, 200);
            }
            try {
                bannerView.init(bannerSize, "", adRequest.getUnitId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerView.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds ids) {
                    adRequest.onAdLoaded();
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 187) + adRequest.getId());
                    // A request closed or released during the load still gets onAdLoaded, but it
                    // is neither stored nor shown.
                    if (adRequest.getState() != AdRequest.STATE_CLOSED && adRequest.getState() != AdRequest.STATE_RELEASED ) {
                        FrameLayout frameLayout = new FrameLayout(AdManager.getManager().getApplication());
                        FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        p1.gravity= Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                        frameLayout.setLayoutParams(p1);

                        adRequest.onAdShow();
                        bannerViews.put(adRequest.getId(), bannerView);

                        // With no AdContext, the view is stored and onAdShow reported, but nothing
                        // is attached to the screen.
                        if (adContext != null){
                            // wrap the banner in a bottom-centred container
                            if (AppConfig.getInstance().getScreenOrientation() == 0){
                                frameLayout.addView(bannerViews.get(adRequest.getId()));
                                adContext.showBanner(frameLayout, StringDecoder2.decode(new byte[]{}, 175));
                            } else {
                                // In any other orientation the bare view is passed with the
                                // match-parent, 50dp layout params it got when created.
                                adContext.showBanner(bannerViews.get(adRequest.getId()), StringDecoder2.decode(new byte[]{}, 4));
                            }
                        }
                    }
                }

                @Override
                public void onLoadFailed(MBridgeIds ids, String msg) {
                    LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 57) + msg);
                    // Unlike the bid path, a failed load here goes to onAdLoadFailed.
                    adRequest.onAdLoadFailed("", msg);
                }

                @Override
                public void onLogImpression(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 97));
                    adRequest.onAdImpression();
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 9));
                    adRequest.onAdClicked();
                }

                @Override
                public void onLeaveApp(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 116));
                }

                @Override
                public void showFullScreen(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 168));
                }

                @Override
                public void closeFullScreen(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[]{}, 64));
                    adRequest.onAdClosed();
                    removeBanner(adRequest);
                }

                @Override
                public void onCloseBanner(MBridgeIds ids) {
                    LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 79));
                    removeBanner(adRequest);

                }
            });
            LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 81) + adRequest.getId());
            // The load starts only after the listener is set, so its result reaches this request's
            // callbacks.
            bannerView.load();
        } else {
            LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 241) + adRequest.getState());
            // The bid branch depends on onLoadSuccessed of loadBidAd having stored a view under
            // this request id; it also skips showing closed or released requests.
            if (adRequest.getState() != AdRequest.STATE_CLOSED && adRequest.getState() != AdRequest.STATE_RELEASED ) {
                FrameLayout frameLayout = new FrameLayout(AdManager.getManager().getApplication());
                FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                p1.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                frameLayout.setLayoutParams(p1);

                adRequest.onAdShow();

                if (adContext != null){
                    if (AppConfig.getInstance().getScreenOrientation() == 0){
                        frameLayout.addView(bidViews.get(adRequest.getId()));
                        adContext.showBanner(frameLayout, StringDecoder.decode(new byte[]{}, 11));
                    } else {
                        adContext.showBanner(bidViews.get(adRequest.getId()), StringDecoder.decode(new byte[]{}, 187));
                    }
                }
            }
        }
    }
    /**
     * The non-bid map is checked first, so one call removes at most one entry; because both maps
     * hold shared view instances, detaching here removes the view for every id that maps to it.
     * Closure is reported even when neither map has an entry.
     */
    public void removeBanner(AdRequest adRequest) {
        LogUtils.debugPlain(TAG, StringDecoder.decode(new byte[]{}, 86)+bannerViews.get(adRequest.getId())+StringDecoder.decode(new byte[]{}, 130)+bidViews.get(adRequest.getId()));
        if (bannerViews.get(adRequest.getId()) != null) {
            ViewUtils.removeFromParent(bannerViews.get(adRequest.getId()));
            bannerViews.remove(adRequest.getId());
        } else if (bidViews.get(adRequest.getId()) != null) {
            ViewUtils.removeFromParent(bidViews.get(adRequest.getId()));
            bidViews.remove(adRequest.getId());
        }
        adRequest.onAdClosed();
    }
}
