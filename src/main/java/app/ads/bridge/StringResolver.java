/*
 * Returns the input after AppInfo.withPrefix applies its prefix.
 */
package app.ads.bridge;

import app.asset.io.AppInfo;

public class StringResolver {
    public static String resolve(String input) {
        return AppInfo.withPrefix(input);
    }
}
