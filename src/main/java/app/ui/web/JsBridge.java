/*
 * Exposes methods that page JavaScript can call: log writes the message to the Android debug log,
 * and showSource prints it to standard output after a prefix. The fragment argument is not kept.
 */
package app.ui.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsBridge {

    public JsBridge(WebFragment fragment) {

    }

    @JavascriptInterface
    public void log(String message) {
        Log.d(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 61), message);
    }

    @JavascriptInterface
    public void showSource(String message) {
        System.out.println(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 147) + message);
    }
}
