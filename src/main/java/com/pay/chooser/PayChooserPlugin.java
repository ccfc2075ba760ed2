/*
 * Offers the user a choice between two payment channels, numbered 11 and 10, or starts the only
 * available one directly, and reports outcomes through handleEvent and analytics events.
 * isSupported must succeed first: it initialises the plugin and adds it to the SDK's channel list,
 * and startPlugin returns code -2 until the plugin has started. startPlugin builds a
 * non-cancelable MessageDialog, wires a close control and one button for each started channel,
 * then shows the dialog, calls CyveVia.startPay, or reports failure, depending on how many
 * channels are started. Each click handler builds an order map for PayManager.orderPay and sends
 * an event only when PayManager's order temp info is non-empty.
 */
package com.pay.chooser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sytalix.CyveVia;
import com.device.info.DeviceInfoUtil;
import com.plugin.base.PluginBase;
import com.cf.plugin.PluginManager;

import app.ads.runtime.AdManager;
import app.config.xml.MessageDialog;
import app.config.xml.PayManager;
import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import core.util.text.codec.strings.StringDecoder;
import core.util.text.codec.strings.TextDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Channel plugin whose startPlugin routes one payment request to channel 11, channel 10, or a
 * chooser dialog covering both.
 */
public class PayChooserPlugin extends PluginBase {
    /**
     * Returned by getMinVersion; it is not one of the channel numbers 10 and 11 that startPlugin
     * looks up.
     */
    public static final int CHANNEL_ID = 13;
    /**
     * Returned by getPluginType.
     */
    public static final int SORT_ORDER = 2;
    public static final String EMPTY_TAG = null;

    /**
     * Returns true at once if the plugin has already started, so later calls do not add or
     * register it again; otherwise it runs init and, only on success, adds this plugin to the SDK
     * and registers it.
     */
    @Override
    public boolean isSupported(Context activity) {
        if (isStarted()) {
            return true;
        } else if (init(activity)) {
            // The channel is added before register runs, so the SDK can already find this plugin
            // when registration happens.
            SdkManager.getSdk().addChannel(this);
            register();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getMinVersion() {
        return CHANNEL_ID;
    }

    @Override
    public int getPluginType() {
        return SORT_ORDER;
    }

    /**
     * The id is decoded by StringDecoder on every call rather than read from a stored field.
     */
    @Override
    public String getPluginId() {
        return StringDecoder.resolveString(new byte[] {}, 152);
    }

    /**
     * Works on the caller's config: results go back through handleEvent on the same paramConfig
     * object, which the anonymous listeners below capture and update when clicked.
     */
    @Override
    public void startPlugin(Activity activity, SettingsConfig paramConfig) {
        // A plugin that has not started reports code -2 and builds no dialog.
        if (!isStarted()) {
            paramConfig.setCode(-2);
            handleEvent(paramConfig);
            return;
        }

        paramConfig.getIndex();
        final int count = paramConfig.getCount();
        paramConfig.getExtra();
        final String label = paramConfig.getLabel();
        // Request values are converted to a map once; each channel branch builds its own
        // SettingsConfig from this map, so the two channels do not share one settings object.
        final HashMap<String, String> param = SettingsConfig.toMap(paramConfig);
        // The dialog uses the application context from AdManager rather than the activity passed
        // in, together with the request's count and label.
        final MessageDialog dialog = new MessageDialog(AdManager.shared().getContext(), count, label);
        // A non-cancelable dialog ignores the back key and outside touches, so it closes only
        // through the listeners wired below.
        dialog.setCancelable(false);
        dialog.setTitle(StringDecoder.resolveString(new byte[] {}, 165));
        // Without a window, no close control is wired, but the channel buttons below are still
        // set.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // The close control is found by resource name and type in the host package through
            // getIdentifier; an ImageButton is tried first.
            ImageButton imgButton = (ImageButton) window.findViewById(AdManager.shared().getContext().getResources()
                    .getIdentifier(TextDecoder.decodeText(new byte[] {}, 188), TextDecoder.decodeText(new byte[] {}, 128), DeviceInfoUtil.getPackageName()));
            if (imgButton != null) {
                imgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing sends an analytics event built from the device channel id, the
                        // app key and six values from the order temp info; a null or empty map
                        // skips the event but not the steps after it.
                        HashMap<String, String> temp = PayManager.getInstance().getOrderTempInfo();
                        if (temp != null && !temp.isEmpty()) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            String channelId = DeviceInfoUtil.getChannelId();
                            map.put(TextDecoder.decodeText(new byte[] {}, 167), channelId);
                            String appKey = DeviceInfoUtil.getAppKey();
                            map.put(TextDecoder.decodeText(new byte[] {}, 234), appKey);
                            String firstValue = temp.get(TextDecoder.decodeText(new byte[] {}, 145));
                            map.put(StringDecoder.resolveString(new byte[] {}, 230), firstValue);
                            String secondValue = temp.get(StringDecoder.resolveString(new byte[] {}, 103));
                            map.put(TextDecoder.decodeText(new byte[] {}, 223), secondValue);
                            String thirdValue = temp.get(StringDecoder.resolveString(new byte[] {}, 97));
                            map.put(StringDecoder.resolveString(new byte[] {}, 20), thirdValue);
                            String fourthValue = temp.get(TextDecoder.decodeText(new byte[] {}, 68));
                            map.put(StringDecoder.resolveString(new byte[] {}, 172), fourthValue);
                            String fifthValue = temp.get(StringDecoder.resolveString(new byte[] {}, 170));
                            map.put(TextDecoder.decodeText(new byte[] {}, 49), fifthValue);
                            String sixthValue = temp.get(TextDecoder.decodeText(new byte[] {}, 89));
                            map.put(TextDecoder.decodeText(new byte[] {}, 233), sixthValue);
                            PluginManager.getInstance().event(AdManager.shared().getContext(),
                                    StringDecoder.resolveString(new byte[] {}, 187), map);
                        }
                        // Code 2 is reported and the dialog is dismissed whether or not the event
                        // was sent.
                        paramConfig.setCode(2);
                        handleEvent(paramConfig);
                        dialog.dismiss();
                    }
                });
            } else {
                // The ImageView lookup is used only when no ImageButton was found; if neither
                // exists, the dialog has no working close control.
                ImageView imageView = dialog.getWindow().findViewById(
                        AdManager.shared().getContext().getResources()
                                .getIdentifier(StringDecoder.resolveString(new byte[] {}, 24), StringDecoder.resolveString(new byte[] {}, 81), DeviceInfoUtil.getPackageName()));
                if (imageView != null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same close flow as the ImageButton case: an event only for non-empty
                            // temp info, then code 2 and dismissal.
                            HashMap<String, String> temp = PayManager.getInstance().getOrderTempInfo();
                            if (temp != null && !temp.isEmpty()) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                String channelId = DeviceInfoUtil.getChannelId();
                                map.put(TextDecoder.decodeText(new byte[] {}, 138), channelId);
                                String appKey = DeviceInfoUtil.getAppKey();
                                map.put(StringDecoder.resolveString(new byte[] {}, 166), appKey);
                                String firstValue = temp.get(StringDecoder.resolveString(new byte[] {}, 24));
                                map.put(TextDecoder.decodeText(new byte[] {}, 200), firstValue);
                                String secondValue = temp.get(TextDecoder.decodeText(new byte[] {}, 204));
                                map.put(TextDecoder.decodeText(new byte[] {}, 236), secondValue);
                                String thirdValue = temp.get(TextDecoder.decodeText(new byte[] {}, 125));
                                map.put(StringDecoder.resolveString(new byte[] {}, 58), thirdValue);
                                String fourthValue = temp.get(TextDecoder.decodeText(new byte[] {}, 78));
                                map.put(TextDecoder.decodeText(new byte[] {}, 138), fourthValue);
                                String fifthValue = temp.get(TextDecoder.decodeText(new byte[] {}, 108));
                                map.put(TextDecoder.decodeText(new byte[] {}, 2), fifthValue);
                                String sixthValue = temp.get(StringDecoder.resolveString(new byte[] {}, 203));
                                map.put(TextDecoder.decodeText(new byte[] {}, 249), sixthValue);
                                PluginManager.getInstance().event(AdManager.shared().getContext(),
                                        StringDecoder.resolveString(new byte[] {}, 44), map);
                            }
                            paramConfig.setCode(2);
                            handleEvent(paramConfig);
                            dialog.dismiss();
                        }
                    });
                }
            }
        }

        // Channels 11 and 10 are looked up in the SDK; each counts only if the plugin is found and
        // reports isStarted.
        PluginBase pluginBase = SdkManager.getSdk().findChannel(11);
        PluginBase pluginBase_0 = SdkManager.getSdk().findChannel(10);
        // code keeps the number of the last started channel found, and channelCount says how many
        // were found; both decide the branch at the end.
        int code = 0;
        int channelCount = 0;
        // Progress is set before the branch, including the single-channel path where the dialog is
        // never shown.
        dialog.showProgress(paramConfig.getScale());
        if (pluginBase != null && pluginBase.isStarted()) {
            // Version 2 and a level equal to the channel number mark this settings object for
            // channel 11.
            final SettingsConfig setting = new SettingsConfig(param);
            setting.setVersion(2);
            setting.setLevel(11);
            // The secondary button is bound to channel 11.
            dialog.setSecondaryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first; the order then goes to PayManager with index,
                    // count, the original label, level 11 and hint.
                    dialog.dismiss();
                    Map<String, Object> orderInfo = new HashMap<String, Object>();
                    Integer index_0 = setting.getIndex();
                    String index_key = StringDecoder.resolveString(new byte[] {}, 171);
                    orderInfo.put(index_key, index_0);
                    Integer count_0 = setting.getCount();
                    String count_key = StringDecoder.resolveString(new byte[] {}, 231);
                    orderInfo.put(count_key, count_0);
                    String label_key = TextDecoder.decodeText(new byte[] {}, 76);
                    orderInfo.put(label_key, label);
                    Integer level = setting.getLevel();
                    String level_key = TextDecoder.decodeText(new byte[] {}, 210);
                    orderInfo.put(level_key, level);
                    String hint_0 = setting.getHint();
                    String hint_key = StringDecoder.resolveString(new byte[] {}, 17);
                    orderInfo.put(hint_key, hint_0);
                    PayManager.getInstance().orderPay(orderInfo);

                    // Temp info is read after orderPay returns, so the event carries whatever
                    // PayManager holds at that point.
                    HashMap<String, String> tempInfo = PayManager.getInstance().getOrderTempInfo();
                    if (tempInfo != null && !tempInfo.isEmpty()) {
                        HashMap<String, String> paramMap = new HashMap<String, String>();
                        String channelId = DeviceInfoUtil.getChannelId();
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 142), channelId);
                        String appKey = DeviceInfoUtil.getAppKey();
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 223), appKey);
                        String firstValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 160));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 239), firstValue);
                        String secondValue = tempInfo.get(TextDecoder.decodeText(new byte[] {}, 173));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 175), secondValue);
                        String thirdValue = tempInfo.get(TextDecoder.decodeText(new byte[] {}, 29));
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 169), thirdValue);
                        String fourthValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 204));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 45), fourthValue);
                        String fifthValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 226));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 72), fifthValue);
                        // The channel number is sent as text, so this event carries "11".
                        String channel_code = String.valueOf(11);
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 114), channel_code);

                        PluginManager.getInstance().event(AdManager.shared().getContext(),
                                TextDecoder.decodeText(new byte[] {}, 39), paramMap);
                    }
                }
            });
            // Increments only after the listener is wired, so a counted channel always has a
            // button.
            channelCount++;
            code = 11;
        }
        // Checked after channel 11, so when both are started code ends as 10 and channelCount as
        // 2.
        if (pluginBase_0 != null && pluginBase_0.isStarted()) {
            final SettingsConfig setting = new SettingsConfig(param);
            setting.setVersion(2);
            setting.setLevel(10);
            // The primary button is bound to channel 10 and follows the same steps as channel 11,
            // with level 10.
            dialog.setPrimaryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Map<String, Object> orderInfo = new HashMap<String, Object>();
                    String index_key = StringDecoder.resolveString(new byte[] {}, 171);
                    Integer index_0 = setting.getIndex();
                    orderInfo.put(index_key, index_0);

                    String count_key = StringDecoder.resolveString(new byte[] {}, 231);
                    Integer count_0 = setting.getCount();
                    orderInfo.put(count_key, count_0);

                    String label_key = TextDecoder.decodeText(new byte[] {}, 76);
                    orderInfo.put(label_key, label);

                    String level = TextDecoder.decodeText(new byte[] {}, 210);
                    Integer level_0 = setting.getLevel();
                    orderInfo.put(level, level_0);

                    String hint_key = StringDecoder.resolveString(new byte[] {}, 17);
                    String hint_0 = setting.getHint();
                    orderInfo.put(hint_key, hint_0);
                    // The order map has the same five entries as the channel 11 order; only the
                    // level value differs.
                    PayManager.getInstance().orderPay(orderInfo);

                    HashMap<String, String> tempInfo = PayManager.getInstance().getOrderTempInfo();
                    if (tempInfo != null && !tempInfo.isEmpty()) {
                        HashMap<String, String> paramMap = new HashMap<String, String>();
                        String channelId = DeviceInfoUtil.getChannelId();
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 62), channelId);
                        String appKey = DeviceInfoUtil.getAppKey();
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 24), appKey);

                        String firstValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 42));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 75), firstValue);

                        String secondValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 139));
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 172), secondValue);

                        String thirdValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 85));
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 241), thirdValue);

                        String fourthValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 151));
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 230), fourthValue);

                        String fifthValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 243));
                        paramMap.put(StringDecoder.resolveString(new byte[] {}, 97), fifthValue);

                        // This event carries "10" as its channel number.
                        String channel_code = String.valueOf(10);
                        paramMap.put(TextDecoder.decodeText(new byte[] {}, 53), channel_code);

                        PluginManager.getInstance().event(AdManager.shared().getContext(),
                                StringDecoder.resolveString(new byte[] {}, 199), paramMap);
                    }
                }
            });
            channelCount++;
            code = 10;
        }

        // With several channels available the user picks one in the dialog; with exactly one it starts directly.
        if (channelCount > 1) {
            // With both channels started, the user chooses in the dialog, and an event about the
            // shown dialog is sent if temp info is non-empty; code is not used on this path.
            dialog.show();

            HashMap<String, String> tempInfo = PayManager.getInstance().getOrderTempInfo();
            if (tempInfo != null && !tempInfo.isEmpty()) {
                HashMap<String, String> paramMap = new HashMap<String, String>();
                String channelId = DeviceInfoUtil.getChannelId();
                paramMap.put(StringDecoder.resolveString(new byte[] {}, 220), channelId);
                String appKey = DeviceInfoUtil.getAppKey();
                paramMap.put(TextDecoder.decodeText(new byte[] {}, 181), appKey);

                String firstValue = tempInfo.get(TextDecoder.decodeText(new byte[] {}, 17));
                paramMap.put(TextDecoder.decodeText(new byte[] {}, 43), firstValue);

                String secondValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 149));
                paramMap.put(StringDecoder.resolveString(new byte[] {}, 128), secondValue);

                String thirdValue = tempInfo.get(TextDecoder.decodeText(new byte[] {}, 174));
                paramMap.put(StringDecoder.resolveString(new byte[] {}, 194), thirdValue);

                String fourthValue = tempInfo.get(StringDecoder.resolveString(new byte[] {}, 176));
                paramMap.put(TextDecoder.decodeText(new byte[] {}, 61), fourthValue);

                String fifthValue = tempInfo.get(TextDecoder.decodeText(new byte[] {}, 23));
                paramMap.put(TextDecoder.decodeText(new byte[] {}, 35), fifthValue);

                PluginManager.getInstance().event(AdManager.shared().getContext(),
                        StringDecoder.resolveString(new byte[] {}, 165), paramMap);
            }
        } else if (channelCount == 1) {
            // With one channel, payment starts without the dialog, and code names that channel: if
            // only channel 10 is started, channelCount is 1 and code is 10, so startPay receives
            // 10 along with the request's index as text, count and hint.
            CyveVia.startPay("", String.valueOf(paramConfig.getIndex()), paramConfig.getCount(), paramConfig.getHint(), "", "", 0, code, "");
        } else {
            // With no started channel, the request fails with the same code -2 used when this
            // plugin has not started.
            paramConfig.setCode(-2);
            handleEvent(paramConfig);
        }
    }
}
