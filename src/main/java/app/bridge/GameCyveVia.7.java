package app.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.lifecycle.LifecycleObserver;
import com.cf.plugin.PluginManager;
import com.eventbridge.NativeEventBridge;
import com.alvanex.NativeLogger;
import com.nativebridge.NativeBridge;
import com.reporting.ReportSender;

import app.ad.core.AdDisplay;
import app.ad.core.AdManager;
import app.ad.view.AdContent;
import app.asset.base.loader.AdLoaderHolder;
import app.asset.base.loader.callback.AppInitializer;
import app.asset.base.loader.callback.IntegralDataListener;
import app.asset.io.LogUtils;
import app.asset.user.report.UserDataReporter;
import app.config.xml.PayManager;
import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import app.util.text.StringDecoder;
import app.util.text.StringUnmasker;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GameCyveVia implements LifecycleObserver, GameSdkApi {
    public Context context;

    @Override
    public void openYsAdLimitSize(String s, int i, int i1, int i2, int i3, int i4) {
        Log.i(StringUnmasker.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 162) + s + StringUnmasker.decode(new byte[]{}, 222) + i + StringUnmasker.decode(new byte[]{}, 11) + i1 + StringDecoder.decode(new byte[]{}, 212) + i2 + StringDecoder.decode(new byte[]{}, 79) + i3 + StringUnmasker.decode(new byte[]{}, 194) + i4);
        AdContent adContent = AdManager.getManager().fetchAdResult(s);
        if (NativeBridge.shouldCloseAd(s) && adContent != null) {
            closeAd(s);
        }
        if (adContent != null) {
            boolean z;
            // without a positive i4 the ad is shown with width 0
            if (i4 >= 1) {
                z = AdDisplay.getInstance().showLimitSize(s, i, i1, i2, i3);
            } else {
                z = AdDisplay.getInstance().showLimitSize(s, i, i1, 0, i3);
            }

            EventBus.getDefault().post(new EventMessage(20, z, s));
            mHandler.sendEmptyMessage(0);
        } else {
            String sAuth = NativeBridge.getAdType(s);
            if (StringDecoder.decode(new byte[]{}, 84).equals(sAuth) || StringDecoder.decode(new byte[]{}, 193).equals(sAuth) || s.equals(StringDecoder.decode(new byte[]{}, 245))){
                boolean b = AdDisplay.getInstance().showLimitSize(s, i, i1, i2, i3);
                EventBus.getDefault().post(new EventMessage(20, b, s));
                mHandler.sendEmptyMessage(0);
            }else{
                Log.i(StringDecoder.decode(new byte[]{}, 122), StringUnmasker.decode(new byte[]{}, 63) + NativeBridge.getAdType(s));
            }
        }
    }

    @Override
    public void orderPay(int giftId) {
        PayManager.getInstance().orderPay(giftId);
    }

    @Override
    public void orderPayWithType(int giftId, int productId, int payType, String remark) {
        PayManager.getInstance().orderPay(giftId, productId, payType, remark);
    }

    @Override
    public void profileSignIn(String account, String gameServer) {
        PluginManager.getInstance().profileSignIn(account, gameServer);
    }

    @Override
    public void profileSignOff() {
        PluginManager.getInstance().profileSignOff();
    }

    @Override
    public void pullLaunchAppList(String appDataString) {
        AppInitializer appInitializer = AdLoaderHolder.appInitializer;
        if (appInitializer != null) {
            appInitializer.pullLaunchAppList(appDataString);
        }
    }

    @Override
    public void pvpAdReport(int userid) {
        NativeLogger.adReport(userid);
    }

    @Override
    public void pvpBindWX(String openId, String nick, String logo) {
        NativeLogger.bindWX(openId, nick, logo);
    }

    @Override
    public void pvpGameStart(String arg) {
        NativeLogger.gameStart(arg);
    }

    @Override
    public void pvpLogin(String nick, String logo, String mode) {
        NativeLogger.login(nick, logo, mode);
    }

    @Override
    public void pvpReceiveAward(String awardId) {
        NativeLogger.receiveAward(awardId);
    }

    @Override
    public void pvpTicketReport(int ticket, int ticketFree) {
        NativeLogger.ticketReport(ticket, ticketFree);
    }

    @Override
    public void pvpWithDraw(String money) {
        NativeLogger.withDraw(money);
    }

    @Override
    public void pvpWithDrawList(int page, int count) {
        NativeLogger.withDrawList(page, count);
    }

    @Override
    public boolean redeemEnable() {
        boolean result = false;
        if(AdLoaderHolder.integralListener != null){
            String redeemStatus = ReportSender.sendReport(StringDecoder.decode(new byte[]{}, 25));
            if(!TextUtils.isEmpty(redeemStatus)){
                result = redeemStatus.equals(StringUnmasker.decode(new byte[]{}, 141));
            }
        }
        LogUtils.debug(StringUnmasker.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 57) + result);
        return result;
    }

    @Override
    public void reportBalance(int balance, int extra) {
        NativeEventBridge.reportBalance(balance, extra);
    }

    @Override
    public void reportIntegral(String integralData) {
        IntegralDataListener integralListener = AdLoaderHolder.integralListener;
        if (integralListener != null){
            integralListener.reportIntegral(integralData);
        }
    }

    public String reportPayResult(String str, SettingsConfig settingsConfig, int seconds, int enable) {
        if (str == null || str.length() <= 0) {
            // no order id given: report the cached temporary order instead
            HashMap<String, String> hashMap = PayManager.getInstance().getOrderTempInfo();
            if (hashMap == null || hashMap.isEmpty()) {
                return StringUnmasker.decode(new byte[]{}, 189);
            }
            Log.e(StringUnmasker.decode(new byte[]{}, 15), StringUnmasker.decode(new byte[]{}, 142));
            hashMap.put(StringDecoder.decode(new byte[]{}, 170), String.valueOf(System.currentTimeMillis()));
            TJPayResult(hashMap.get(StringUnmasker.decode(new byte[]{}, 156)), Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 231))), hashMap.get(StringDecoder.decode(new byte[]{}, 227)),
                    Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 82))), hashMap.get(StringUnmasker.decode(new byte[]{}, 39)), Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 61))),
                    hashMap.get(StringDecoder.decode(new byte[]{}, 57)), settingsConfig.getLevel() + "", seconds, "", hashMap.get(StringDecoder.decode(new byte[]{}, 158)), enable);
            JSONObject object = new JSONObject(hashMap);
            PayManager.getInstance().clearOrderTempInfo();
            str = object.toString();
            return str;
        }
        HashMap<String, String> hashMap2 = PayManager.getInstance().getPayGiftParam(str, seconds == 2 || seconds == 3);
        if (hashMap2 == null || hashMap2.isEmpty()) {
            return StringDecoder.decode(new byte[]{}, 90);
        }
        hashMap2.put(StringUnmasker.decode(new byte[]{}, 134), enable + "");
        hashMap2.put(StringUnmasker.decode(new byte[]{}, 27), seconds + "");
        if (seconds == 1) {
            PayManager.getInstance().putPayMap(str, hashMap2);
        }
        TJPayResult(hashMap2.get(StringUnmasker.decode(new byte[]{}, 129)), Integer.parseInt(hashMap2.get(StringDecoder.decode(new byte[]{}, 47))), hashMap2.get(StringUnmasker.decode(new byte[]{}, 235)),
                Integer.parseInt(hashMap2.get(StringDecoder.decode(new byte[]{}, 140))), hashMap2.get(StringUnmasker.decode(new byte[]{}, 73)), Integer.parseInt(hashMap2.get(StringUnmasker.decode(new byte[]{}, 168))),
                hashMap2.get(StringDecoder.decode(new byte[]{}, 123)), settingsConfig.getLevel() + "", seconds, settingsConfig.getMessage(),
                hashMap2.get(StringUnmasker.decode(new byte[]{}, 65)), enable);
        return new JSONObject(hashMap2).toString();
    }

    @Override
    public void reportUserData(String pData) {
        if ("" != pData) {
            pData = pData.replace(StringDecoder.decode(new byte[]{}, 169), StringUnmasker.decode(new byte[]{}, 40));
        }
        UserDataReporter.getInstance().reportUserData(pData);
    }

    @Override
    public void reportUserGameInfo(String account, String roleId, int level, String channel, String unionId, String device, int type, int code, String message) {
        SdkManager.getSdk().notifyChannelsPayEvent(account, roleId, level, channel, unionId, device, type, code, message);
    }

    @Override
    public void requestXyxConfig(String confName) {
        TaskExecutor.getInstance().load(context, confName);
    }

    @Override
    public void setAccountId(String uid) {
        PluginManager.getInstance().setAccountId(uid);
    }
}
