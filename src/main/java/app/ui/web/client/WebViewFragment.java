package app.ui.web.client;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.web.WebFragment;
import app.ui.web.WebNavigator;
import app.ui.web.WebViewProvider;

/**
 * Vue simple du contenu de la webview.
 */
public class WebViewFragment extends WebFragment implements WebViewProvider {

    public static WebViewFragment newInstance(final String url) {
        // Step 1 - Pass arguments to fragment.
        Bundle args = new Bundle();
        args.putString(
                i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 183), url);
        WebViewFragment mFragment = new WebViewFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onWebViewDestroyed() {

    }

    @Override
    public WebViewProvider createWebViewProvider() {
        return this;
    }

    @Override
    public WebView prepareWebView(final WebView webView) {
        return new WebViewConfigurator().configure(webView);
    }

    @Override
    public DownloadListener getDownloadListener() {
        return new FileDownloadListener(getActivity());
    }

    /**
     * Mise en place de la logique de chargement de la page.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState, View v) {
        if (getUrl() != null) {
            WebNavigator.getInstance().navigateFragment(this, getUrl());
        }
    }

    @Override
    public Object createContent() {
        return this.getWebView();
    }

    @Override
    public View.OnKeyListener getKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && getWebView().canGoBack()) {
                    getWebView().goBack();
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        WebClient client = new WebClient(this);
        client.setListener(null);
        return client;
    }

    @Override
    public WebChromeClient getChromeClient() {
        return new ChromeClient();
    }
}
