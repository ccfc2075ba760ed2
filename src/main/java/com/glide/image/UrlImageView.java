/*
 * Defers a Glide image load until the view is laid out. A URL passed to setImageUrl is held until
 * the next onLayout, which loads it as an animated GIF when imageType equals gifType and as a
 * static, fit-centred image otherwise, then clears the URL so later layouts do not load it again.
 */
package com.glide.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class UrlImageView extends AppCompatImageView {

    public int gifType = 1;
    private String imageUrl;
    public int imageType;

    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            // gifType starts at 1, so setImageType(1) selects the GIF path unless gifType is
            // changed.
            if (imageType == gifType) {
                Glide.with(this).asGif().load(this.imageUrl).into(this);
            } else {
                Glide.with(this).load(imageUrl).dontAnimate().fitCenter().into(this);
            }
            imageUrl = null;
        }
    }

    public void setImageType(int type) {
        imageType = type;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }
}
