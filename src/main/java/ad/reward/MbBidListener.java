/*
 * Takes the result of a bid started by RewardVideoLoader.loadBidAd and passes it to the AdRequest.
 * On success it turns the returned price into an int, attaches a RewardBidWinCallback holding the
 * bid token and the response, and then reports the price. On failure it reports a price of zero.
 */
package ad.reward;

import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.common.text.StringCipher;
import ad.common.text.StringDecoder;

import com.bellerex.sr.MobvistaAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public class MbBidListener implements BidListennning {
    public final AdRequest adRequest;
    public final MBBidRewardVideoHandler handler;

    public MbBidListener(RewardVideoLoader loader, AdRequest slot, MBBidRewardVideoHandler handler) {
        this.adRequest = slot;
        this.handler = handler;
    }

    @Override
    public void onSuccessed(BidResponsed responsed) {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 102));
        String bidToken = responsed.getBidToken();
        float price = Float.parseFloat(responsed.getPrice());
        // Price string "0.5" gives 0.5 × 100 × 6.5 = 325. The int cast drops any fraction, and a
        // price that is not numeric makes parseFloat throw before anything is reported.
        int bidPrice = (int) (price * 100.0F * 6.5);
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringDecoder.decode(new byte[]{}, 184) + bidPrice);
        // The win callback is attached before the price is reported, so it is already in place
        // when reportBidPrice runs.
        this.adRequest.setWinCallback(new RewardBidWinCallback(this, bidToken, responsed));
        this.adRequest.reportBidPrice(bidPrice);
    }

    @Override
    public void onFailed(String reason) {
        LogUtils.debugPlain(MobvistaAdapter.TAG, StringCipher.decode(new byte[]{}, 73) + reason);
        this.adRequest.reportBidPrice(0);
    }
}
