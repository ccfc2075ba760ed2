// Stand-in for the Tencent ads SDK (GDT) video playing options, built with a Builder.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final boolean detailPageMuted;
    public final int autoPlayPolicy;
    public final boolean enableDetailPage;
    public final boolean needCoverImage;
    public final boolean needProgressBar;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        detailPageMuted = b.detailPageMuted;
        autoPlayPolicy = b.autoPlayPolicy;
        enableDetailPage = b.enableDetailPage;
        needCoverImage = b.needCoverImage;
        needProgressBar = b.needProgressBar;
    }

    public static class Builder {
        boolean autoPlayMuted = true;
        boolean detailPageMuted;
        int autoPlayPolicy;
        boolean enableDetailPage = true;
        boolean needCoverImage = true;
        boolean needProgressBar = true;

        public Builder setAutoPlayMuted(boolean v) {
            autoPlayMuted = v;
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            detailPageMuted = v;
            return this;
        }

        public Builder setAutoPlayPolicy(int v) {
            autoPlayPolicy = v;
            return this;
        }

        public Builder setEnableDetailPage(boolean v) {
            enableDetailPage = v;
            return this;
        }

        public Builder setNeedCoverImage(boolean v) {
            needCoverImage = v;
            return this;
        }

        public Builder setNeedProgressBar(boolean v) {
            needProgressBar = v;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
