package app.ui.web.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app start runs once per JVM (StartupApplicationTest)
public class WebViewFragmentTest {

    private static WebViewFragment show(String url) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        WebViewFragment fragment = WebViewFragment.newInstance(url);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    /** The fragment gets its url argument (written and read under one key) and navigates its WebView to it. */
    @Test
    public void loadsTheUrlItWasGiven() {
        WebViewFragment fragment = show("http://localhost/news.html");
        assertEquals("http://localhost/news.html", shadowOf(fragment.getWebView()).getLastLoadedUrl());
        assertTrue(fragment.getWebView().getSettings().getJavaScriptEnabled());

        // not a web or asset address: loaded behind the navigator's prefix
        fragment = show("news.html");
        assertEquals(iI1IIII_2.iI1IIII(new byte[]{}, 62) + "news.html", shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }

    /** Its view destroyed and made again while the fragment stays (detach, attach), the fragment shows its WebView again. */
    @Test
    public void showsItsWebViewAgainWhenTheViewIsRecreated() {
        WebViewFragment fragment = show("http://localhost/news.html");
        WebView webView = fragment.getWebView();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertSame(webView, fragment.getWebView());
        assertSame(webView, fragment.getView());
    }
}
