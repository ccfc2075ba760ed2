// Stand-in for the Mintegral SDK bidding reward video handler (work in RewardVideoPlayer): load by bid token, show.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends RewardVideoPlayer {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, unitId);
    }

    public void loadFromBid(String token) {
        startLoad(token, true);
    }

    public void showFromBid(String userId, String extra) {
        startShow();
    }
}
