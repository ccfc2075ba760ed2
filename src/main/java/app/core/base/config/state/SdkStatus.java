package app.core.base.config.state;

import com.nativebridge.AdConfigBridge;

/** Whether the ad SDK is up: the game has turned the native ad engine on. */
public class SdkStatus {
    private static final SdkStatus INSTANCE = new SdkStatus();

    public static SdkStatus getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return AdConfigBridge.enabled;
    }
}
