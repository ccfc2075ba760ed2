/*
 * Receives the outcome of a bid started for an ad request and records it on that request: a failed
 * bid sets the bid price to 0, and a successful bid attaches a win callback and stores the
 * returned price as an integer bid.
 */
package ad.reward;

import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.strings.IntentKeys;
import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;

/**
 * 竞价结果监听：成功时登记出价与胜出回调，失败时出价记为 0。
 */
public class BidListener implements BidListennning {
    public final MBBidInterstitialVideoHandler handler;
    public final AdRequest request;

    public BidListener(InterstitialAdLoader loader, AdRequest request0, MBBidInterstitialVideoHandler handler0) {
        this.request = request0;
        this.handler = handler0;
    }

    public void onFailed(String errorMsg) {
        LogUtils.debugPlain(MobvistaAdapter.TAG, IntentKeys.StringDecoder
                .resolveString(new byte[]{}, 139) + errorMsg);
        request.setBidPrice(0);
    }

    public void onSuccessed(BidResponsed responsed) {
        request.setWinCallback(new InterstitialBidWinCallback(this, responsed));
        // 竞价价格按固定系数换算为整数出价
        int tenFen = (int) (Float.parseFloat(responsed.getPrice()) * (float) 100.0 * 6.5);
        LogUtils.debugPlain(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                .decode(new byte[]{}, 144) + tenFen);
        request.setBidPrice(tenFen);
    }
}
