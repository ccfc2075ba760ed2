/*
 * Shows a download dialog for one record once its panel is ready, retrying later if it is not. The
 * panel's record title is parsed as a status: 0 shows nothing, 1 and 2 build a dialog, and any
 * other value shows nothing. If the host app supplies a layout found by name,
 * DownloadPanel.showImageDialog draws the dialog instead. Otherwise a non-cancelable dialog is
 * built from the plugin layout. Its main button's text, tag and progress depend on whether a saved
 * file path for the record's URL still exists on disk. Each status gets its own click listeners.
 */
package app.sdk.core.plugin.download.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.analytics.AnalyticsUtil;

import app.asset.io.MainThreadUtils;
import app.download.ui.DownloadInfo;
import app.download.ui.DownloadPanel;
import app.asset.io.PreferenceUtils;
import app.sdk.core.plugin.R;
import app.ui.feedback.DensityUtil;

import app.protect.text.codec.strings.StringDecoder;
import app.protect.text.codec.strings.StringDecoder2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadItemView implements Runnable {

    public final DownloadPanel downloadInfo;

    /**
     * When false, run shows no dialog and only schedules a retry.
     */
    public final boolean finished;

    public final Activity activity;

    public final DownloadInfo record;

    public DownloadItemView(DownloadPanel downloadInfo, boolean finished, Activity activity, DownloadInfo record) {
        this.downloadInfo = downloadInfo;
        this.finished = finished;
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void run() {
        if (!this.finished) {
            // Hands this instance to a RetryRunnable posted on the main thread after 2000 ms, so
            // the readiness check is repeated later.
            MainThreadUtils.runOnMainThreadDelayed(new RetryRunnable(DownloadItemView.this), 2000L);
            return;
        }
        // Both the record and its title must be non-null because the title is parsed as a number
        // next.
        if (DownloadPanel.getRecord(this.downloadInfo) == null ||
                DownloadPanel.getRecord(this.downloadInfo).getTitle() == null) {
            return;
        }
        // A non-numeric title makes parseInt throw NumberFormatException. A title of "2", for
        // example, selects the second branch below.
        int status = Integer.parseInt(DownloadPanel.getRecord(DownloadItemView.this.downloadInfo).getTitle());
        if (status == 0) return;
        Resources res = this.activity.getResources();
        String pkgName = this.activity.getPackageName();
        // getIdentifier returns 0 when the host package has no layout of that name, so a positive
        // id means the host's own layout is used.
        int layoutId = res.getIdentifier(StringDecoder.decode(new byte[0], 130), StringDecoder.decode(new byte[0], 214), pkgName);
        if (layoutId > 0) {
            DownloadPanel.showImageDialog(this.downloadInfo, this.activity, layoutId, this.record, status);
            return;
        }
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.cache_download_dialog_layout, null);
        ImageView icAppIcon = rootView.findViewById(R.id.ic_cache_app_icon);
        TextView tvCacheTitle = rootView.findViewById(R.id.cache_dialog_title);
        TextView tvCacheTitle2 = rootView.findViewById(R.id.tv_cache_dialog_msg);
        TextView tvCacheAction0 = rootView.findViewById(R.id.tv_cache_dialog_action_0);
        TextView tvCacheAction1 = rootView.findViewById(R.id.tv_cache_dialog_action_1);
        ProgressBar pbCacheProgress = rootView.findViewById(R.id.pb_cache_dialog_progress);
        Dialog dialog = new Dialog(this.activity, R.style.CacheDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back, so only the action listeners close it.
        dialog.setCancelable(false);
        // The width starts at 300 dp and is reduced only if wider than the screen. At density 3
        // that is 900 px, and on a 720 px wide screen it becomes 9 * 720 / 10 = 648.
        int dialogWidth = DensityUtil.dp2px(this.activity, 300f);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(dm);
            int windowWidth = dm.widthPixels;
            if (dialogWidth > windowWidth) {
                dialogWidth = 9 * windowWidth / 10;
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = (Gravity.CENTER);
        dialog.setContentView(rootView, lp);
        // Shows the icon of the host application.
        icAppIcon.setImageDrawable(this.activity.getPackageManager().getApplicationIcon(this.activity.getApplicationInfo()));
        tvCacheTitle.setText(StringDecoder2.resolveString(new byte[0], 80));
        tvCacheTitle2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The message is the panel record's save path, scrollable in case it is long.
        tvCacheTitle2.setText(DownloadPanel.getRecord(this.downloadInfo).getSavePath());
        if (status == 1) {
            String download_url = this.record.getUrl();
            // A downloaded file's path is stored in preferences under the record's URL, and an
            // empty string means none is stored.
            String path = PreferenceUtils.getString(common.IntentKeys.StringDecoder.resolveString(new byte[]{}, 38), download_url, "");
            // An existing file marks the record finished, puts the path on the button for its
            // listener, and fills the bar to 100.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                this.record.setFinished(true);
                tvCacheAction0.setText(StringDecoder.decode(new byte[0], 160));
                tvCacheAction0.setTag(path);
                pbCacheProgress.setProgress(100);
            } else {
                // With no usable file, the button label depends on whether a download is in
                // progress, and the record is marked unfinished.
                if (this.record.isDownloading()) {
                    this.record.setFinished(false);
                    tvCacheAction0.setText(StringDecoder2.resolveString(new byte[0], 218));
                } else {
                    this.record.setFinished(false);
                    tvCacheAction0.setText(StringDecoder2.resolveString(new byte[0], 15));
                }
            }
            // This listener also gets the progress bar and title so it can update them on click.
            tvCacheAction0.setOnClickListener(new DownloadClickListener(this, tvCacheAction0, pbCacheProgress, status, tvCacheTitle));
            tvCacheAction1.setText(StringDecoder.decode(new byte[0], 247));
            tvCacheAction1.setOnClickListener(new ExitClickListener(this, status));
        } else if (status == 2) {
            String download_url = this.record.getUrl();
            String path = PreferenceUtils.getString(common.IntentKeys.StringDecoder.resolveString(new byte[]{}, 38), download_url, "");
            // Same file check as status 1, but the listeners below also receive the dialog so they
            // can close it.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                pbCacheProgress.setProgress(100);
                tvCacheAction0.setText(StringDecoder.decode(new byte[0], 165));
                this.record.setFinished(true);
                tvCacheAction0.setTag(path);
            } else {
                if (this.record.isDownloading()) {
                    tvCacheAction0.setText(StringDecoder.decode(new byte[0], 129));
                    this.record.setFinished(false);
                } else {
                    tvCacheAction0.setText(StringDecoder.decode(new byte[0], 194));
                    this.record.setFinished(false);
                }
            }
            tvCacheAction0.setOnClickListener(new DownloadClickListener2(this, dialog, pbCacheProgress, tvCacheAction0, status));
            tvCacheAction1.setText(StringDecoder2.resolveString(new byte[0], 204));
            tvCacheAction1.setOnClickListener(new DismissClickListener(this, status, dialog));
        } else {
            // Any other status returns before analytics, so no dialog is shown.
            return;
        }
        // The status is logged as an analytics event just before the dialog is shown.
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[0], 180), status);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[0], 77), map);
        dialog.show();
    }

}
