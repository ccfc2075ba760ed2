package app.ui.web;

import android.webkit.URLUtil;
import android.webkit.WebView;

/**
 * Service de gestion de navigation web.
 */
public class WebNavigator {

    /**
     * <p>
     * LazyHolder.
     * </p>
     */
    public static class Holder {

        public static final WebNavigator instance = new WebNavigator();

        /**
         * <p>
         * getInstance.
         * </p>
         *
         * @return a {@link WebNavigator} object.
         */
        public static WebNavigator getInstance() {
            return Holder.instance;
        }
    }

    public static WebNavigator getInstance() {
        return Holder.getInstance();
    }

    public WebNavigator() {

    }

    /**
     * Chargement du contenu précédé d'un préfixe dans la {@link WebView}.
     */
    public final void loadWithPrefix(final WebView view, final String content) {
        loadUrl(view,
                i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 62) + content);
    }

    /**
     * Chargement de l'URL dans la {@link WebView}.
     */
    public final void loadUrl(final WebView view, final String url) {
        if (view == null) {
            throw new NullPointerException(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 108));
        }
        view.loadUrl(url);
    }

    /**
     * @see WebNavigator#navigate(WebView, String)
     */
    public final void navigateFragment(final WebFragment fragment, final String url) {
        navigate(fragment.getWebView(), url);
    }

    /**
     * Navigation HTTP || ASSET
     */
    public final void navigate(final WebView view, final String url) {
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadUrl(view, url);
        } else {
            loadWithPrefix(view, url);
        }
    }
}
