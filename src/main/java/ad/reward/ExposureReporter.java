package ad.reward;

import ad.base.core.AdManager;

public class ExposureReporter {

    // Set to false after the first report so it is sent only once
    public static boolean reported = true;

    public static void report(String posId, String instance) {
        if (reported) {
            RewardVideoFactory.getInstance().reportExposure(AdManager.getManager().getApplication(), instance, posId, true);
            reported = false;
        }
    }
}
