/*
 * Handles the outcome of a Mintegral reward-video bid. On a win it loads through the listener's
 * handler with the stored token and then sends the win notice. On a failure it sends a loss notice
 * saying the price was not the highest.
 */
package ad.reward;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.text.StringCipher;

import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

public class RewardBidWinCallback implements AdRequest.AdRequestCallback {
    public final MbBidListener outer;
    public final String bidToken;
    public final BidResponsed responsed;

    /**
     * The argument order is listener, token, response, which differs from the native callback's
     * listener, response, token.
     */
    public RewardBidWinCallback(MbBidListener listener, String bidToken, BidResponsed responsed) {

        this.outer = listener;
        this.bidToken = bidToken;
        this.responsed = responsed;
    }

    @Override
    public void onSuccess() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 53));
        // Loading starts before the win notice is sent.
        this.outer.handler.loadFromBid(this.bidToken);
        this.responsed.sendWinNotice(AdManager.getManager().getApplication());
    }

    @Override
    public void onFail() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 135));
        this.responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
