/*
 * Test hooks over the ad manager's registry of requests. closeAd looks up a request by id and asks
 * its plugin adapter to close it, but only in debug builds and only when the request's format and
 * type match one fixed pair. getAdList collects the target-kind requests whose type matches either
 * of two values.
 */
package app.autotest.util;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.BaseAdAdapter;
import app.settings2.AppConfig;
import app.asset.io.LogUtils;
import adsdk.support.text.codec.strings.StringDecoder;
import adsdk.support.text.codec.strings.StringDecoder2;

import java.util.ArrayList;

public class AutoTestHelper {
    public static String TAG = "AutoTestHelper";

    /**
     * Returns true only when the adapter was found and closeAD was called. A non-debug build, a
     * non-matching format or type, or a missing plugin all give false, and the last of these also
     * writes a debug log naming the plugin.
     */
    public static boolean closeAd(int adId) {
        if (AppConfig.getInstance().isDebug()) {
            AdRequest adRequest = AdManager.getManager().findAdById(adId);
            String pluginName = adRequest.getPluginName();
            BaseAdAdapter adapter = AdManager.getManager().findPlugin(pluginName);

            if (adRequest.getFormat().equals(StringDecoder.resolveString(new byte[]{}, 127))
                    && adRequest.getType().equals(StringDecoder.resolveString(new byte[]{}, 117))) {
                if (adapter != null) {
                    adapter.closeAD(adRequest);
                    return true;
                } else {
                    LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 229)
                            + pluginName);
                }
            }
        }
        return false;
    }

    public static ArrayList<AdRequest> getAdList() {
        ArrayList<AdRequest> adRequestArrayList = new ArrayList<>();
        // An empty registry gives null instead of an empty list, so callers must check for null
        // before iterating.
        if (AdManager.getManager().getAds().size() > 0) {
            for (AdRequest value : AdManager.getManager().getAds().values()) {

                // Logs the kind and a type test for every request, whether or not the request is
                // kept by the filter below.
                LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 132), StringDecoder.resolveString(new byte[]{}, 4)
                        + value.getKind() +
                        (value.getType().equals(StringDecoder.resolveString(new byte[]{}, 100)) ||
                        value.getType().equals(StringDecoder2.resolveString(new byte[]{}, 129))));

                if (value.getKind() == AdRequest.KIND_TARGET && (
                        value.getType().equals(StringDecoder2.resolveString(new byte[]{}, 161)) ||
                                value.getType().equals(StringDecoder2.resolveString(new byte[]{}, 149)))
                ) {
                    adRequestArrayList.add(value);
                }
            }
            return adRequestArrayList;
        } else {
            return null;
        }
    }
}
