/*
 * Sends bidding win and loss notifications to GDT SDK ad objects held in a SparseArray cache keyed
 * by the AdRequest key. Both methods look up the cached ad and log its simple and full class name
 * after the request's log prefix. Then, only for bidding requests with a cached ad, they pick the
 * ad type by comparing its simple class name with decoded strings and call that type's
 * notification method. Losses report a price derived from the ad's own eCPM and then drop the
 * cache entry. Wins report the eCPM unchanged and keep the entry.
 */
package ad.reward;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.autotest.util.RandomJsonUtils;
import app.common.text.codec.decoder.StringDecoder;
import app.common.text.codec.decoder.StringDecoder2;

public class AdWinLossReporter {

    public void reportLoss(SparseArray adCache, AdRequest request) {
        // A null request returns before the cache is read or changed, so nothing is removed in
        // that case.
        if (request == null) return;
        // SparseArray.get returns null for an absent key; that null reaches the logs and skips the
        // notification block.
        Object ad = adCache.get(request.getKey());
        String tag = request.getLogPrefix() + StringDecoder2.decode(new byte[]{}, 12);
        // Concatenating the null branch yields the text "null", so a missing ad still produces a
        // log line.
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 120), tag + (ad == null ? null : ad.getClass().getSimpleName()));
        String tag2 = request.getLogPrefix() + StringDecoder2.decode(new byte[]{}, 105) + (ad == null ? null : ad.getClass().getName());
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 127), tag2);

        // Non-bidding requests and absent ads skip notification but still reach the removal at the
        // end.
        if (request.isBidding() && ad != null) {
            // Dispatch on the ad type's simple class name
            String className = ad.getClass().getSimpleName();
            // Each branch's cast relies on the compared name belonging to the type it casts to,
            // and only the simple name is compared, not the package.
            if (className.equals(StringDecoder.resolveString(new byte[]{}, 81))) {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 24), StringDecoder.resolveString(new byte[]{}, 10));
                SplashAD splashAD = (SplashAD) ad;
                // The price is RandomJsonUtils.randomScaledUp applied to this ad's own eCPM, not a
                // value taken from the request. The reason argument is 1 in every loss branch.
                splashAD.sendLossNotification(RandomJsonUtils.randomScaledUp(splashAD.getECPM()), 1, StringDecoder2.decode(new byte[]{}, 189));
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 126))) {
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 13), StringDecoder.resolveString(new byte[]{}, 124));
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) ad;
                interstitialAD.sendLossNotification(RandomJsonUtils.randomScaledUp(interstitialAD.getECPM()), 1, StringDecoder.resolveString(new byte[]{}, 59));
            } else if (className.equals(StringDecoder.resolveString(new byte[]{}, 231))) {
                UnifiedBannerView bannerView = (UnifiedBannerView) ad;
                bannerView.sendLossNotification(RandomJsonUtils.randomScaledUp(bannerView.getECPM()), 1, StringDecoder.resolveString(new byte[]{}, 158));
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 153), StringDecoder.resolveString(new byte[]{}, 39));
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 178))) {
                NativeExpressADView expressADView = (NativeExpressADView) ad;
                expressADView.sendLossNotification(RandomJsonUtils.randomScaledUp(expressADView.getECPM()), 1,
                        StringDecoder2.decode(new byte[]{}, 117));
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 181), StringDecoder.resolveString(new byte[]{}, 100));
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 29))) {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 58), StringDecoder.resolveString(new byte[]{}, 213));
                RewardVideoAD rewardVideoAD = (RewardVideoAD) ad;
                rewardVideoAD.sendLossNotification(RandomJsonUtils.randomScaledUp(rewardVideoAD.getECPM()), 1, StringDecoder.resolveString(new byte[]{}, 255));
            } else {
                // Types not matched by any branch are only logged, and no notification is sent.
                String message = StringDecoder2.decode(new byte[]{}, 90) + ad.getClass().getSimpleName();
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 146), message);
            }
        }
        // Removal runs for every non-null request, whether or not a notification went out;
        // removing an absent key leaves the array unchanged.
        adCache.remove(request.getKey());
    }

    public void reportWin(SparseArray adCache, AdRequest request) {
        if (request == null) return;
        // The entry is only read here; unlike reportLoss, this method never removes it from
        // adCache.
        Object ad = adCache.get(request.getKey());
        String tag = request.getLogPrefix() + StringDecoder.resolveString(new byte[]{}, 222);
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 218), tag + (ad == null ? null : ad.getClass().getSimpleName()));
        String tag2 = request.getLogPrefix() + StringDecoder2.decode(new byte[]{}, 247) + (ad == null ? null : ad.getClass().getName());
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 222), tag2);

        // Same gate as reportLoss: bidding request and a cached ad.
        if (request.isBidding() && ad != null) {
            // Dispatch on the ad type's simple class name
            String className = ad.getClass().getSimpleName();
            if (className.equals(StringDecoder2.decode(new byte[]{}, 77))) {
                SplashAD splashAD = (SplashAD) ad;
                // Wins pass the ad's eCPM unchanged, with no scaling and no reason code.
                splashAD.sendWinNotification(splashAD.getECPM());
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 17))) {
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) ad;
                interstitialAD.sendWinNotification(interstitialAD.getECPM());
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 141))) {
                UnifiedBannerView bannerView = (UnifiedBannerView) ad;
                bannerView.sendWinNotification(bannerView.getECPM());
            } else if (className.equals(StringDecoder.resolveString(new byte[]{}, 230))) {
                NativeExpressADView expressADView = (NativeExpressADView) ad;
                expressADView.sendWinNotification(expressADView.getECPM());
            } else if (className.equals(StringDecoder2.decode(new byte[]{}, 197))) {
                RewardVideoAD rewardVideoAD = (RewardVideoAD) ad;
                rewardVideoAD.sendWinNotification(rewardVideoAD.getECPM());
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder2.decode(new byte[]{}, 88)).append(ad.getClass().getSimpleName());
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0), sb.toString());
            }
        }
    }
}
