/*
 * Supplies one shared factory that builds new Mintegral video handlers on each call and reports ad
 * exposure. The three create methods only wrap constructors and keep nothing. Exposure goes
 * through AdRequest.reportEvent.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import ad.base.core.AdRequest;

/**
 * 创建 Mintegral 视频类广告的处理器，并上报曝光。
 */
public class RewardVideoFactory {

    public static RewardVideoFactory instance;

    /**
     * Creates the shared factory on the first call and returns that same object afterwards.
     */
    public static RewardVideoFactory getInstance() {
        if (instance == null) {
            instance = new RewardVideoFactory();
        }
        return instance;
    }

    /**
     * The context is not used, and nothing is reported when exposed is false. The String parameter
     * instance is passed to reportEvent and hides the static field of that name.
     */
    public void reportExposure(Context context, String instance, String posId, boolean exposed) {
        if (exposed) {
            AdRequest.reportEvent(instance, AdRequest.AdEvent.EXPOSED, posId);
        }
    }

    /**
     * The bid interstitial handler needs an Activity, while the two reward handlers accept any
     * Context.
     */
    public MBBidInterstitialVideoHandler createBidVideoHandler(Activity activity, String placementId, String unitId) {
        return new MBBidInterstitialVideoHandler(activity, placementId, unitId);
    }

    public MBRewardVideoHandler createRewardHandler(Context context, String placementId, String unitId) {
        return new MBRewardVideoHandler(context, placementId, unitId);
    }

    public MBBidRewardVideoHandler createBidRewardHandler(Context context, String placementId, String unitId) {
        return new MBBidRewardVideoHandler(context, placementId, unitId);
    }
}
