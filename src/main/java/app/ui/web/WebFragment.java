/*
 * Base Fragment that owns one WebView. onCreate reads the URL argument and calls setupWebView,
 * which builds the WebView through the subclass's WebViewProvider, attaches its clients, listeners
 * and a JsBridge, and marks it ready. onCreateView turns createContent's result into the view and
 * passes it to the subclass's two-argument onViewCreated. onDestroy destroys the WebView and
 * clears the field, and pause and resume are forwarded to it.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Base de fragment contenant une webview.
 */
public abstract class WebFragment extends Fragment {

    public static final String NO_VALUE = null;

    public WebView webView = null;
    public final ReferenceQueue<WebView> webViewQueue = new ReferenceQueue<>();

    public String url = null;

    public boolean webViewReady = false;

    /**
     * Module webview.
     */
    public abstract WebViewProvider createWebViewProvider();

    /**
     * Ensemble des vues du fragment.
     */
    public abstract Object createContent();

    /**
     * Mise en place de la webview avec son fournisseur et son écouteur de page.
     */
    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        } else {
            WebViewProvider provider = createWebViewProvider();
            if (provider == null) {
                throw new NullPointerException(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 176));
            }
            // Only the WebView fetched back from the WeakReference is kept, and the field holds it
            // strongly until onDestroy sets it to null.
            webView = new WeakReference<>(new WebView(getContext()), webViewQueue).get();
            // prepareWebView may return a different instance, which replaces the field. A null
            // result would fail on the next line.
            webView = provider.prepareWebView(webView);
            webView.setWebViewClient(provider.getWebViewClient());
            webView.setWebChromeClient(provider.getChromeClient());
            webView.setOnKeyListener(provider.getKeyListener());
            webView.setDownloadListener(provider.getDownloadListener());

            // Passerelle JavaScript exposée à la page.
            webView.addJavascriptInterface(new JsBridge(this),
                    i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 124));

            webViewReady = true;
        }
    }


    /**
     * Retourne la {@link WebView} principale du fragment.
     */
    public WebView getWebView() {
        if (webView == null) {
            throw new NullPointerException(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 148));
        }
        // Between onDestroyView and the next onCreateView this returns null instead of throwing.
        return (webViewReady) ? webView : null;
    }

    /**
     * Retourne l'URL passée en argument du fragment.
     */
    public String getUrl() {
        if (url == null) {
            throw new NullPointerException(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 51));
        }
        return url;
    }

    public abstract void onViewCreated(Bundle savedInstanceState, View v);

    public abstract void onWebViewDestroyed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation, as WebViewFragment.newInstance does; with none,
        // getString is called on null and throws.
        Bundle args = getArguments();
        url = args.getString(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 202));

        // Building the WebView here means it already exists when onCreateView asks createContent
        // for the layout.
        setupWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Marks the WebView ready again when the view is recreated after onDestroyView, since
        // onCreate and setupWebView do not run again then.
        webViewReady = webView != null;
        Object layout = this.createContent();
        View contentView = null;
        // createContent may return a layout resource id, which is inflated without attaching to
        // parent, or a ready View. Any other value gives a null view, and onViewCreated is
        // skipped.
        if (layout instanceof Integer) {
            contentView = inflater.inflate((int) (Integer) layout, parent, false);
        } else if (layout instanceof View) {
            contentView = (View) layout;
        }
        if (contentView != null) {
            onViewCreated(savedInstanceState, contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getWebView throws until a new WebView is built.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onWebViewDestroyed();
        webViewReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
