package app.bridge;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import androidx.lifecycle.LifecycleObserver;
import com.cash.CashManager;
import com.device.info.DeviceInfoUtil;
import com.invite.InviteManager;
import com.nativebridge.NativeBridge;
import com.app.nativekeys.NativeKeys;
import com.reporting.ReportSender;

import app.common.text.codec.impl.SecondaryStringDecoder;
import app.common.text.codec.impl.StringDecoder;
import app.sdk.ad.loader.AdLoadManager;
import ad.base.core.AdRequest;
import ad.base.core.PushAliasManager;
import app.ad.view.AdContent;
import app.sdk.base.config.core.AdManager;
import app.core.user.AppConfig;
import app.ui.feedback.DensityUtil;
import app.sdk.base.listener.AdLoaderHolder;
import app.sdk.base.listener.api.IntegralDataListener;
import app.sdk.base.listener.api.OrderDataListener;
import app.sdk.base.listener.api.OrderDataV3Listener;
import app.sdk.base.listener.api.QuestionListener;
import app.sdk.base.listener.api.SurveyListener;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.config.xml.PayManager;
import app.config.xml.XmlConfig;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// SDK-facing getters and the dispatchers that forward calls to the native,
// ad, payment and listener layers.
public class GameCyveVia implements LifecycleObserver, GameSdkApi {

    public Context context;

    public boolean keyEnabled = false;

    public boolean isRedPacketModuleExist = false;

    private Map<String, Object> natMap = new HashMap<>();

    @Override
    public String getSignature() {
        LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 29), SecondaryStringDecoder.decode(new byte[]{}, 148));
        try {
            String signature = NativeKeys.getSignature();
            LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 169), SecondaryStringDecoder.decode(new byte[]{}, 5) + signature);
            return signature;
        } catch (Exception e) {
            LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 68)
                    + e.toString());
        }
        return "";
    }

    @Override
    public String getPkgName() {
        return DeviceInfoUtil.getPackageName();
    }

    @Override
    public String getPrjid() {
        return DeviceInfoUtil.getAppKey();
    }

    @Override
    public String getLsn() {
        return DeviceInfoUtil.getLsn();
    }

    @Override
    public long getElapsedRealtime() {
        return DeviceInfoUtil.getElapsedRealtime();
    }

    @Override
    public String getDnid() {
        return DeviceInfoUtil.getLibraryToken();
    }

    @Override
    public String getOpenGLVersion() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 211));
        final ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();

        return configInfo.getGlEsVersion();
    }

    @Override
    public String getNativeData(String pram) {
        Map<String, Object> map = new HashMap<>();

        AdContent adContent = PushAliasManager.getInstance().findNativeAd(pram);
        if (adContent != null) {
            AdRequest adRequest = adContent.getAdController();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 187), adRequest.getAdName());
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 121), adContent.getSubtitle());
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 74), adContent.getTitle());
            map.put(StringDecoder.decode(new byte[]{}, 54), adContent.getDescription());

            JSONObject jsonObject = new JSONObject(map);

            natMap.put(pram, adContent);
            return jsonObject.toString();
        } else {
            return "";
        }
    }

    @Override
    public void getBlackConfig(String data) {
        AdManager.shared().getBlackConfig(data);
    }

    @Override
    public void getCashConfig() {
        CashManager.getCashConfig();
    }

    @Override
    public void getMailConfig(String data) {
        AdManager.shared().getMailConfig(data);
    }

    @Override
    public int getNetState() {
        return DeviceInfoUtil.getNetState();
    }

    @Override
    public String getRedPacketSwitch() {
        return ReportSender.getSwitchValue(StringDecoder.decode(new byte[]{}, 2));
    }

    public boolean getKeyEnable() {
        return keyEnabled;
    }

    @Override
    public void getHbGroupMsg(int type, String msg) {
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketHandler.getHbGroupMsg(type, msg);
        }
    }

    @Override
    public void getChatList() {
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketHandler.getChatList();
        }
    }

    @Override
    public int getDefaultPayType() {
        return PayManager.getInstance().getDefaultPayType();
    }

    @Override
    public int getMarketType() {
        return PayManager.getInstance().getMarketType();
    }

    @Override
    public String getDefaultFeeInfo() {
        XmlConfig xmlConfig = PayManager.getInstance().getDefaultFeeInfo();
        if (xmlConfig != null) {
            return xmlConfig.getContent();
        } else {
            return "";
        }
    }

    @Override
    public int getCurBatteryLev() {
        return DeviceInfoUtil.getBatteryLevel();
    }

    @Override
    public int getIsHarmonyOs() {
        return DeviceInfoUtil.detectRootTools();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtil.getDeviceId();
    }

    @Override
    public String getImsi() {
        return DeviceInfoUtil.getMacAddress();
    }

    @Override
    public int getMusicVolume() {

        return DeviceInfoUtil.getVolume();
    }

    @Override
    public String getChannel() {

        String channel = DeviceInfoUtil.getOrBuildChannel();

        if (channel.contains(StringDecoder.decode(new byte[]{}, 205))) {
            return StringDecoder.decode(new byte[]{}, 178);
        }

        return channel;
    }

    @Override
    public String getBuyChannel() {

        return DeviceInfoUtil.getStoredOaid();
    }

    @Override
    public String getBuyUserId() {

        return DeviceInfoUtil.getBuyUserId();
    }

    @Override
    public String getOaid() {

        return DeviceInfoUtil.getStoredImei();
    }

    @Override
    public int getChargeStatus() {

        return DeviceInfoUtil.getBatteryStatus();
    }

    @Override
    public void getInviteInfo() {

        InviteManager.getInviteInfo();
    }

    @Override
    public void getSceneName() {

        EventBus.getDefault().post(new EventMessage(9));
    }

    @Override
    public int getBannerHeight(String bannerId) {

        String ids = NativeBridge.getAdIds(bannerId, 0, 0, 0, 0, 0);

        if (ids == null || ids.length() <= 0) {

            ids = NativeBridge.getAdIds(bannerId, 0, 0, 0, 0, 1);

            if (ids == null || ids.length() <= 0) {

                return 0;
            }

        }

        AdRequest adRequestBanner1 = AdLoadManager.getManager().findAd(ids);

        if (adRequestBanner1 != null) {
            // Banner height in dp depends on the banner style
            switch (adRequestBanner1.getBannerStyle()) {
                case 1:
                    return DensityUtil.dpToPx(AdManager.shared().getContext(), 80.0F);
                case 2:
                    return DensityUtil.dpToPx(AdManager.shared().getContext(), 100.0F);
                case 3:
                    return DensityUtil.dpToPx(AdManager.shared().getContext(), 120.0F);
                case 4:
                    return DensityUtil.dpToPx(AdManager.shared().getContext(), 150.0F);
                default:
                    return DensityUtil.dpToPx(AdManager.shared().getContext(), 50.0F);
            }

        }

        return 0;
    }

    @Override
    public void getReportUserData() {

        AdManager.shared().getReportUserData();
    }

    @Override
    public void getProdouctData() {

        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.getProdouctData();
        }
    }

    @Override
    public void getProdouctDataV3() {

        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getProdouctData();
        }
    }

    @Override
    public void getOrderDataV3(String orderNumber) {

        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getOrderData(orderNumber);
        }
    }

    @Override
    public void getOrderData(String orderNumber) {

        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;

        if (orderDataListener != null) {
            orderDataListener.getOrderData(orderNumber);
        }
    }

    @Override
    public void getIntegralData() {

        IntegralDataListener integralDataListener = AdLoaderHolder.integralDataListener;
        if (integralDataListener != null) {
            integralDataListener.getIntegralData();
        }

    }

    @Override
    public void getLostOrderData() {

        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.getLostOrderData();
        }
    }

    @Override
    public void getNodeInfo() {

        EventMessage eventMessage = new EventMessage(18);

        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void getLostOrderDataV3() {

        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getLostOrderData();
        }
    }

    @Override
    public int getSurveyResState() {
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            return surveyListener.getState();
        }
        return 3;
    }

    @Override
    public void getSurveyWinConfig() {

        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            surveyListener.getQuestionWinConfig();
        }
    }

    @Override
    public void getSurveyVerForNet() {
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            surveyListener.getVerForNet();
        }

    }

    @Override
    public String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {

        if (bufferedInputStream == null) {
            return "";
        }

        int len = 0;
        byte[] buffer = new byte[512];
        StringBuilder result = new StringBuilder();
        try {
            do {
                len = bufferedInputStream.read(buffer);
                if (len > 0) {
                    result.append(new String(buffer, 0, len));
                }
            } while (len >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    @Override
    public void getQuestionWinConfig() {

        QuestionListener questionListener = AdLoaderHolder.questionListener;
        if (questionListener != null) {
            questionListener.getQuestionWinConfig();
        }
    }

    @Override
    public void getInviteDrawList(int type, int pageIndex) {

        InviteManager.getInviteDrawList(type, pageIndex);
    }

    @Override
    public void getInviteDevoteList(int type, int pageIndex) {

        InviteManager.getInviteDevoteList(type, pageIndex);
    }

    @Override
    public int getQuestionResState() {

        QuestionListener questionListener = AdLoaderHolder.questionListener;
        if (questionListener != null) {
            return questionListener.getQuestionResState();
        }
        return 3;
    }

    @Override
    public int getHideAdFlag() {

        return PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 243), 0);
    }

    @Override
    public String getCustomSwitch(String platform) {

        return ReportSender.getSwitchValue(platform);
    }

    @Override
    public String getConfigValue(String configValue) {

        return AdManager.shared().getConfigValue(configValue);
    }

    @Override
    public String getConfigVigameValue(String configValue) {

        return AppConfig.getInstance().getValue(configValue);
    }
}
