/*
 * Draws text with a black outline by keeping a second, stroke-styled TextView and painting it just
 * before this view's own text. The helper gets the same constructor arguments and is then kept in
 * step with this view. onMeasure copies the text and measures it, onLayout gives it the same
 * bounds, and setLayoutParams passes on the same params.
 */
package com.welrotec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class OutlineTextView extends TextView {

	/**
	 * Never attached to a view hierarchy; it is measured, laid out and drawn only through this
	 * view's overrides.
	 */
	private TextView strokeView;

	public OutlineTextView(Context context) {
		super(context);
		strokeView = new TextView(context);
		init();
	}

	public OutlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokeView = new TextView(context, attrs);
		init();
	}

	public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		strokeView = new TextView(context, attrs, defStyle);
		init();
	}

	public void init() {
		// A 2px stroke in STROKE style paints only the glyph edges. Gravity is copied once here,
		// at construction.
		float sw = 2;
		TextPaint paint1 = strokeView.getPaint();
		paint1.setStrokeWidth(sw);
		paint1.setStyle(Paint.Style.STROKE);
		strokeView.setTextColor(Color.BLACK);
		strokeView.setGravity(getGravity());
	}

	@Override
	public void onDraw(Canvas canvas) {

		// The stroke is drawn first, so the filled text from super.onDraw covers the inner half of
		// the stroke and only the outer edge shows.
		strokeView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		strokeView.layout(left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		CharSequence s1 = strokeView.getText();
		CharSequence s2 = getText();
		// The text is copied only when it differs, and then a redraw is posted; equal text skips
		// both steps.
		if (!(s1 != null && s1.equals(s2))) {
			strokeView.setText(getText());
			postInvalidate();
		}
		strokeView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeView.setLayoutParams(params);
	}
}
