// Stand-in for the Tencent ads SDK (GDT) video playing options, built with a Builder (the stand-in's ads play no
// video, so no option is read).
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayMuted(boolean v) {
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            return this;
        }

        public Builder setAutoPlayPolicy(int v) {
            return this;
        }

        public Builder setEnableDetailPage(boolean v) {
            return this;
        }

        public Builder setNeedCoverImage(boolean v) {
            return this;
        }

        public Builder setNeedProgressBar(boolean v) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
