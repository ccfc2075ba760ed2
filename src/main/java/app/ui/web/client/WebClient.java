/*
 * WebViewClient that forwards page start and finish to an optional PageListener. It keeps in the
 * WebView only links whose URL starts with one prefix from iI1IIII; any other link is opened as an
 * Intent through the owning fragment's activity.
 */
package app.ui.web.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.asset.io.MainThreadUtils;

/**
 * Client générique pour les webviews.
 */
public class WebClient  extends WebViewClient {

    public final app.ui.web.WebFragment fragment;

    /**
     * While this is null, page start and finish are handled only by the base WebViewClient.
     */
    public PageListener listener = null;

    /**
     * Interface de définition de callbacks de chargement de page.
     */
    public interface PageListener {
        void onStarted();

        void onFinished();
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public WebClient(final app.ui.web.WebFragment fragment) {
        super();
        MainThreadUtils.getMainHandler();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.listener != null) {
            this.listener.onStarted();
        }
    }

    /**
     * Returning false lets the WebView load the URL itself. Returning true marks it handled, which
     * also happens when starting the activity fails.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 209))) {
            try {
                final Uri uri = Uri.parse(url);
                Intent intent = new Intent(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(
                        new byte[]{}, 36), uri);
                // getActivity is null once the fragment is detached. The resulting
                // NullPointerException, like an ActivityNotFoundException when no app handles the
                // Intent, is caught and printed.
                fragment.getActivity().startActivity(intent);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return true;
    }
}
