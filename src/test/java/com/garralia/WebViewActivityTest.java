/*
 * Starts WebViewActivity from an intent that carries a URL and a title under decoded extra keys.
 * The screen is then driven from outside through Robolectric's WebView shadow: the chrome client,
 * the web view client and the JavaScript interface it installed are fetched and called as a page
 * would call them. Results are read back from the activity's result code and intent, its finishing
 * state, errorLayout's visibility and the toasts. The request helper builds requests that mark a
 * failure as main-frame or sub-resource.
 */
package com.garralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.text.codec.impl.StringCodec;
import app.util.text.codec.impl.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * A null url or title puts a null extra; the third test passes a null URL to reach the
     * no-address path.
     */
    private static WebViewActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 17), url);
        intent.putExtra(StringCodec.decode(new byte[]{}, 215), title);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The browser loads the page and shows the title from its extras; the page's JS reward, then jump, become the caller's result. */
    @Test
    public void loadsPageAndJsBridgeResultsReachCaller() {
        WebViewActivity activity = open("http://localhost/page.html", "Title");
        // The last loaded URL proves loadUrl was called with the URL extra.
        assertEquals("http://localhost/page.html", shadowOf(activity.webView).getLastLoadedUrl());
        // the page's own title does not replace the caller's
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "Page");
        assertEquals("Title", ((android.widget.TextView) activity.findViewById(app.sdk.core.res.R.id.bro_set_title)).getText().toString());

        // The interface is fetched by the decoded name it was registered under; the cast fails if
        // another object was registered there.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge)
                shadowOf(activity.webView).getJavascriptInterface(StringCodec.decode(new byte[]{}, 176));
        bridge.giveReward("10 gold");
        assertEquals(WebViewActivity.RESULT_REWARD, shadowOf(activity).getResultCode());
        // The reward text comes back in the result intent under a decoded key.
        assertEquals("10 gold", shadowOf(activity).getResultIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 63)));
        // After jumpTo and then goback, the result is the jump's, replacing the earlier reward
        // result, and goback finishes the screen.
        bridge.jumpTo("http://localhost/next.html");
        bridge.goback();
        assertTrue(activity.isFinishing());
        assertEquals(WebViewActivity.RESULT_JUMP, shadowOf(activity).getResultCode());
        assertEquals("http://localhost/next.html", shadowOf(activity).getResultIntent().getStringExtra(StringCodec.decode(new byte[]{}, 166)));
    }

    /** A page part that fails (an image) leaves the page up; only the page's own failure shows the error layout. */
    @Test
    public void onlyThePagesOwnFailureShowsTheErrorLayout() {
        WebViewActivity activity = open("http://localhost/page.html", null);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The error argument is null, so the handler has only the request, here a sub-resource, to
        // decide on.
        client.onReceivedError(activity.webView, request("http://localhost/logo.png", false), null);
        // The page URL is unchanged, so no reload or other page was loaded for the image's
        // failure.
        assertEquals("http://localhost/page.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        client.onReceivedError(activity.webView, request("http://localhost/page.html", true), null);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
    }

    /**
     * Implements only the request members these tests need: the URL and the main-frame flag vary,
     * and the rest are fixed.
     */
    public static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Without an address the screen says so and closes; the page's file input opens a picker whose answer goes back. */
    @Test
    public void noAddressClosesAndFileChooserAnswers() {
        // A null URL makes the screen finish during setup.
        WebViewActivity empty = open(null, null);
        assertTrue(empty.isFinishing());
        // The toast text equals the same decoded entry that serves as the URL extra's key.
        assertEquals(StringDecoder.decode(new byte[]{}, 17), ShadowToast.getTextOfLatestToast());

        WebViewActivity activity = open("http://localhost/form.html", null);
        // A one-element array lets the anonymous callback hand the URIs back, since captured
        // locals must be effectively final.
        final Uri[][] chosen = new Uri[1][];
        // The chooser parameters are null, so the screen builds its picker without them.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        // The chooser is started for a result, so its answer returns through onActivityResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Uri file = Uri.parse("content://files/1");
        // The result's data URI reaches the page's callback as a one-element array.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
        // Once it has answered, the screen no longer holds the callback.
        assertNull(activity.filePathCallback);
    }
}
