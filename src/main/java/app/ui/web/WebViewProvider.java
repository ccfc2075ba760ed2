/*
 * Supplies what WebFragment.setupWebView needs: prepareWebView returns the view that replaces the
 * one passed in, and the getters give the clients and listeners attached to it.
 */
package app.ui.web;

import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Définition du contract d'un fournisseur de Webview.
 */
public interface WebViewProvider {

    WebView prepareWebView(WebView webView);

    WebViewClient getWebViewClient();

    WebChromeClient getChromeClient();

    View.OnKeyListener getKeyListener();

    DownloadListener getDownloadListener();
}
