/*
 * Makes one side of a FrameLayout follow the other through a fixed ratio. Before FrameLayout
 * measures, onMeasure rewrites the width or the height measure spec as EXACTLY.
 */
package com.dorvalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resources3.ResourceIds;

public class RatioFrameLayout extends FrameLayout {

    /**
     * A ratio of zero turns the resizing off, so the specs from the parent pass through unchanged.
     */
    private float mRatio = 0;
    /**
     * Set to -1 by the one-argument constructor and to 0 by default when inflated from XML. Any
     * value other than 0 or 1 leaves measuring unchanged.
     */
    private int mScreenOrientation = -1;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        // The three-argument constructor has already run, so the attribute values read here
        // override the field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.RatioFrameLayout);
        mRatio = a.getFloat(ResourceIds.Styleable.RatioFrameLayout_ratio, 0);
        mScreenOrientation = a.getInt(ResourceIds.Styleable.RatioFrameLayout_screenOrientation, 0);
        a.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    public float getRatio() {
        return mRatio;
    }

    public void setScreenOrientation(int orientation) {
        this.mScreenOrientation = orientation;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In mode 0 the height spec drives the width: a height of 400 with a ratio of 1.5 gives a
        // width of 600 px, EXACTLY.
        if (mScreenOrientation == 0) {
            int width = MeasureSpec.getSize(heightMeasureSpec);
            if (mRatio != 0) {
                int height = (int) (width * mRatio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } else if (mScreenOrientation == 1) {
            // In mode 1 the width spec drives the height: a width of 600 with a ratio of 1.5 gives
            // 600 / 1.5 = 400 px, EXACTLY.
            int height = MeasureSpec.getSize(widthMeasureSpec);
            if (mRatio != 0) {
                int width = (int) (height / mRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
