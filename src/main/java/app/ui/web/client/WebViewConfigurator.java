package app.ui.web.client;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of the fragment's WebView (WebViewFragment.prepareWebView): scripts and DOM storage on, page fitted to
 * the width, no zoom buttons, mixed content allowed, as the app's browser screens set theirs.
 */
public class WebViewConfigurator {

    @SuppressLint("SetJavaScriptEnabled")
    public WebView configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        return webView;
    }
}
