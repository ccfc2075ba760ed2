/*
 * Reacts to the outcome of a Mintegral interstitial bid. On a win it starts loading through the
 * listener's handler with the bid token and then sends the win notice. On a failure it sends a
 * loss notice with the price-not-highest code, using the application held by AdManager.
 */
package ad.reward;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.strings.IntentKeys;
import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

/**
 * 竞价结果回调：胜出时按竞价令牌加载广告并上报胜出，落败时上报落败。
 */
public class InterstitialBidWinCallback implements AdRequest.AdRequestCallback {
    public final BidListener listener;
    public final BidResponsed responsed;

    public InterstitialBidWinCallback(BidListener listener0, BidResponsed responed0) {
        this.listener = listener0;
        this.responsed = responed0;
    }

    public void onWin() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                .decode(new byte[]{}, 170) + responsed.getBidToken());
        // The token is read from responsed each time, and the listener's handler must already be
        // set when a win arrives.
        listener.handler.loadFromBid(responsed.getBidToken());
        responsed.sendWinNotice(AdManager.getManager().getApplication());
    }

    public void onFail() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, IntentKeys.StringDecoder2
                .decode(new byte[]{}, 65));
        responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
