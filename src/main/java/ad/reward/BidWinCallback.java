/*
 * Settles a splash bid once the auction outcome is known. On a win it notifies the bidder, records
 * the bid token under the request id for showSplash and preloads the splash by that token. On a
 * loss it sends a loss notice marking the price as not the highest.
 */
package ad.reward;

import static com.bellerex.sr.MobvistaAdapter.TAG;

import android.text.TextUtils;

import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.strings.StringDecoder;
import ad.strings.StringDecoder2;
import app.asset.io.LogUtils;

public class BidWinCallback implements AdRequest.AdRequestCallback {
	public final BidResponsed ad;
	public final SplashBidListener bidListener;

	public BidWinCallback(SplashBidListener listener, BidResponsed ad) {
		this.bidListener = listener;
		this.ad = ad;
	}
	
	@Override
	public void onWin() {
		this.ad.sendWinNotice(AdManager.getManager().getApplication());
		// The token is read from the shared requestId field at win time; it is not captured
		// together with this bid.
		this.bidListener.bidSplashAd.tokens.put(this.bidListener.adRequest.getId(), this.bidListener.bidSplashAd.requestId);
		LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 31));
		if (!TextUtils.isEmpty(this.bidListener.bidSplashAd.requestId)) {
			this.bidListener.handler.preLoadByToken(this.bidListener.bidSplashAd.requestId);
		} else {
			LogUtils.debugAlt(TAG, StringDecoder2.resolveString(new byte[]{}, 43));
		}
	}

	@Override
	public void onFail() {
		LogUtils.debugAlt(TAG, StringDecoder2.resolveString(new byte[]{}, 14));
		this.ad.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
	}
}
