/*
 * WebChromeClient whose JavaScript alert handling defers to the platform default and adds no
 * behavior of its own.
 */
package app.ui.web.client;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Gestion des alertes JS.
 */
public class ChromeClient  extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
