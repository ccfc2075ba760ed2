package app.bridge;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;
import androidx.lifecycle.LifecycleObserver;
import com.cf.plugin.PluginManager;
import com.solbelix.agent.AgentManager;
import com.nativebridge.NativeBridge;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.PushAliasManager;
import app.ad.view.AdContent;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadRunner;
import app.asset.io.MainThreadUtils;
import app.asset.io.PreferenceUtils;
import app.asset.loader.AdLoaderHolder;
import app.asset.loader.listener.OrderStateListener;
import app.asset.loader.listener.OrderStateListenerV3;
import app.config.xml.PayManager;
import app.config.xml.SettingsConfig;
import app.config.xml.XmlConfig;
import app.service.ad.AdManager;
import app.core.upgrade.UpdateChecker;
import lib.strings.StringDecoder;
import lib.strings.StringResolver;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// Forwards game-side calls to the tracking, ad, pay and CD-key services.
public class GameCyveVia implements LifecycleObserver, GameSdkApi {
    public Context context;
    private SettingsConfig mPayParams;


    public int bannerCount = 0;

    public void closeBanner() {
    }

    private Map<String, Object> natMap = new HashMap<>();

    @Override
    public void setTjParameter(String params) {
        LogUtils.debugPlain(StringResolver.resolveString(new byte[]{}, 85), StringResolver.resolveString(new byte[]{}, 237) + params);
        PluginManager.getInstance().trackCustomParameter(params);
    }

    @Override
    public void setTrackArtifact(String params) {
        if (params.length() > 0) {
            String tjParameter = PreferenceUtils.getString(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 138), "");

            if (tjParameter.length() > 0) {
                HashMap<String, String> newArtifact = PreferenceUtils.parseJsonToStringMap(params);
                HashMap<String, String> oldArtifact = PreferenceUtils.parseJsonToStringMap(tjParameter);

                // Merge the stored values with the new ones; new keys win.
                Map<String, String> artifact = new HashMap<>();
                artifact.putAll(oldArtifact);
                artifact.putAll(newArtifact);
                JSONObject json = new JSONObject(artifact);
                String jsonStr = json.toString();
                params = jsonStr;
            }
            PreferenceUtils.putString(StringResolver.resolveString(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 146), params);
            params = StringDecoder.decode(new byte[]{}, 85) + params + StringResolver.resolveString(new byte[]{}, 132);
            LogUtils.debugPlain(StringDecoder.decode(new byte[]{}, 238), StringResolver.resolveString(new byte[]{}, 14) + params);
            PluginManager.getInstance().trackCustomParameter(params);
        }
    }

    @Override
    public int getButtonType(int businessType) {
        return 0;
    }

    @Override
    public int getGiftCtrlFlagUse(int businessType) {
        return -1;
    }

    @Override
    public void share(HashMap<String, String> params) {
        AgentManager.getInstance().share(params);
    }

    @Override
    public void shockPhone() {
        Vibrator vib = (Vibrator) context.getSystemService(StringResolver.resolveString(new byte[]{}, 182));
        vib.vibrate(100);
    }

    @Override
    public void shockPhoneTime(long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(StringResolver.resolveString(new byte[]{}, 143));
        vib.vibrate(milliseconds);
    }

    @Override
    public void showMsgAD(String businessKey, String params) {
        mHandler.sendEmptyMessage(0);
        if (natMap != null && !natMap.isEmpty() && natMap.get(businessKey) != null) {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ActivityOverlayManager.getInstance().showAd((AdContent) natMap.get(businessKey), params);
                }
            });
        } else {
            AdContent adModel = PushAliasManager.getInstance().findAd(businessKey);
            if (adModel != null) {
                natMap.put(businessKey, adModel);
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityOverlayManager.getInstance().showAd(adModel, params);
                    }
                });
            }

        }

    }

    @Override
    public void showPayFailDialog() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPayParams != null) {
                    PayManager.getInstance().showPayFailDialog(context, mPayParams);
                }

            }
        });

    }

    @Override
    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLevel(String level) {
        PluginManager.getInstance().startLevel(level);

    }

    @Override
    public void updateADCfg() {
        AdManager.shared().updateConfig();
    }

    @Override
    public void updateOrderState(String jsonStr) {
        OrderStateListener orderListener = AdLoaderHolder.orderListener;
        if (orderListener != null) {
            orderListener.updateOrderState(jsonStr);
        }

    }

    @Override
    public void updateOrderStateV3(String jsonStr) {
        OrderStateListenerV3 orderListenerV3 = AdLoaderHolder.orderListenerV3;
        if (orderListenerV3 != null) {
            orderListenerV3.updateOrderState(jsonStr);
        }

    }

    @Override
    public void use(String item, int number, double money) {
        PluginManager.getInstance().use(item, number, money);
    }

    @Override
    public void useCDKey(String keyCode) {
        UpdateChecker.redeem(keyCode, new UpdateChecker.UpdateCallback() {
            @Override
            public void onComplete(UpdateChecker.UpdateInfo updateInfo) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(StringDecoder.decode(new byte[]{}, 222), StringResolver.resolveString(new byte[]{}, 189));
                        showToast(updateInfo.message);
                        EventBus.getDefault().post(new EventMessage(14, updateInfo.version, updateInfo.url, updateInfo.message));
                    }
                });
            }

        });
    }

    @Override
    public String wordFilter(String str) {
        return AdManager.shared().filterWord(str);
    }

    @Override
    public void wordFilterUpdate() {
        AdManager.shared().reloadFilter();
    }

    @Override
    public void xyxAdClickExposure(boolean isClick, String key) {
        TaskExecutor.getInstance().reportExposure(isClick, key);
    }

    @Override
    public void TJCustomEvent(String eventCode, String tag) {
        PluginManager.getInstance().event(context, eventCode, tag);
    }

    @Override
    public void bonus(String tranCode, int total, double cash, int decCode) {
        PluginManager.getInstance().bonus(tranCode, total, cash, decCode);

    }

    @Override
    public void notifyNotification(int amount, String content, long delayed, int needRemove, HashMap<String, String> customExt) {

    }

    @Override
    public void openFeedback(String url) {
        AdManager.shared().showFeedback(url);
    }

    @Override
    public void openMiniProgram(String webId, String webPath) {

    }

    @Override
    public void orderPay(final int amount, final int rewardType) {
        PayManager.getInstance().orderPay(amount, rewardType);
    }

    @Override
    public void sumbitRankData(String appKey, int score, int gameType, int replay, int rankType) {

    }

    @Override
    public void TJCustomEvent(String eventCode, HashMap<String, String> value) {
        PluginManager.getInstance().event(context, eventCode, value);
    }

    @Override
    public void orderPay(int tradeType, String orderConfig) {
        PayManager.getInstance().orderPay(tradeType, orderConfig);
    }

    @Override
    public void gameSystemLogin(int systemType, String userId, String userName, String avatarUrl, String userAccount, int accountType, int gender, int timeBegalHigh, int timeBegalLow, String userAcc_md5, String ext, String ext1, String ext2) {
        if (userAcc_md5 != null) {
            userAcc_md5 = userAcc_md5.replace(StringResolver.resolveString(new byte[]{}, 208), StringResolver.resolveString(new byte[]{}, 160));
        }
        AdManager.shared()
                .recordSystemLogin(systemType, userId, userName, avatarUrl, userAccount, accountType, gender, timeBegalHigh, timeBegalLow, userAcc_md5, ext, ext1, ext2);
    }


    @Override
    public void orderPay(int costType, int estimatedPrice, String remark) {
        PayManager.getInstance().orderPay(costType, estimatedPrice, remark);
    }

    @Override
    public void orderPay(int type, int price, int actual, String remark) {
        PayManager.getInstance().orderPay(type, price, actual, remark);
    }

    @Override
    public void gameSystemReport(int systemType, String userId, int gameRole, int gameGroup, int vipLevel, String characterName, String serverId, String extra) {
        if (characterName != null) {
            characterName = characterName.replace(StringDecoder.decode(new byte[]{}, 122), StringResolver.resolveString(new byte[]{}, 2));
        }
        if (serverId != "") {
            serverId = serverId.replace(StringResolver.resolveString(new byte[]{}, 69), StringResolver.resolveString(new byte[]{}, 223));
        }
        if (extra != "") {
            extra = extra.replace(StringDecoder.decode(new byte[]{}, 114), StringResolver.resolveString(new byte[]{}, 18));
        }
        AdManager.shared().recordEvent(systemType, userId, gameRole, gameGroup, vipLevel, characterName, serverId, extra);
    }

    @Override
    public void orderPay(int amount, int rewardType, String orderUid, String outTradeNo, int tradeAmount, String timestamp, String paymentMode, String productId) {
        XmlConfig.Item feeInfo = null;
        XmlConfig xml = PayManager.getInstance().getDefaultFeeInfo();
        if (xml != null) {
            feeInfo = xml.findItemByKey(amount);
        }

        if (feeInfo != null) {
            int costType = feeInfo.getLevel();
            int payType = getDefaultPayType();
            PayManager.getInstance().orderPay(amount, costType, payType, orderUid, outTradeNo, tradeAmount, timestamp, paymentMode, productId);
        }
    }


    @Override
    public void orderPay(HashMap<String, String> params) {
        if (!params.containsKey(StringDecoder.decode(new byte[]{}, 123))) {
            params.put(StringResolver.resolveString(new byte[]{}, 181), "" + getDefaultPayType());
        }
        PayManager.getInstance().orderPayTJ(params);
    }

    @Override
    public void openAd(String key, int type, int offsetX, int offsetY, int userCode) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 55), StringResolver.resolveString(new byte[]{}, 167) + key);
        if (NativeBridge.shouldCloseAd(key)) {
            closeAd(key);
        }
        // The first banner request is handed to the handler instead of the ad layer.
        if (key.equals(StringResolver.resolveString(new byte[]{}, 194)) && bannerCount <= 0) {
            bannerCount++;
            mHandler.sendEmptyMessage(1);
            return;
        }
        boolean isAd = ActivityOverlayManager.getInstance().openAd(key, type, offsetY, userCode);
        EventBus.getDefault().post(new EventMessage(20, isAd, key));
        mHandler.sendEmptyMessage(0);
    }

    public interface ResultCallback {
        void onResult(boolean success, String key);
    }

}
