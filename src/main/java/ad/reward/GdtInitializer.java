/*
 * Initializes the GDT SDK at most once, using AdManager's application. It then enables
 * multi-process mode and changes the hostname verifier on SSLSocketFactory's default factory.
 */
package ad.reward;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ad.base.core.AdManager;

public class GdtInitializer {
    public static boolean initialized;

    public static void init(String appId) {
        if (initialized) return;
        // A null appId leaves initialized false, so a later call can retry.
        if (appId != null) {
            GDTAdSdk.init(AdManager.getManager().getApplication(), appId);
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
