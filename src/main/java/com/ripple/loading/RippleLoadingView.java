/*
 * A FrameLayout holding a full-size TextView inset by 8 px on each side, with a stroked rectangle
 * drawn in the gap around it. The button's colour is set on the TextView; the ring's colour is set
 * on a shared Paint, and the view redraws when that colour changes.
 */
package com.ripple.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A call-to-action button with a ripple ring drawn around it. */
public class RippleLoadingView extends FrameLayout {
    private final TextView buttonView;
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line the ring is never drawn.
        setWillNotDraw(false);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeWidth(4f);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These 8 px margins keep the button clear of the 0–4 px ring band on every side.
        params.setMargins(8, 8, 8, 8);
        addView(buttonView, params);
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        buttonView.setBackgroundColor(color);
    }

    public void setRipplesColor(int color) {
        ripplePaint.setColor(color);
        // The view must redraw itself here, because changing the Paint alone does not trigger a
        // redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws a rectangle, not a circle; the Paint stays its default black until setRipplesColor
        // is called.
        canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, ripplePaint);
    }
}
