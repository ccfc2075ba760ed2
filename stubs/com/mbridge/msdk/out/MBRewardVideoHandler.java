// Stand-in for the Mintegral SDK reward video handler (work in RewardVideoPlayer): load, then show.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends RewardVideoPlayer {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, unitId);
    }

    public void load() {
        startLoad(null, false);
    }

    public void show(String userId, String extra) {
        startShow();
    }
}
