/*
 * Draws a circular countdown: a filled disc, a ring arc that grows clockwise from the top, and
 * centred text showing the remaining seconds. The constructor reads colours, ring width, text and
 * text size from styled attributes, then builds the paints and a StaticLayout sized to that first
 * text, which onMeasure uses for any non-exact dimension. start runs a CountDownTimer that ticks
 * every 50 ms, updates sweepAngle and text, and redraws, reporting start and finish through the
 * listener. stop cancels it. Call setTimeLength before start, because each tick's angle is
 * computed against timeLength.
 */
package com.ixletro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.common.text.codec.strings.SecondaryStringDecoder;
import app.common.text.codec.strings.StringDecoder;
import app.asset.io.LogUtils;
import app.bitmap.loader.AttrIds;

public class CountDownView extends View {

    private static final String TAG = CountDownView.class.getSimpleName();

    /**
     * 填充颜色
     */
    private int fillColor;
    /**
     * 环的宽度
     */
    private float strokeWidth;
    /**
     * 环的颜色
     */
    private int strokeColor;
    /**
     * 中间文字的颜色
     */
    private int textColor;
    /**
     * 中间文字的大小
     */
    private float textSize;
    /**
     * 画笔
     */
    private Paint fillPaint;
    private Paint strokePaint;
    /**
     * 文字的画笔
     */
    private TextPaint textPaint;
    /**
     * 组成的文字
     */
    private String text;
    private String defaultText = "";
    private StaticLayout textLayout;
    /**
     * 扫过的角度
     */
    private float sweepAngle = 0;
    private CountDownListener listener;
    private long timeLength = 5000;
    public CountDownTimer timer = null;


    /**
     * Passes null attrs, so every attribute falls back to its default value.
     */
    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.attrIdArray);
        fillColor = ta.getColor(AttrIds.attrId1, 0x50555555);
        strokeWidth = ta.getDimension(AttrIds.attrId2, 5.f);
        strokeColor = ta.getColor(AttrIds.attrId3, 0xff6adbfe);
        text = ta.getString(AttrIds.attrId4);
        // getString returns null when the attribute is absent; substituting defaultText keeps
        // measureText and StaticLayout from receiving null.
        if (text == null) {
            text = defaultText;
        }
        textSize = ta.getDimension(AttrIds.attrId5, 50f);
        textColor = ta.getColor(AttrIds.attrId6, 0xffffffff);
        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // The layout is sized to the constructor's text only. Later text changes never rebuild it,
        // so the wrap-content size in onMeasure keeps following that first text.
        int width = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The disc radius is half the shorter side, so a 200x120 view gets a disc centred at
        // (100,60) with radius 60.
        int min = Math.min(width, height);
        int centerX = width / 2;
        int centerY = height / 2;
        int centerWidth = min / 2;
        float circleX = centerX;
        float circleY = centerY;
        float rectRadius = centerWidth;
        canvas.drawCircle(circleX, circleY, rectRadius, fillPaint);
        RectF oval;
        // The arc's bounding square is inset by half the stroke width so the outer edge of the
        // ring touches the view edge instead of being clipped. For width 200, height 120 and
        // stroke 5 this gives left 42.5, top 2.5, right 157.5 and bottom 117.5.
        if (width > height) {
            float left = centerX - centerWidth + strokeWidth / 2;
            float top = 0 + strokeWidth / 2;
            float right = centerX + centerWidth - strokeWidth / 2;
            float bottom = height - strokeWidth / 2;
            oval = new RectF(left, top, right, bottom);
        } else {
            float left = strokeWidth / 2;
            float top = centerY - centerWidth + strokeWidth / 2;
            float right = width - strokeWidth / 2;
            float bottom = centerY - strokeWidth / 2 + centerWidth;
            oval = new RectF(left, top, right, bottom);
        }
        // A start angle of -90 puts the arc's start at twelve o'clock, and a positive sweep runs
        // clockwise on the canvas.
        canvas.drawArc(oval, -90, sweepAngle, false, strokePaint);
        // Moving the baseline down by half the text size, minus the descent, places the glyphs
        // roughly centred vertically on centerY.
        canvas.drawText(text, centerX, centerY - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);
        // the layout holds the text the view was created with: drawn only while that text is still shown
        if (TextUtils.equals(text, textLayout.getText())) {
            canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
            textLayout.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        // Exact sizes from the parent are used as given. For AT_MOST and UNSPECIFIED the size
        // comes from the text layout, and the parent's AT_MOST limit is not applied.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = textLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置倒计时的监听
     */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 设置显示的文字
     */
    public void setEndText(String text) {
        this.text = text;
        if (textPaint != null) {
            // When the new text equals a specific StringDecoder string, the text size drops to 35
            // pixels. Nothing here sets it back for later text.
            if (!TextUtils.isEmpty(text) && text.equals(StringDecoder.resolveString(new byte[]{}, 230))) {
                textPaint.setTextSize(35);
            }
        }
        invalidate();
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
        // Shows whole seconds by integer division: 5000 ms gives "5" and 4999 ms gives "4".
        text = String.valueOf(timeLength / 1000);
        invalidate();
    }

    /**
     * 开始
     */
    public void start(long startTick) {
        if (listener != null) {
            listener.onStartCount();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (startTick > 0) {
            // A positive startTick pre-fills the ring. With timeLength 5000 and startTick 2000,
            // sweepAngle is 3000/5000*360 = 216 and the text is "2".
            sweepAngle = (float) (timeLength - startTick) / timeLength * 360;
            text = String.valueOf(startTick / 1000);
            // The seconds text is swapped for another StringDecoder string only when it matches a
            // specific one and startTick/50 > 0, which means startTick is at least 50 ms.
            if (text.equals(StringDecoder.resolveString(new byte[]{}, 78)) && (startTick / 50) > 0) {
                text = StringDecoder.resolveString(new byte[]{}, 159);
            }
            invalidate();
        } else {
            // A zero or negative startTick is clamped to 0, so the timer runs the full timeLength
            // from an empty ring.
            startTick = 0;
            sweepAngle = 0;
        }
        LogUtils.debugAlt(TAG, SecondaryStringDecoder.decodeString(new byte[]{}, 161) + timeLength + SecondaryStringDecoder.decodeString(new byte[]{}, 82) + startTick);
        // The timer runs for timeLength - startTick, which is 3000 ms in the example above. Its 50
        // ms interval gives about 20 arc updates per second. Any earlier timer was cancelled
        // above, so two timers never drive the view at once.
        timer = new CountDownTimer(timeLength - startTick, 50) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // For example, with timeLength 5000 and 1250 ms left, the sweep is 3750/5000*360 =
                // 270 degrees.
                sweepAngle = (float) (timeLength - millisUntilFinished) / timeLength * 360;
                text = String.valueOf(millisUntilFinished / 1000);
                if (text.equals(StringDecoder.resolveString(new byte[]{}, 172)) && (millisUntilFinished / 50) > 0) {
                    text = StringDecoder.resolveString(new byte[]{}, 177);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick can arrive before the end, so onFinish forces a full 360-degree
                // ring and requests a redraw before notifying the listener.
                sweepAngle = 360;
                invalidate();
                if (listener != null) {
                    listener.onFinishCount();
                }
            }
        }.start();
    }

    /**
     * 停止
     */
    public void stop() {
        // Cancelling leaves sweepAngle and text as they were, so the last frame stays on screen,
        // and onFinishCount is not called.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * onStartCount fires in start before any timer is created. onFinishCount fires only when a
     * timer runs to completion.
     */
    public interface CountDownListener {
        void onStartCount();

        void onFinishCount();
    }

}
