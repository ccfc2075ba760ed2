/*
 * Reports the outcome of a Mintegral native-ad bid. On a win it sends the win notice and then
 * loads through the listener's handler using the token captured at construction. On a failure it
 * sends a loss notice with the price-not-highest code.
 */
package ad.reward;

import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import app.asset.io.LogUtils;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.util.text.codec.decode.StringDecoder;
import ad.util.text.codec.decode.StringDecoder2;

public class NativeBidWinCallback implements AdRequest.AdRequestCallback {

    public final BidResponseListener outer;
    public final BidResponsed responsed;
    /**
     * Kept from construction and used for the load, instead of reading the token back from
     * responsed.
     */
    public final String bidToken;

    public NativeBidWinCallback(BidResponseListener bidResponseListener, BidResponsed bidResponsed, String bidToken) {
        this.outer = bidResponseListener;
        this.responsed = bidResponsed;
        this.bidToken = bidToken;
    }

    @Override
    public void onBidWin() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 195));
        // Unlike the interstitial and reward callbacks, the win notice goes out before the load
        // starts.
        responsed.sendWinNotice(AdManager.getManager().getApplication());
        outer.handler.bidLoad(bidToken);
    }

    @Override
    public void onFail() {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 11));
        responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
