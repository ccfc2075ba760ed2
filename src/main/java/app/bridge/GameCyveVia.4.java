package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;
import com.update.NativeBridge;
import com.device.info.DeviceInfoUtil;
import com.solbelix.agent.AgentManager;
import com.nativebridge.AdConfigBridge;
import com.plugin.base.PluginBase;
import com.invite.NativeLogBridge;
import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdRequest;
import app.ad.view.AdContent;
import app.sdk.core.ads.runtime.AdManager;
import app.sdk.core.ads.runtime.AppInitializer;
import app.ads.runtime.ReportConfig;
import app.config.ConfigManager;
import app.asset.io.KvStore;
import app.asset.io.LogUtils;
import app.sdk.core.module.redpacket.AdLoaderHolder;
import app.config.xml.PayManager;
import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import app.config.xml.XmlConfig;
import app.lib.text.codec.IntentKeys;
import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GameCyveVia implements LifecycleObserver, Base64Decoder {
    public Context context;
    public boolean isInit;
    public boolean isKey;
    public boolean isRedPacketModuleExist = false;
    private Map<String, Object> natMap = new HashMap<>();
    private SettingsConfig mPayParams;
    @Override
    public String getTasksActvitys() {
        return KvStore.getString(IntentKeys.StringDecoder2.decode(new byte[]{}, 252), "");
    }

    @Override
    public String getUpdateInfo() {
        String lastResponse = NativeBridge.getLastResponse();
        return lastResponse;
    }

    @Override
    public void getUserInfo(int loginType, final ResultCallback callback) {
        AgentManager.getInstance().updateUserInfo(loginType, new LoginListener() {
            @Override
            public void onLoginResult(LoginResult data) {
                if (callback != null) {
                    if (data != null) {
                        HashMap<String, String> dataMap = new HashMap<>();
                        data.fillMap(dataMap);
                        String jsonResult = (new JSONObject(dataMap)).toString().replace(IntentKeys.StringDecoder2.decode(new byte[]{}, 7), IntentKeys.StringDecoder2.decode(new byte[]{}, 23));
                        String userId = dataMap.get(IntentKeys.StringDecoder2.decode(new byte[]{}, 243));
                        if (!TextUtils.isEmpty(userId)) {
                            callback.onResult(true, jsonResult);
                        } else {
                            callback.onResult(false, jsonResult);
                        }
                    } else {
                        callback.onResult(false, "");
                    }
                }
            }
        });
    }

    @Override
    public void getUserSysInfo(String callbackFunction) {
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketModule.getUserSysInfo(callbackFunction);
        }
    }

    @Override
    public String getUuid() {
        return DeviceInfoUtil.getUuid();
    }

    @Override
    public void getVerForNet() {
        if (AdLoaderHolder.versionChecker != null) {
            AdLoaderHolder.versionChecker.getVerForNet();
        }
    }

    @Override
    public String getVerName() {
        return DeviceInfoUtil.getVersionName();
    }

    @Override
    public int getVideoLimitOpenNum() {
        return AdConfigBridge.getVideoLimitOpenNum();
    }

    @Override
    public void getWeChatInfo(int engine) {
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketModule.getWeChatInfo(engine);
        }
    }

    @Override
    public String getWifiSSID() {
        return DeviceInfoUtil.getWifiSsid();
    }

    @Override
    public String getXyxConfigString() {
        return TaskExecutor.getInstance().getXyxConfigString();
    }

    @Override
    public void hideUpdateWin() {
        NativeBridge.hideUpdateWindow();
    }

    public interface ResultCallback {
        void onResult(boolean isSuc, String userInfo);
    }

    public void init() {
        if (!isInit) {
            isInit = true;
            boolean isDebuggable = true;
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                if (appInfo != null
                        // debug模式
                        && ((appInfo.flags & 2) != 0)) {
                } else {
                    isDebuggable = false;
                }
            } catch (Exception e) {

            }
            LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 68), IntentKeys.StringDecoder.decode(new byte[]{}, 216));
            DeviceInfoUtil.init();
            setIntegralCallBack();
            setAdCallback();
            setJniCallBack();
            setSurveyCallBack();
            setSurveyProductCallBack();
            // 初始化参数，回调
            ReportConfig.ConfigBuilder builder = new ReportConfig.ConfigBuilder();
            builder.initDefaults();
            LogUtils.info(IntentKeys.StringDecoder.decode(new byte[]{}, 112), IntentKeys.StringDecoder.decode(new byte[]{}, 129) + isDebuggable);
            builder.setDebug(isDebuggable);
            builder.initReportInfo();
            ReportConfig config = builder.build();
            AppInitializer.init(context, config);
            initPay();
            AdConfigBridge.setEnabled(true);
            AdManager.getInstance().onSdkInit();
            // 初始化应用打开
            initAppLaunch(context);
        }
    }

    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void initGameConfig(int configNum) {
        AdManager.getInstance().initGameConfig(configNum);
    }

    public void initPay() {
        PayManager.getInstance().setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                applicationExit();
            }
        });
        PayManager.getInstance().setPayResultCallback(new SdkManager.ChannelListener() {
            @Override
            public void onPluginResult(PluginBase plugin) {
            }

            @Override
            public void onPayResult(SettingsConfig params) {
                int code = params.getCode();
                String desc = params.getDesc();
                String body = params.getBody();

                // update
                mPayParams = params;

                int status = params.getStatus();
                switch (status) {
                    case 0:
                        reportPayResult(body, params, 1, 0);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder.decode(new byte[]{}, 19), code, desc, body));
                        break;
                    case 1:
                        reportPayResult(body, params, 2, 0);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder2.decode(new byte[]{}, 50), code, desc, body));
                        break;
                    case 2:
                        reportPayResult(body, params, 3, 0);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder2.decode(new byte[]{}, 69), code, desc, body));
                        break;
                }
            }
        });
        SdkManager.getSdk().setOrderListener(new SdkManager.OrderListener() {
            @Override
            public void onOrderResult(SettingsConfig params) {
                int code = params.getCode();
                String desc = params.getDesc();
                String body = params.getBody();

                // update
                mPayParams = params;

                int status = params.getStatus();
                switch (status) {
                    case 0:
                        reportPayResult(body, params, 1, 1);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder2.decode(new byte[]{}, 14), code, desc, body));
                        break;
                    case 1:
                        reportPayResult(body, params, 2, 1);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder.decode(new byte[]{}, 136), code, desc, body));
                        break;
                    case 2:
                        reportPayResult(body, params, 3, 1);
                        EventBus.getDefault().post(new EventMessage(11, IntentKeys.StringDecoder2.decode(new byte[]{}, 131), code, desc, body));
                        break;
                }
            }
        });
    }

    @Override
    public void inviteADReport(int flag) {
        NativeLogBridge.inviteAdReport(flag);
    }

    @Override
    public void inviteBindWX(String openId, String openIdSign, String nickName, String avatar) {
        NativeLogBridge.inviteBindWx(openId, openIdSign, nickName, avatar);
    }

    @Override
    public void inviteGetRankInfo() {
        NativeLogBridge.inviteGetRankInfo();
    }

    @Override
    public void inviteLogin() {
        NativeLogBridge.inviteLogin();
    }

    @Override
    public void invitePassReport(int pass) {
        NativeLogBridge.invitePassReport(pass);
    }

    @Override
    public void inviteShare() {
        NativeLogBridge.inviteShare();
    }

    @Override
    public void inviteVisit() {
        NativeLogBridge.inviteVisit();
    }

    @Override
    public void inviteWithDraw(int amount, float bonuspoolRate) {
        NativeLogBridge.inviteWithDraw(amount, bonuspoolRate);
    }

    @Override
    public boolean isAdBeOpenInLevel(String adPosid, int buttonLevel) {
        return AdConfigBridge.isAdBeOpenInLevel(adPosid, buttonLevel);
    }

    @Override
    public boolean isAdReady(String configkey) {
        if (configkey.equals(IntentKeys.StringDecoder.decode(new byte[]{}, 56))) {
            return true;
        }
        return ActivityOverlayManager.getInstance().isAdReady(configkey);
    }

    @Override
    public boolean isAdTypeExist(String configkey) {
        return AdConfigBridge.isAdTypeExist(configkey);
    }

    @Override
    public boolean isBillingPointExist(String pointCode) {
        boolean exist = false;
        try {
            Integer.valueOf(pointCode);
        } catch (Exception e) {
            return false;
        }
        XmlConfig feeInfo = PayManager.getInstance().getDefaultFeeInfo();
        if (feeInfo != null && feeInfo.getFeeItem(Integer.parseInt(pointCode)) != null) {
            exist = true;
        }
        return exist;
    }

    @Override
    public boolean isExistModule(String moduleName) {
        if (moduleName.contains(IntentKeys.StringDecoder2.decode(new byte[]{-74}, 140))) {
            String[] moduleNames = moduleName.split(IntentKeys.StringDecoder2.decode(new byte[]{}, 11));
            String path = moduleName.replaceAll(IntentKeys.StringDecoder2.decode(new byte[]{}, 52), IntentKeys.StringDecoder2.decode(new byte[]{}, 151));
            // 读取拿配置的渠道的path
            String cfgPath = "";
            if (moduleNames.length == 2) {
                cfgPath = ConfigManager.sharedInstance().getString(moduleNames[0] + IntentKeys.StringDecoder2.decode(new byte[]{}, 223) + moduleNames[1], false);
            } else {
                cfgPath = ConfigManager.sharedInstance().getString(moduleNames[0] + IntentKeys.StringDecoder2.decode(new byte[]{}, 246) + moduleNames[1] + IntentKeys.StringDecoder.decode(new byte[]{}, 154) + moduleNames[2], true);
            }
            LogUtils.debug(IntentKeys.StringDecoder.decode(new byte[]{}, 118), path + IntentKeys.StringDecoder2.decode(new byte[]{}, 222) + cfgPath);

            if (!TextUtils.isEmpty(cfgPath) && !cfgPath.equals(path)) {
                return true;
            }
            AssetManager localAssetManager = context.getAssets();
            try {
                String[] files = localAssetManager.list(IntentKeys.StringDecoder2.decode(new byte[]{}, 72));
                if (files != null && files.length > 0) {
                    boolean result = false;
                    for (String name : files) {
                        LogUtils.debug(IntentKeys.StringDecoder.decode(new byte[]{}, 53), IntentKeys.StringDecoder.decode(new byte[]{}, 179) + name);
                        if (name.contains(path)) {
                            result = true;
                        }
                    }
                    return result;
                }
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    public boolean isKey() {
        return isKey;
    }

    @Override
    public boolean isMoreGameBtn() {
        return PayManager.getInstance().isMoreGame();
    }

    @Override
    public boolean isPayReady() {
        XmlConfig feeInfo = PayManager.getInstance().getDefaultFeeInfo();

        return feeInfo != null && feeInfo.getFeeCount() > 1;
    }

    @Override
    public boolean isSameAdParam(AdRequest adParams) {
        if (natMap != null && !natMap.isEmpty()) {
            Collection<Object> keys = natMap.values();
            for (Object obj : keys) {
                if (obj != null) {
                    AdContent adView = (AdContent) obj;
                    // an ad of the same platform is already held
                    if (adParams.getPlatformId() == adView.getAdParams().getPlatformId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupportExit() {
        return PayManager.getInstance().isExitGame();
    }

}
