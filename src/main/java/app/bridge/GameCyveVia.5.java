package app.bridge;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import com.cf.plugin.PluginManager;
import com.culevo.NativeBridge;
import com.report.KafkaReporter;
import com.netcash.NetCashApi;
import com.solbelix.agent.AgentManager;
import com.device.info.DeviceInfoUtil;

import app.core.login.LoginCallback;
import app.core.login.LoginResult;
import app.core.sdk.ad.manager.AdManager;
import app.asset.io.LogUtils;
import app.core.sdk.base.module.AdLoaderHolder;
import app.text.crypt.string.decode.StringDecoder;
import app.text.crypt.string.decode.StringDecoder2;

public class GameCyveVia implements GameSdkApi, LifecycleObserver {
    public int keyTime = 6;
    public boolean isRedPacketModuleExist = false;

    public interface ResultCallback {
        void onResult(boolean success, String value);
    }

    // ================= Lifecycle Methods =================

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 78), StringDecoder.resolveString(new byte[]{}, 150));
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.init();
        } else {
            LogUtils.warn(StringDecoder2.resolveString(new byte[]{}, 75), StringDecoder.resolveString(new byte[]{}, 145));
        }
        if (AdLoaderHolder.taskModule != null) {
            AdLoaderHolder.taskModule.init();
        } else {
            LogUtils.warn(StringDecoder2.resolveString(new byte[]{}, 179), StringDecoder2.resolveString(new byte[]{}, 148));
        }
        if (AdLoaderHolder.syncModule != null) {
            AdLoaderHolder.syncModule.init();
        } else {
            LogUtils.warn(StringDecoder2.resolveString(new byte[]{}, 208), StringDecoder.resolveString(new byte[]{}, 78));
        }
        try {
            if (AdLoaderHolder.redPacketModule != null) {
                AdLoaderHolder.redPacketModule.init();
                this.isRedPacketModuleExist = true;
            } else {
                LogUtils.warn(StringDecoder2.resolveString(new byte[]{}, 77), StringDecoder2.resolveString(new byte[]{}, 208));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (AdLoaderHolder.rewardModule != null) {
            AdLoaderHolder.rewardModule.init();
        } else {
            LogUtils.warn(StringDecoder2.resolveString(new byte[]{}, 48), StringDecoder.resolveString(new byte[]{}, 163));
        }
        if (AdLoaderHolder.configModule != null) {
            AdLoaderHolder.configModule.init();
        } else {
            LogUtils.warn(StringDecoder.resolveString(new byte[]{}, 187), StringDecoder.resolveString(new byte[]{}, 124));
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        if (!TextUtils.isEmpty(DeviceInfoUtil.getStoredOaid())) {
            // the decoded value is not used
            StringDecoder.resolveString(new byte[]{}, 227);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 184), StringDecoder.resolveString(new byte[]{}, 97));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 63), StringDecoder.resolveString(new byte[]{}, 143));
        init();
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.resume();
        }
        if (keyTime > 0 && mHandler != null) {
            mHandler.removeMessages(3);
            mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 30000L);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 119), StringDecoder2.resolveString(new byte[]{}, 188));
        if (keyTime > 0 && mHandler != null) {
            mHandler.removeMessages(3);
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 207), StringDecoder2.resolveString(new byte[]{}, 171));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 125), StringDecoder2.resolveString(new byte[]{}, 106));
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.cancel();
        }
        if (owner != null){
            owner.getLifecycle().removeObserver(this);
        }
        if (AdLoaderHolder.taskModule != null) {
            AdLoaderHolder.taskModule.cancel();
        }
        if (AdLoaderHolder.syncModule != null) {
            AdLoaderHolder.syncModule.cancel();
        }
    }

    @Override
    public void kafkaReport(int type, String params) {
        KafkaReporter.report(type, params);
    }

    @Override
    public void openActivityNotice() {
        AdManager.shared().showActivityNotice();
    }

    // ================= Third-Party SDK Calls =================

    @Override
    public void onPageStart(String page) {
        PluginManager.getInstance().onPageStart(page);
    }

    @Override
    public void onPageEnd(String page) {
        PluginManager.getInstance().onPageEnd(page);
    }

    @Override
    public boolean isSupportSocialAgent(int agent) {
        return AgentManager.getInstance().isSupportSocialAgent(agent);
    }

    @Override
    public void login(int agentType, ResultCallback callback) {
        AgentManager.getInstance().login(agentType, new LoginCallback() {
            @Override
            public void onLoginResult(LoginResult response) {
                if (callback != null) {
                    if (response != null && response.getStatus() == 1) {
                        callback.onResult(true, response.getToken());
                    } else {
                        callback.onResult(false, "");
                    }
                }
            }
        });
    }

    @Override
    public void loginAndGetUserInfo(int agentType, ResultCallback callback) {
        AgentManager.getInstance().login(agentType, new LoginAdapter(agentType, callback));
    }

    // ================= Net cash requests =================

    @Override
    public void netCashLogin() {
        NetCashApi.login();
    }

    @Override
    public void netCashWXLogin(String rawData, String signature, String encryptedData, String iv) {
        NetCashApi.wxLogin(rawData, signature, encryptedData, iv);
    }

    @Override
    public void netCashGetCoins() {
        NetCashApi.getCoins();
    }

    @Override
    public void netCashAwardCoins(int note) {
        NetCashApi.awardCoins(note);
    }

    @Override
    public void netCashQuickAward(int coinsAwarded, String clientTime, int times) {
        NetCashApi.quickAward(coinsAwarded, clientTime, times);
    }

    @Override
    public void netCashGetWithDrawConfig() {
        NetCashApi.getWithDrawConfig();
    }

    @Override
    public void netCashGetRecordRequire(String page) {
        NetCashApi.getRecordRequire(page);
    }

    @Override
    public void netCashWithDrawCoins(String recordId, int bindWX, float coins) {
        NetCashApi.withDrawCoins(recordId, bindWX, coins);
    }

    @Override
    public void netCashWithdraw(String withdrawPrice, int coinPrice, float translatePrice) {
        NetCashApi.withdraw(withdrawPrice, coinPrice, translatePrice);
    }

    @Override
    public void netCashCustomWithDraw(String withdrawPrice, float cash) {
        NetCashApi.customWithDraw(withdrawPrice, cash);
    }

    @Override
    public void netCashGetRequireWithDraw(String withdrawPrice, String str2, float cash) {
        NetCashApi.getRequireWithDraw(withdrawPrice, str2, cash);
    }

    @Override
    public void netCashGetNewWithDraw(String str, String str1, float cash) {
        NetCashApi.getNewWithDraw(str, str1, cash);
    }

    @Override
    public void netCashGetUserInfo(String info, String emptyStr) {
        NetCashApi.getUserInfo(info, emptyStr);
    }

    @Override
    public void netCashBindWX(String id, String ids, String num, String count) {
        NetCashApi.bindWX(id, ids, num, count);
    }

    @Override
    public void netCashBindAL(String id) {
        NetCashApi.bindAL(id);
    }

    @Override
    public void netCashGetPigglyInfo() {
        NetCashApi.getPigglyInfo();
    }

    @Override
    public void netCashEnterWallet() {
        NetCashApi.enterWallet();
    }

    @Override
    public void netCashGetPiggly() {
        NetCashApi.getPiggly();
    }

    @Override
    public String nativeGetConfigString() {
        return NativeBridge.getConfigString();
    }

    @Override
    public void netCashLimitWithdraw(String channelCode, int entranceType, float cost) {
        NetCashApi.limitWithdraw(channelCode, entranceType, cost);
    }

}
