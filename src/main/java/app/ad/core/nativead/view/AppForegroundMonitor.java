/*
 * Builds and places a native ad view. createView makes the view tree: either a white frame holding
 * a RatioFrameLayout, or an inflated layout with an ad area, a media area and two close buttons.
 * setImageViewParams and setMediaViewParams then put content into that media area.
 * setShowLayoutParams sizes and positions this view by ad type and dialog type, and returns false
 * when it can't. createView has to run first, because the other methods read msgType, dialogView
 * and mediaLayout, which it sets.
 */
package app.ad.core.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvalia.view.RatioFrameLayout;

import app.core.user.AppConfig;
import app.ui.feedback.DensityUtil;
import app.asset.io.DeviceInfo;
import app.asset.io.IntPair;
import app.asset.io.LogUtils;
import ad.base.core.AdContext;
import ad.base.core.AdManager;
import app.autotest.util.ViewWidthHelper;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.ad.nativeview.BaseNativeAdView;
import app.resources.DrawableIds;
import app.resources.generated.ids.LayoutIds;
import app.resources.ViewIds;
import app.util.text.encoding.decoder.StringDecoder;
import app.util.text.encoding.decoder.StringDecoder2;

public class AppForegroundMonitor extends BaseNativeAdView {
    /**
     * Set from the ad type in createView; the last branch of setShowLayoutParams may overwrite it.
     */
    private String msgType;
    private ViewGroup dialogView;
    private ImageView closeView2;
    private RelativeLayout adLayout;
    private ImageView closeView1;
    private RatioFrameLayout mediaLayout;
    private AdContext adContainer;
    /**
     * Log tag for both log calls in setShowLayoutParams.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, 116);

    public AppForegroundMonitor(Context context, AdRequestContext adParam) {
        super(context, adParam);
    }

    /**
     * Clicks on either close button route to closeAd; a close button that is null, as in the
     * plain-frame layout, is skipped.
     */
    private void setViewListener() {
        if (closeView1 != null) {
            closeView1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (closeView2 != null) {
            closeView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // The empty listener makes this view clickable, so taps on its blank area are consumed
        // here and don't reach views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public String adType() {
        return adParam.getAdType();
    }

    @Override
    public void createView() {
        FrameLayout.LayoutParams adParams = null;
        msgType = adParam.getAdType();
        // In this branch adLayout, closeView1 and closeView2 stay null, so only the frame and its
        // media container exist.
        if (TextUtils.equals(msgType, StringDecoder2.decode(new byte[]{}, 56))) {
            dialogView = new FrameLayout(getContext());
            dialogView.setBackgroundColor(Color.WHITE);
            mediaLayout = new RatioFrameLayout(getContext());
            dialogView.addView(mediaLayout);
            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            dialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.lib_container, null);
            adLayout = dialogView.findViewById(ViewIds.ad_layout);
            mediaLayout = dialogView.findViewById(ViewIds.ad_image);
            closeView1 = dialogView.findViewById(ViewIds.ad_close1);
            closeView2 = dialogView.findViewById(ViewIds.ad_close2);
            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        // Hands dialogView to the inherited builder together with the ad_image id.
        builder = new AdLayout.Builder(dialogView)
                .setWidth(ViewIds.ad_image);
        setViewListener();
        // Adds the ad area and the media area to the inherited mClickViewlist.
        mClickViewlist.add(adLayout);
        mClickViewlist.add(mediaLayout);
        adParams.gravity = Gravity.CENTER;
        // Whatever branch ran, the root is centered inside this view with wrap-content size.
        addView(dialogView, adParams);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER keeps the bitmap's aspect ratio; with full width and wrap-content height, the
        // image spans the media area and is centered in it.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mediaLayout.addView(imageView, lp);

    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Unlike the bitmap path, the supplied view keeps its own wrap-content size and is only
        // centered.
        mediaLayout.addView(mediaView, lp);
        ViewWidthHelper.observeWidth(mediaView);
    }

    @Override
    public boolean setShowLayoutParams() {
        // The first value of the pair is used as the screen width and the second as the height.
        IntPair screen = DeviceInfo.getScreenSize(AdManager.getManager().getApplication());
        // These four values are parsed before the try block, so a missing or non-numeric parameter
        // throws a NumberFormatException out of this method instead of reaching the catch.
        int width = Integer.parseInt(adParam.getParam(StringDecoder2.decode(new byte[]{}, 253)));
        int realWidth = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 100)));
        int x = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 251)));
        int y = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 187)));
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 31) + adParam.getAdInfo());
        try {
            // A null or empty dialog type becomes an empty string, so the comparisons below never
            // call a method on null.
            String dialogType = TextUtils.isEmpty(adParam.getDialogType()) ? "" : adParam.getDialogType().toLowerCase();
            if (msgType.equals(StringDecoder2.decode(new byte[]{}, 234))) {
                adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
            } else if (msgType.equals(StringDecoder.decode(new byte[]{}, 148))) {
                int margin = DensityUtil.dpToPx(getContext(), 10.0F);
                // This branch fills the whole view height, sets a background color, and then
                // shapes the ad area by dialog type.
                adParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 21)));
                if (TextUtils.equals(dialogType, StringDecoder2.decode(new byte[]{}, 33))) {
                    // square ad area as wide as the screen
                    ViewGroup.LayoutParams imageParam = adLayout.getLayoutParams();
                    imageParam.height = imageParam.width = screen.getFirst();
                    adLayout.setLayoutParams(imageParam);
                }
                // For these dialog types the ad area gets a 10dp padded dialog background. Which
                // close control shows depends on orientation: mode 0 shows closeView2, any other
                // mode shows the btn_click view and closeView1.
                if (TextUtils.equals(dialogType, StringDecoder.decode(new byte[]{}, 237)) || TextUtils.equals(dialogType, StringDecoder.decode(new byte[]{}, 231)) || TextUtils.equals(dialogType, StringDecoder.decode(new byte[]{}, 52))) {
                    adLayout.setPadding(margin, margin, margin, margin);
                    adLayout.setBackgroundResource(DrawableIds.lib_dialog_bg);
                    if (AppConfig.getInstance().getScreenOrientation()==0) {
                        closeView2.setVisibility(VISIBLE);
                    }else{
                        dialogView.findViewById(ViewIds.btn_click).setVisibility(VISIBLE);
                        closeView1.setVisibility(VISIBLE);
                    }
                }
            } else {
                // This branch places the ad at absolute coordinates using the parsed width, x and
                // y as margins.
                this.msgType = StringDecoder2.decode(new byte[]{}, 167);
                // shrink and re-center the ad when it would run past the bottom of the screen
                if ((y + realWidth) > screen.getSecond()) {
                    // Example: screen 1080x1920, y=1500, realWidth=600. Since 2100 > 1920, width
                    // becomes 420 and x becomes (1080-420)/2 = 330.
                    width = screen.getSecond() - y;
                    x = (screen.getFirst() - width) / 2;
                } else if (y > screen.getSecond()) {
                    // Reports the error and returns before any layout params are applied.
                    adParam.reportError(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 187), "", "");
                    return false;
                }
                adParams.width = width;
                adParams.topMargin = y;
                adParams.leftMargin = x;
                if (TextUtils.equals(dialogType, StringDecoder.decode(new byte[]{}, 64))) {
                    // This cast holds because createView added dialogView with FrameLayout params.
                    // Example: width 420 gives a height of (int)(420*0.9) = 378, used for both
                    // dialogView and this view.
                    FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
                    imageParam.height = (int) (width * 0.9);
                    adParams.height = imageParam.height;
                    dialogView.setLayoutParams(imageParam);
                }
                // Writes the values actually applied, including any shrinking and re-centering
                // above, back into adParam as strings.
                adParam.putParam(StringDecoder2.decode(new byte[]{}, 188), width + "");
                adParam.putParam(StringDecoder2.decode(new byte[]{}, 81), realWidth + "");
                adParam.putParam(StringDecoder.decode(new byte[]{}, 6), x + "");
                adParam.putParam(StringDecoder.decode(new byte[]{}, 111), y + "");
                if (TextUtils.equals(dialogType, StringDecoder2.decode(new byte[]{}, 154)) || TextUtils.equals(dialogType, StringDecoder2.decode(new byte[]{}, 175)) || TextUtils.equals(dialogType, StringDecoder2.decode(new byte[]{}, 183))) {
                    int margin = DensityUtil.dpToPx(getContext(), 5.0F);
                    adLayout.setPadding(margin, margin, margin, margin);
                    adLayout.setBackgroundResource(DrawableIds.lib_dialog_bg);
                    closeView2.setVisibility(VISIBLE);
                }
                // Stretches the media area across the computed ad width.
                ViewGroup.LayoutParams lp = mediaLayout.getLayoutParams();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                mediaLayout.setLayoutParams(lp);
            }
            // Runs for every branch that doesn't return early, so each branch only has to adjust
            // adParams.
            setLayoutParams(adParams);
            return true;

        } catch (Exception e) {
            // Any runtime failure above, such as a null view in a layout that lacks it, is
            // reported and logged, and the method returns false without applying layout params.
            adParam.reportError(StringDecoder2.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 66), "", "");
            LogUtils.debugWithThrowable(TAG, (StringDecoder.decode(new byte[]{}, 104) + adParam.getAdInfo() + StringDecoder2.decode(new byte[]{}, 50)), e);
            return false;
        }
    }
}
