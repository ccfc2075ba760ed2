/*
 * Builds a native ad view: a FrameLayout holding a media container and two transparent click
 * overlays, sized and placed from a JSON layout config. createView must run first, since it
 * creates the child views and the inherited builder that the other methods use. setImageViewParams
 * and setMediaViewParams put ad content into the media container. setShowLayoutParams reads the
 * config from adParam and sizes this view to the rectangle enclosing the click areas and the
 * material area. It then places each child relative to that rectangle's top-left, attaches the
 * logo row and registers the click views in the inherited mClickViewlist.
 */
package ads.nativead.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.asset.io.LogUtils;
import app.ad.view.AdRequestContext;
import app.ad.nativeview.BaseNativeAdView;
import app.ad.view.AdLayout;
import app.resources.ViewIds;
import app.security.strings.codec.core.StringDecoder;
import app.security.strings.codec.core.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native ad view whose click targets and media area come from server-supplied rectangles rather
 * than a fixed layout.
 */
public class TemplateNativeAdView  extends BaseNativeAdView {
    /**
     * Container for the ad image or media view; it also hosts the logo row once
     * setShowLayoutParams runs.
     */
    private FrameLayout mediaView;
    private FrameLayout layout;
    private LinearLayout logoView;
    /**
     * Plain view used as the first tappable overlay above the media.
     */
    private View click1;
    private TextView click2;
    private static final String TAG = null;

    /**
     * Only logs the request at debug level; the views are built later in createView.
     */
    public TemplateNativeAdView(Context context, AdRequestContext mAdRequest) {
        super(context, mAdRequest);
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 110),
                StringDecoder2.resolveString(new byte[]{}, 47) + mAdRequest);
    }

    @Override
    public String adType() {
        return  StringDecoder2.resolveString(new byte[]{}, 50);
    }

    @Override
    public void createView() {
        mediaView = new FrameLayout(getContext()); //媒体容器
        click1 = new View(getContext());//点击区域1
        click2 = new TextView(getContext());//点击区域2 文字
        layout = new FrameLayout(getContext());
        // Not added here; setShowLayoutParams attaches it inside mediaView at the bottom-right
        // corner.
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView( mediaView);
        layout.addView(click1);
        layout.addView(click2);
        // Wrap-content sizing lasts only until setShowLayoutParams replaces this view's own layout
        // params with the computed rectangle.
        addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mediaView.setId(ViewIds.mediaViewId);
        click1.setId(ViewIds.clickViewId);
        click2.setId(ViewIds.clickTextId);

        // Transparent so the overlays catch taps without hiding the media, unless the config
        // supplies a color.
        click1.setBackgroundColor(Color.TRANSPARENT);
        click2.setBackgroundColor(Color.TRANSPARENT);
        logoView.setId(ViewIds.logoViewId);
        // Fills the inherited builder with the layout and the view ids set just above, so the ids
        // must be assigned before this line.
        builder = new AdLayout.Builder(layout).setImageId(ViewIds.clickTextId).setWidth(ViewIds.mediaViewId).setMarginTop(ViewIds.logoViewId);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView((getContext()));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(ViewIds.imageViewId);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        mediaView.addView(imageView, param);
    }

    @Override
    public void setMediaViewParams(View mediaView02) {
        // Same centered, match-parent placement as setImageViewParams, but for a view supplied by
        // the caller.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        mediaView.addView(mediaView02, param);
    }

    @Override
    public boolean setShowLayoutParams() {
        try {
            // Malformed JSON makes the JSONObject constructor throw JSONException, which skips all
            // positioning but still reaches the logo and click registration at the end.
            String configJson = adParam.getParamString(StringDecoder2.resolveString(new byte[]{}, 218));
            JSONObject jsonObject = new JSONObject(configJson);
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0),
                    StringDecoder2.resolveString(new byte[]{}, 88) + configJson);
            JSONObject materailObject = jsonObject.optJSONObject(StringDecoder.resolveString(new byte[]{}, 164));

            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.resolveString(new byte[]{}, 37));
            // Positioning runs only when the array has at least one entry and the material object
            // exists; otherwise every view keeps its earlier layout params.
            if (jsonArray != null && jsonArray.length() > 0) {
                if (materailObject != null) {
                    JSONObject click1Json = jsonArray.optJSONObject(0);
                    JSONObject click2Json = null;
                    if (jsonArray.length() > 1) {
                        click2Json = jsonArray.optJSONObject(1);
                        if (click2Json != null) {
                            // A color is applied only if it is non-empty and contains the resolved
                            // marker; Color.parseColor throws IllegalArgumentException on an
                            // unknown format, and the JSONException handler does not catch it.
                            String clickCol2 = click2Json.optString(StringDecoder2.resolveString(new byte[]{}, 115));
                            if (!TextUtils.isEmpty(clickCol2)) {
                                if (clickCol2.contains(StringDecoder.resolveString(new byte[]{}, 42))) {
                                    click2.setBackgroundColor(Color.parseColor(clickCol2));

                                }
                            }
                        }
                    }
                    String clickCol1 = click1Json.optString(StringDecoder.resolveString(new byte[]{}, 38));
                    if (!TextUtils.isEmpty(clickCol1)) {
                        if (clickCol1.contains(StringDecoder.resolveString(new byte[]{}, 64))) {
                            click1.setBackgroundColor(Color.parseColor(clickCol1));

                        }
                    }
                    // optInt yields 0 for a missing or non-numeric key, so an absent coordinate
                    // places the edge at 0.
                    int frame1X = click1Json.optInt(StringDecoder2.resolveString(new byte[]{}, 137));
                    int frame1Y = click1Json.optInt(StringDecoder2.resolveString(new byte[]{}, 65));
                    int frame1W = click1Json.optInt(StringDecoder.resolveString(new byte[]{}, 36));
                    int frame1H = click1Json.optInt(StringDecoder.resolveString(new byte[]{}, 100));
                    // Converts width and height into right and bottom edges, for example x=10,
                    // w=100 gives a right edge of 110.
                    int frame1W2 = frame1W + frame1X;
                    int frame1H2 = frame1H + frame1Y;

                    //没有点击区域2时与点击区域1相同
                    int frame2X = frame1X;
                    int frame2Y = frame1Y;
                    int frame2W = frame1W;
                    int frame2H = frame1H;
                    int frame2W2 = frame1W2;
                    int frame2H2 = frame1H2;
                    // Only a second array entry overrides the copied click1 rectangle.
                    if (click2Json != null) {
                        frame2X = click2Json.optInt(StringDecoder.resolveString(new byte[]{}, 86));
                        frame2Y = click2Json.optInt(StringDecoder.resolveString(new byte[]{}, 47));
                        frame2W = click2Json.optInt(StringDecoder.resolveString(new byte[]{}, 203));
                        frame2H = click2Json.optInt(StringDecoder2.resolveString(new byte[]{}, 240));
                        frame2W2 = frame2W + frame2X;
                        frame2H2 = frame2H + frame2Y;
                    }
                    // The material rectangle is read the same way as the click rectangles.
                    int logoX = materailObject.optInt(StringDecoder.resolveString(new byte[]{}, 170));
                    int logoY = materailObject.optInt(StringDecoder2.resolveString(new byte[]{}, 241));
                    int logoW = materailObject.optInt(StringDecoder.resolveString(new byte[]{}, 33));
                    int logoH = materailObject.optInt(StringDecoder.resolveString(new byte[]{}, 152));
                    int logoW2 = logoW + logoX;
                    int logoH2 = logoH + logoY;

                    //整体区域为各区域的外接矩形
                    int left = Math.min(Math.min(frame1X, frame2X), logoX);
                    int top = Math.min(Math.min(frame1Y, frame2Y), logoY);
                    int right = Math.max(Math.max(frame1W2, frame2W2), logoW2);
                    int bottom = Math.max(Math.max(frame1H2, frame2H2), logoH2);
                    // Example: click1 at (10,20) sized 100x50 and material at (0,0) sized 200x100
                    // give left 0, top 0, right 200, bottom 100, so 200x100.
                    int width = right - left;
                    int height = bottom - top;
                    FrameLayout.LayoutParams lpMedia =
                            new FrameLayout.LayoutParams(width, height);
                    // Margins on this view position it in its parent's coordinates, while the
                    // children below use offsets from this rectangle's top-left.
                    lpMedia.topMargin = top;
                    lpMedia.leftMargin = left;
                    setLayoutParams(lpMedia);
                    FrameLayout.LayoutParams lpClick01 = new FrameLayout.LayoutParams(frame1W, frame1H);
                    // Continuing the example, click1 sits at offset (10,20) inside this view.
                    lpClick01.topMargin = frame1Y - top;
                    lpClick01.leftMargin = frame1X - left;
                    click1.setLayoutParams(lpClick01);

                    FrameLayout.LayoutParams lpClick02 = new FrameLayout.LayoutParams(frame2W, frame2H);
                    lpClick02.topMargin = frame2Y - top;
                    lpClick02.leftMargin = frame2X - left;
                    click2.setLayoutParams(lpClick02);

                    FrameLayout.LayoutParams lpLogoView = new FrameLayout.LayoutParams(logoW, logoH);
                    lpLogoView.topMargin = logoY - top;
                    lpLogoView.leftMargin = logoX - left;
                    // The media container takes the material rectangle, so the ad content fills
                    // only that area.
                    mediaView.setLayoutParams(lpLogoView);
                }
            }
        } catch (JSONException e) {
            // After a parse failure the stack trace is printed and execution falls through to the
            // steps below.
            e.printStackTrace();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the logo row to the bottom-right corner of the media container.
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaView.addView(logoView, lp);
        // Hands the logo row to the inherited setGGLogo.
        setGGLogo(logoView);
        // Appends to the inherited list in the order click1, mediaView, click2; calling this
        // method again appends the same views again.
        mClickViewlist.add(click1);
        mClickViewlist.add(mediaView);
        mClickViewlist.add(click2);
        // Returns true on every path that finishes without an uncaught exception, including when
        // the config was missing or unusable.
        return true;
    }
}
