// Stand-in for the Tencent ads SDK (GDT) server-side reward verification options (user id, custom data).
package com.qq.e.ads.rewardvideo;

/**
 * The Builder's user id and custom data are copied into public final fields.
 */
public class ServerSideVerificationOptions {
    public final String userId;
    public final String customData;

    ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String value) {
            userId = value;
            return this;
        }

        public Builder setCustomData(String value) {
            customData = value;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId, customData);
        }
    }
}
