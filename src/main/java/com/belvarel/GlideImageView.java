/*
 * Displays an image from a URL by starting one Glide request during layout, so the request size
 * can come from the view's laid-out bounds. setImageUrl stores a new URL, clears the started flag
 * and asks for a new layout. The next onLayout with a non-empty URL claims the flag and loads the
 * image once. Type 1 loads an animated GIF; any other type loads a static, fit-centred image with
 * an error placeholder.
 */
package com.belvarel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.feedback.DensityUtil;
import app.ui.res.ImageRes;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlideImageView extends AppCompatImageView {
    private String imageUrl = "";
    private int imageType;
    /**
     * Stops every layout pass from reloading the image; only a changed URL resets it.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        int width = right - left;
        int height = bottom - top;
        
        // compareAndSet means only the first layout after a URL change starts a request; later
        // passes fall through even if the size has changed.
        if (!TextUtils.isEmpty(imageUrl) && loadStarted.compareAndSet(false, true)) {
            int targetWidth;
            int targetHeight;
            if (width > 0 || height > 0) {
                // Both dimensions use the larger side, so a 300x200 view asks Glide for a 300x300
                // pixel image.
                targetWidth = Math.max(width, height);
                targetHeight = targetWidth;
            } else {
                // 尚无布局尺寸时，使用固定的 360x640 dp 作为目标尺寸
                targetWidth = DensityUtil.dp2px(getContext(), 360.0F);
                targetHeight = DensityUtil.dp2px(getContext(), 640.0F);
            }
            RequestBuilder<?> requestBuilder;
            // Only the value 1 selects the GIF path; zero and every other value take the static
            // path.
            if (imageType == 1) {
                requestBuilder = Glide.with(this)
                        .asGif()
                        .load(imageUrl);
            } else {
                requestBuilder = Glide.with(this)
                        .load(imageUrl)
                        .dontAnimate()
                        .fitCenter()
                        .error(ImageRes.ERROR_PLACEHOLDER);
            }
            
            requestBuilder.override(targetWidth, targetHeight).into(this);
        }
    }
    
    public void setImageType(int type) {
        this.imageType = type;
    }

    public void setImageUrl(String url) {
        // A null url throws here. Passing the current URL again skips the reload entirely.
        if (!url.equals(this.imageUrl)) {
            this.imageUrl = url;
            loadStarted.set(false);
            // Forces the onLayout call that actually starts the load.
            requestLayout();
        }
    }
}
