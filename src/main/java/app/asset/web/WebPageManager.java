package app.asset.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garralia.WebViewActivity;
import com.lanlavo.AgreementDialogActivity;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.ui.dialog2.ActivityLauncher;
import app.util.text.codec.impl.StringCodec;
import app.util.text.codec.impl.StringDecoder;

/**
 * Opens the pages the game asks for (GameCyveVia's openUrl, openInnerUrl, openActivityWeb, openDialogWeb, ...):
 * in-app pages in {@link WebViewActivity} (url and title under the extras it reads; a page whose address is not
 * in the call opens without one and takes that screen's no-address path), other links in the system browser or
 * store, the privacy policy screen and the user agreement screen.
 * In-app pages start for a result from the current activity, so the page's JS reward/jump results reach it.
 */
public class WebPageManager {
    public static final int REQUEST_WEB_PAGE = 1;
    public static WebPageManager instance;

    public static synchronized WebPageManager shared() {
        if (instance == null) {
            instance = new WebPageManager();
        }
        return instance;
    }

    /** A link in the system browser. */
    public void openUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), false);
    }

    /** A link inside the app. */
    public void openInnerUrl(String url) {
        openWebPage(url, null);
    }

    /** The game's activity page (openActivityWeb(url, title)). */
    public void openAdPage(String url, String title) {
        openWebPage(url, title);
    }

    /** A page in a dialog (openDialogWeb(url, title)). */
    public void showPopup(String url, String title) {
        openWebPage(url, title);
    }

    public void openFeedback(String url) {
        openWebPage(TextUtils.isEmpty(url) ? null : url, null);
    }

    public void openActivityPage() {
        openWebPage(null, null);
    }

    public void openRank() {
        openWebPage(null, null);
    }

    /** The store page of a package (openMarketPlus(packageName, market)), in the given store app when there is one. */
    public void handleConfig(String packageName, String market) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(market)) {
            intent.setPackage(market);
        }
        start(intent, false);
    }

    public void openPrivacyPolicy() {
        ActivityLauncher.launchPolicy(AdManager.shared().getContext());
    }

    public void openUserAgreement() {
        start(new Intent(AdManager.shared().getContext(), AgreementDialogActivity.class), false);
    }

    public final void openWebPage(String url, String title) {
        Intent intent = new Intent(AdManager.shared().getContext(), WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 17), url);
        if (title != null) {
            intent.putExtra(StringCodec.decode(new byte[]{}, 215), title);
        }
        start(intent, true);
    }

    public final void start(Intent intent, boolean forResult) {
        Activity activity = AdManager.shared().getCurrentActivity();
        try {
            if (activity != null && !activity.isFinishing()) {
                if (forResult) {
                    activity.startActivityForResult(intent, REQUEST_WEB_PAGE);
                } else {
                    activity.startActivity(intent);
                }
            } else {
                Context context = AdManager.shared().getContext();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.warnWithThrowable(WebPageManager.class.getSimpleName(), e);
        }
    }
}
