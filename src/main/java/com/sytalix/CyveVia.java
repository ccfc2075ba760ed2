/*
 * Static bridge between native code and the SDK manager. The native methods receive channel,
 * payment and API-callback notifications. The public static methods let callers start payments,
 * change pay settings and open SDK screens. initListeners must run once the application is
 * available, so that channel and API events reach native code; each channel event is then also
 * passed to the optional Java listener held in a static field. Payment outcomes come back through
 * dispatchResult or notifyPayFailed, which use the static fail callback and that same listener.
 */
package com.sytalix;

import android.widget.Toast;

import com.plugin.base.PluginBase;

import app.common.text.codec.strings.StringDecoder;
import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import app.config.xml.SimCarrier;
import app.ads.runtime.AdManager;
import app.asset.io.MainThreadRunner;

import java.util.HashMap;

public class CyveVia {
    /**
     * Shared by all callers; while it is null, channel events go only to native code.
     */
    public static SdkManager.ChannelListener eventListener;
    public static SdkManager.PayCallback failCallback;

    public static native void jbUTCCqeSfvlEYSgro(int minVersion, String displayName);
    public static native void nKcvETXOakf(HashMap<String, String> payload);
    public static native void ADLmBLCHDHLLYn(int channelId, int channelStatus, int status, String message);
    public static native void ayjUYUgRuFq(HashMap<String, String> payload);
    public static native void qsLhCzNwMlshRLf(String message);
    public static native void sUwllRFqifBNttxxW();

    public static void initListeners() {
        // When no application is set yet, nothing is registered and no error is raised.
        if (AdManager.shared().getApplication() == null) {
            return;
        }
        SdkManager.getSdk().setChannelListener(new SdkManager.ChannelListener() {
            @Override
            public void onChannelSelected(PluginBase qt) {
                String displayName = qt.getDisplayName();
                // Native code is told only about channels that report a display name, but the Java
                // listener is notified either way.
                if (displayName != null) {
                    jbUTCCqeSfvlEYSgro(qt.getMinVersion(), displayName);
                }
                if (eventListener != null) {
                    eventListener.onChannelSelected(qt);
                }
            }

            @Override
            public void onChannelPay(SettingsConfig payConfig) {
                // The pay config is flattened to a string map before it is handed to native code.
                nKcvETXOakf(SettingsConfig.toMap(payConfig));
                if (eventListener != null) {
                    eventListener.onChannelPay(payConfig);
                }
            }
        });
        SdkManager.getSdk().setApiCallback(new Runnable() {
            @Override
            public void run() {
                sUwllRFqifBNttxxW();
            }
        });
    }

    public static void setEventListener(SdkManager.ChannelListener listener) {
        eventListener = listener;
    }

    public static void setFailCallback(SdkManager.PayCallback callback) {
        failCallback = callback;
    }

    public static int getPlatformId() {
        return SimCarrier.getCarrierId(AdManager.shared().getApplication());
    }

    public static void startPay(String userId, String itemName, int price,
                                String orderNo, String webUrl, String category,
                                int status, int channelId, String extra) {
        SdkManager.getSdk().notifyChannelsPayEvent(userId, itemName, price,
                orderNo, webUrl, category, status, channelId, extra);
    }

    public static void notifyPayFailed() {
        if (failCallback != null) {
            failCallback.onFail();
        }
        if (eventListener != null) {
            SettingsConfig config = new SettingsConfig();
            // Builds an otherwise empty config marked with code -1. The listener then sees the
            // failure through its ordinary pay callback.
            config.setCode(-1);
            eventListener.onChannelPay(config);
        }
    }

    // Expects a delimited payload of at least nine fields; malformed numbers are ignored.
    public static void handlePayPayload(String payload) {
        // '\t' is the char 9, so payloads of nine characters or fewer are rejected before
        // splitting.
        if (payload == null || payload.length() <= '\t') {
            return;
        }
        // A limit of -1 keeps trailing empty fields, so a payload ending in empty values can still
        // yield nine entries.
        String[] parts = payload.split(StringDecoder.resolveString(new byte[0], 53), -1);
        if (parts.length >= '\t') {
            try {
                // Field 2 is passed as the price argument, fields 6 and 7 as the status and
                // channel id arguments, and field 8 as extra. Any fields beyond the ninth are
                // ignored.
                int status = Integer.parseInt(parts[2]);
                int channelIdA = Integer.parseInt(parts[6]);
                int channelIdB = Integer.parseInt(parts[7]);
                startPay(parts[0], parts[1], status, parts[3], parts[4],
                        parts[5], channelIdA, channelIdB, parts[8]);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setPayMode(int mode) {
        SdkManager.getSdk().requestPayType(mode);
    }

    public static void setAutoLogin(boolean enabled) {
        // Only true has an effect, setting certification status 1; false leaves the current status
        // unchanged.
        if (enabled) {
            SdkManager.getSdk().setCertificationStatus(1);
        }
    }

    public static void setOrientation(int orientation) {
        SdkManager.getSdk().setPayTypeValue(orientation);
    }

    public static void setSoundVolume(int volume) {
        // The call is posted to the main thread, so it may happen after this method returns.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getSdk().resolvePayType(volume);
            }
        });
    }

    public static void showDialog() {
        // Only dismisses the SDK's loading dialog; nothing is shown here.
        SdkManager.getSdk().dismissLoadingDialog();
    }

    public static int getMarketType2() {
        return SdkManager.getSdk().getMarketType();
    }

    public static boolean openMarket2(String url) {
        return SdkManager.getSdk().openMarket(url);
    }

    public static void showExitGame() {
        SdkManager.getSdk().openExitGame();
    }

    public static boolean showAppraise() {
        return SdkManager.getSdk().openAppraise();
    }

    public static void showToast(final String message) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdManager.shared().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void dispatchResult(HashMap<String, String> data) {
        // The callback sees the config before the SDK places the order with it.
        SettingsConfig config = new SettingsConfig(data);
        if (failCallback != null) {
            failCallback.onPay(config);
        }
        SdkManager.getSdk().payOrder(config);
    }

    public static void showSplash() {
        SdkManager.getSdk().showSplashPage();
    }

    public static int getDefaultPayType2() {
        return SdkManager.getSdk().getDefaultPayType();
    }

    public static boolean isExitGame2() {
        return SdkManager.getSdk().isExitGame();
    }

    public static boolean hasMoreGame() {
        return SdkManager.getSdk().isMoreGame();
    }

    public static void showMoreGame() {
        SdkManager.getSdk().openMoreGame();
    }
}
