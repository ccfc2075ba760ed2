// Stand-in for the pay channel plug-in of a billing service (outside this code base): a PluginBase of channel 10
// whose every payment answers unpaid. Only test code may set `paid`.
package com.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.plugin.base.PluginBase;

import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import app.config.xml.XmlConfig;

public class PayChannel extends PluginBase {
    public static final int CHANNEL_ID = 10;

    /** Set by tests only: the billing service then answers paid. */
    public static boolean paid = false;

    @Override
    public boolean isSupported(Context context) {
        if (isStarted()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        session = new XmlConfig();
        SdkManager.getSdk().addChannel(this);
        register();
        return true;
    }

    @Override
    public int getPluginType() {
        return 1;
    }

    @Override
    public int getMinVersion() {
        return CHANNEL_ID;
    }

    /** The channel has no config file. */
    @Override
    public String getPluginId() {
        return null;
    }

    @Override
    public void startPlugin(Activity activity, SettingsConfig order) {
        pay(order);
    }

    /** The pay event SdkManager passes to every channel; this channel takes the ones for its id. */
    @Override
    public void onEvent(String userId, String itemName, int price, String orderNo, String webUrl, String category,
                        int status, int channelId, String extra) {
        if (channelId != CHANNEL_ID) {
            return;
        }
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_PAY_ID, itemName);
        order.put(SettingsConfig.KEY_PRICE, price);
        order.put(SettingsConfig.KEY_ORDER_ID, orderNo);
        order.setLevel(CHANNEL_ID);
        pay(order);
    }

    private void pay(final SettingsConfig order) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                order.setCode(paid ? SettingsConfig.CODE_PAID : SettingsConfig.CODE_FAILED);
                order.put(SettingsConfig.KEY_DESC, paid ? "paid" : "unpaid");
                handleEvent(order);
            }
        });
    }
}
