/*
 * Holds one shared host for the pay plug-ins and routes each order to one of them. The first
 * getSdk call that finds a context creates the plug-ins through ServiceLoader and then runs the
 * API callback. payOrder picks the channel whose id matches the order's pay type, or else the
 * default plug-in. Results are stored in orderResults by order id and handed to the channel
 * listener on the main thread. Order checks answer through the separate order listener, which also
 * runs on the main thread.
 */
package app.config.xml;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.plugin.base.PluginBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadRunner;

/**
 * Pay channel host: the pay plug-ins (chooser and channels, found as {@link PluginBase} services), which one takes an
 * order, and where their results go.
 */
public class SdkManager {
    private static final String TAG = "SdkManager";

    public interface ChannelListener {
        void onChannelSelected(PluginBase plugin);

        void onChannelPay(SettingsConfig result);
    }

    public interface PayCallback {
        void onFail();

        void onPay(SettingsConfig order);
    }

    public interface OrderListener {
        void onOrderResult(SettingsConfig result);
    }

    /**
     * Stays null until the first getSdk call.
     */
    private static SdkManager sdk = null;

    public List<PluginBase> channels = new ArrayList<PluginBase>();
    /** Last result of each order, by order id. */
    public HashMap<String, SettingsConfig> orderResults = new HashMap<String, SettingsConfig>();
    public ChannelListener channelListener = null;
    public OrderListener orderListener = null;
    public Runnable apiCallback = null;
    public Runnable exitCallback = null;
    public Dialog dialog = null;
    public boolean loaded = false;
    public int defaultPayType = 0;
    public int marketType = 0;
    public int certificationStatus = 0;

    public static synchronized SdkManager getSdk() {
        if (sdk == null) {
            sdk = new SdkManager();
        }
        // While no context is available, loaded stays false, so every later getSdk call tries the
        // load again; once it succeeds, the plug-ins are not created a second time.
        if (!sdk.loaded) {
            sdk.loadChannels(AdManager.shared().getContext());
        }
        return sdk;
    }

    /** Creates the pay plug-ins; each one the device supports adds itself with {@link #addChannel}. */
    public void loadChannels(Context context) {
        // Returns before setting loaded so that a later call can retry.
        if (context == null) {
            return;
        }
        loaded = true;
        // The loop only logs each service instance's isSupported answer; the channels list changes
        // only through addChannel.
        for (PluginBase plugin : ServiceLoader.load(PluginBase.class, PluginBase.class.getClassLoader())) {
            LogUtils.debug(TAG, "pay plug-in " + plugin.getClass().getName() + " supported: " + plugin.isSupported(context));
        }
        // Together with setApiCallback, this makes a callback run whether it was set before or
        // after loading.
        if (apiCallback != null) {
            apiCallback.run();
        }
    }

    public void addChannel(PluginBase plugin) {
        // The contains check uses equals, so a plug-in that registers twice is listed once.
        if (!channels.contains(plugin)) {
            channels.add(plugin);
        }
    }

    public PluginBase findChannel(int channelId) {
        for (PluginBase plugin : channels) {
            // The first plug-in in registration order whose getMinVersion equals the id wins; null
            // when none matches.
            if (plugin.getMinVersion() == channelId) {
                return plugin;
            }
        }
        return null;
    }

    /** The plug-in that takes orders without a channel of their own: the one of the highest sort order (the chooser). */
    public PluginBase getDefaultChannel() {
        PluginBase result = null;
        for (PluginBase plugin : channels) {
            // The strict comparison keeps the earliest of equal types; with types 1, 3, 3 the
            // first plug-in of type 3 is returned. An empty list gives null.
            if (result == null || plugin.getPluginType() > result.getPluginType()) {
                result = plugin;
            }
        }
        return result;
    }

    public void setChannelListener(ChannelListener listener) {
        channelListener = listener;
    }

    public void notifyChannelListener(PluginBase plugin) {
        if (channelListener != null) {
            channelListener.onChannelSelected(plugin);
        }
    }

    public void setOrderListener(OrderListener listener) {
        orderListener = listener;
    }

    public void setApiCallback(Runnable callback) {
        apiCallback = callback;
        if (loaded && callback != null) {
            callback.run();
        }
    }

    /** Hands the order to the channel of its pay type, else to the default plug-in; with none started it fails. */
    public void payOrder(SettingsConfig order) {
        PluginBase plugin = null;
        // getLevel is null when the pay type is missing or not a number, and the order then goes
        // to the default plug-in.
        Integer payType = order.getLevel();
        if (payType != null) {
            plugin = findChannel(payType);
        }
        if (plugin == null) {
            plugin = getDefaultChannel();
        }
        // A matching channel that is not started is not swapped for the default plug-in; the order
        // fails with code -2, which getStatus reads as failed.
        if (plugin == null || !plugin.isStarted()) {
            LogUtils.warn(TAG, "no pay plug-in for order " + order.getHint());
            order.setCode(-2);
            handleOrderResult(order);
            return;
        }
        plugin.startPlugin(AdManager.shared().getCurrentActivity(), order);
    }

    /** A plug-in's result: kept for its order and passed to the channel listener on the main thread. */
    public void handleOrderResult(final SettingsConfig result) {
        LogUtils.debug(TAG, "order " + result.getHint() + " result " + result.values.get(SettingsConfig.KEY_CODE));
        // A result without an order id is not stored, so checkOrderId cannot find it, but it still
        // reaches the listener.
        if (result.getHint() != null) {
            orderResults.put(result.getHint(), result);
        }
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, not when the result arrives, so a
                // listener set in between receives it.
                if (channelListener != null) {
                    channelListener.onChannelPay(result);
                }
            }
        });
    }

    /** Answers an order check through the order listener on the main thread. */
    public void notifyOrderResult(final SettingsConfig result) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (orderListener != null) {
                    orderListener.onOrderResult(result);
                }
            }
        });
    }

    public void notifyChannelsPayEvent(String userId, String itemName, int price, String orderNo, String webUrl,
                                       String category, int status, int channelId, String extra) {
        // Iterating over a copy lets a plug-in change channels during onEvent without breaking the
        // loop with a ConcurrentModificationException.
        for (PluginBase plugin : new ArrayList<PluginBase>(channels)) {
            plugin.onEvent(userId, itemName, price, orderNo, webUrl, category, status, channelId, extra);
        }
    }

    public void requestPayType(int payType) {
        // Sets the default without checking for a channel, unlike resolvePayType.
        defaultPayType = payType;
    }

    /** Takes the pay type as default only when a channel of that type is there. */
    public void resolvePayType(int payType) {
        if (findChannel(payType) != null) {
            defaultPayType = payType;
        }
    }

    public int getDefaultPayType() {
        return defaultPayType;
    }

    public void setPayTypeValue(int value) {
        marketType = value;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setCertificationStatus(int status) {
        certificationStatus = status;
    }

    public void dismissLoadingDialog() {
        // Only a showing dialog is dismissed, but the reference is always cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public boolean openMarket(String packageName) {
        Context context = AdManager.shared().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles the market link, the method answers false instead of throwing.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.warn(TAG, "no market app for " + packageName);
            return false;
        }
    }

    public boolean openAppraise() {
        return openMarket(AdManager.shared().getContext().getPackageName());
    }

    public boolean isExitGame() {
        // Exiting is offered only while the game has set an exit callback.
        return exitCallback != null;
    }

    public void openExitGame() {
        if (exitCallback != null) {
            exitCallback.run();
        }
    }

    /** No pay plug-in here has a more-games page. */
    public boolean isMoreGame() {
        return false;
    }

    public void openMoreGame() {
        LogUtils.debug(TAG, "no more-games page");
    }

    public void showSplashPage() {
        LogUtils.debug(TAG, "no splash page");
    }
}
