/*
 * Records the outcome of a header bid for one ad request on that request. A failed bid sets the
 * bid price to zero. A successful bid converts the returned price to an integer, stores it as the
 * bid price, and installs a win callback that receives this listener, the bid response and its bid
 * token.
 */
package ad.reward;

import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidNativeHandler;

import app.asset.io.LogUtils;
import ad.base.core.AdRequest;
import ad.util.text.codec.decode.StringDecoder;
import ad.util.text.codec.decode.StringDecoder2;

public class BidResponseListener implements BidListennning {

    public final AdRequest request;
    public final MBBidNativeHandler handler;

    public BidResponseListener(EventMessage msgHandler, AdRequest request, MBBidNativeHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void onFailed(String s) {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder.resolveString(new byte[]{}, 18) + s);
        request.setBidPrice(0);
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        // The price string is parsed as a float, multiplied by 100 and then by 6.5, and truncated
        // toward zero, so a price of "0.5" gives 325; a non-numeric price throws
        // NumberFormatException before the request is touched.
        int cpm = (int) (Float.parseFloat(bidResponsed.getPrice()) * 100.0F * 6.5);
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder2.decode(new byte[]{}, 155) + cpm + bidResponsed.getCur());
        final String bidToken = bidResponsed.getBidToken();
        request.setWinCallback(new NativeBidWinCallback(BidResponseListener.this, bidResponsed, bidToken));

        request.setBidPrice(cpm);
    }
}
