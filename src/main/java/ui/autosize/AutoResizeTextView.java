/*
 * A TextView that picks its text size at draw time so the whole text, measured as one run, fits
 * the width recorded during measure, bounded by a minimum and maximum size. init sets
 * density-converted defaults and overrides them from styled attributes; onMeasure stores the width
 * limit; onDraw measures the text with measureTextWidth, scales the size down in proportion and
 * clamps it before drawing. While the limit is still 0, any non-empty text is scaled to 0 and then
 * clamped up to the minimum.
 */
package ui.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.asset.io.LogUtils;
import app.resources8.ResourceIds;
import app.ui.feedback.DensityUtil;
import app.guard.text.codec.strings.StringDecoder;
import app.guard.text.codec.strings.StringDecoder2;

@SuppressLint("AppCompatCustomView")
public class AutoResizeTextView extends TextView {

    // Minimum text size for this text view
    private float mMinTextSize = 4;
    // Maximum text size for this text view
    private float mMaxTextSize = 10;
    // Width available for the text, stored on measure
    private int mWidthLimit = 0;
    // Space subtracted from the measured width
    private float mMargin = 6;

    public AutoResizeTextView(Context context) {
        this(context, null);
        init(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // These density-converted defaults replace the field initializers and serve as fallbacks
        // when an attribute is absent.
        mMinTextSize = DensityUtil.toPixels(context, 8);
        mMaxTextSize = DensityUtil.toPixels(context, 14);
        mMargin = DensityUtil.toPixels(context, 6);

        if (attrs != null) {
            TypedArray aryTAttr = context.obtainStyledAttributes(attrs,
                    ResourceIds.Codes.RatingAttrs);

            mMinTextSize = aryTAttr.getDimension(
                    ResourceIds.Codes.INDEX_TWO,
                    this.mMinTextSize);

            mMaxTextSize = aryTAttr.getDimension(
                    ResourceIds.Codes.INDEX_ONE,
                    this.mMaxTextSize);

            mMargin = aryTAttr.getDimension(
                    ResourceIds.Codes.INDEX_FIRST,
                    this.mMargin);

            // The TypedArray must be recycled after reading; its values are already copied into
            // the fields.
            aryTAttr.recycle();
        }

    }

    /**
     * Sums the rounded-up width of each character, so the result can exceed the exact width:
     * widths 3.2 and 3.2 give 4 + 4 = 8 rather than 6.4. Null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint, String text) {
        int width = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int i = 0; i < len; i++) {
                width += (int) Math.ceil(widths[i]);
            }
        }
        return width;
    }

    public float getmMargin() {
        return mMargin;
    }

    public float getmMaxTextSize() {
        return mMaxTextSize;
    }

    public float getmMinTextSize() {
        return mMinTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float realTextSize = this.getTextSize();
        float contentLength = measureTextWidth(this.getPaint(), this.getText().toString());
        // Shrink the text size so that the text fits into the available width
        if (contentLength > mWidthLimit) {
            // Text width is treated as proportional to size: at size 20 a 300 px text gives ratio
            // 15, and a 150 px limit yields size 10.
            float ratio = contentLength / realTextSize;
            realTextSize = mWidthLimit / ratio;
        }
        // The maximum is applied last, so if the minimum exceeds the maximum, the maximum wins.
        if (realTextSize < mMinTextSize) {
            realTextSize = mMinTextSize;
        }
        if (realTextSize > mMaxTextSize) {
            realTextSize = mMaxTextSize;
        }
        String sizeMessage = StringDecoder.resolveString(new byte[]{}, 40) + realTextSize;
        LogUtils.debugAlt(StringDecoder2.decodeString(new byte[]{}, 172), sizeMessage);
        String maxSizeMessage = StringDecoder2.decodeString(new byte[]{}, 220) + (mMaxTextSize);
        LogUtils.debugAlt(StringDecoder2.decodeString(new byte[]{}, 226), maxSizeMessage);
        // Pixel units match the bounds and the limit; the next draw starts from this size, which
        // the proportional rule handles.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTextSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size minus the margin is truncated to int, e.g. 200 with margin 6.0 gives 194;
        // a spec size below the margin makes the limit negative and drives the text to the
        // minimum.
        mWidthLimit = (int) (View.MeasureSpec.getSize(widthMeasureSpec) - mMargin);
    }

    /**
     * Setters only change the field; a new margin applies at the next onMeasure, new size bounds
     * at the next onDraw.
     */
    public void setmMargin(float mMargin) {
        this.mMargin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
    }

}
