package app.ui.appcenter.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ad.download.NativeAd;

import java.util.List;

/**
 * "Guess you like" dialog of the house ads: the ad just clicked on top, then the like list; tapping an
 * entry runs that ad's click action.
 */
public class UpdateDialog extends Dialog {

    private final LinearLayout contentView;

    public UpdateDialog(Activity activity, int theme) {
        super(activity, theme);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        setContentView(contentView);
    }

    /**
     * @param nativeAd   the ad that was clicked
     * @param likeList   the "guess you like" ads
     * @param refresh    kept as the callers pass it
     */
    public void setData(NativeAd nativeAd, List<NativeAd> likeList, boolean refresh) {
        contentView.removeAllViews();
        if (nativeAd != null) {
            TextView header = new TextView(getContext());
            header.setTextColor(Color.BLACK);
            header.setText(nativeAd.getTittle());
            contentView.addView(header);
        }
        if (likeList != null) {
            for (final NativeAd likeAd : likeList) {
                if (likeAd == null || likeAd == nativeAd) {
                    continue;
                }
                TextView row = new TextView(getContext());
                row.setTextColor(Color.DKGRAY);
                row.setText(likeAd.getTittle());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeAd.customClickAd();
                    }
                });
                contentView.addView(row);
            }
        }
    }
}
