/*
 * Describes how an ad is laid out: a layout resource id or a ready view, the ids of the content,
 * title and image child views, a width and height, and top and bottom margins. An instance is made
 * only through its Builder. The Builder either inflates the layout itself or wraps a given view,
 * collects optional values through chained setters, and build copies them through the Builder's
 * static getters into this object's final fields. AdContent.HolderBinder receives the result when
 * an ad is bound into a holder.
 */
package app.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Collections;

public class AdLayout {
    public final int contentId;
    public final int imageId;
    public final int layoutId;
    public final int marginTop;
    public final int titleId;
    public final int width;
    public final int height;
    public final int marginBottom;
    /**
     * Not final, unlike the other fields, so the view can be replaced after build.
     */
    public View view;

    public AdLayout(Builder builder) {
        layoutId = Builder.getLayoutId(builder);
        contentId = Builder.getContentId(builder);
        titleId = Builder.getTitleId(builder);
        imageId = Builder.getImageId(builder);
        width = Builder.getWidth(builder);
        height = Builder.getHeight(builder);
        marginTop = Builder.getMarginTop(builder);
        marginBottom = Builder.getMarginBottom(builder);
        view = Builder.getView(builder);
    }

    public int getContentId() {
        return this.contentId;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public int getImageId() {
        return this.imageId;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public int getMarginBottom() {
        return this.marginBottom;
    }

    public View getView() {
        return this.view;
    }

    public static final class Builder {
        public final int layoutId;
        public int contentId;
        public int titleId;
        public int imageId;
        public int width;
        public int height;
        public int marginTop;
        public int marginBottom;
        public View view;

        /**
         * Inflates the layout at once with a null root, so the view has no parent and carries no
         * layout params from a parent.
         */
        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        /**
         * Wraps an existing view and sets layoutId to 0, so getLayoutId cannot be used to tell
         * which layout the view came from.
         */
        public Builder(View view) {
            Collections.emptyMap();
            this.layoutId = 0;
            this.view = view;
        }

        /**
         * Every setter returns this for chaining; an id or size that is never set stays 0 in the
         * built AdLayout.
         */
        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final Builder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public final Builder setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

        public final Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        /**
         * Each call builds a new AdLayout from the Builder's current values, but every AdLayout
         * built from the same Builder shares its single view instance.
         */
        public final AdLayout build() {
            return new AdLayout(this);
        }

        public static int getLayoutId(Builder b) {
            return b.layoutId;
        }

        public static int getContentId(Builder b) {
            return b.contentId;
        }

        public static int getTitleId(Builder b) {
            return b.titleId;
        }

        public static int getImageId(Builder b) {
            return b.imageId;
        }

        public static int getWidth(Builder b) {
            return b.width;
        }

        public static int getHeight(Builder b) {
            return b.height;
        }

        public static int getMarginTop(Builder b) {
            return b.marginTop;
        }

        public static int getMarginBottom(Builder b) {
            return b.marginBottom;
        }

        public static View getView(Builder b) {
            return b.view;
        }
    }
}
