// Stand-in for the Tencent ads SDK (GDT) interstitial reward listener.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
