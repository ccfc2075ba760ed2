/*
 * Receives the splash bid result for one AdRequest and turns it into that request's bid price and
 * win callback, keeping the handler so that a win can preload it.
 */
package ad.reward;

import static com.bellerex.sr.MobvistaAdapter.TAG;

import android.util.Log;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBSplashHandler;

import ad.base.core.AdRequest;
import ad.strings.StringDecoder2;
import app.asset.io.LogUtils;

public class SplashBidListener implements BidListennning {
	public final AdRequest adRequest;
	public final MBSplashHandler handler;
	public final BidSplashAd bidSplashAd;

	public SplashBidListener(BidSplashAd view, AdRequest adRequest, MBSplashHandler handler) {
		this.bidSplashAd = view;
		this.adRequest = adRequest;
		this.handler = handler;
	}

	@Override
	public void onFailed(String msg) {
		Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 100) + msg);
		// A failed bid is entered with price 0.
		this.adRequest.setBidPrice(0);
	}

	@Override
	public void onSuccessed(BidResponsed ad) {
		// bid price scaled by 100 and a fixed factor of 6.5
		int price = (int) (Float.parseFloat(ad.getPrice()) * 100.0F * 6.5D);
		LogUtils.debugPlain(TAG, StringDecoder2.resolveString(new byte[]{}, 160) + price);
		// The token and the win callback are set before the price, so both are already in place
		// when the price is set.
		this.bidSplashAd.requestId = ad.getBidToken();
		this.adRequest.setWinCallback(new BidWinCallback(SplashBidListener.this, ad));
		this.adRequest.setBidPrice(price);
	}
}
