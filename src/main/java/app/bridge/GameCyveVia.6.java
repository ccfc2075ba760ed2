package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import androidx.lifecycle.LifecycleObserver;
import com.solbelix.agent.AgentManager;
import com.nativebridge.NativeBridge;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdManager;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import app.asset.loader.AdLoaderHolder;
import app.asset.loader.listener.IntegralDataListener;
import app.asset.loader.listener.OrderDataListener;
import app.asset.loader.listener.OrderDataV3Listener;
import app.asset.loader.listener.UsageReporter;
import app.asset.web.WebPageManager;
import app.config.xml.PayManager;
import app.login.LoginListener;
import app.login.LoginResult;
import app.resources9.ResourceIds;
import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCyveVia implements LifecycleObserver, GameSdkApi {

    public Context context;

    private boolean isOpenBanner;
    private AdRecord mOpenAdRecord;

    public interface ResultCallback {
        void onResult(boolean success, String data);
    }

    @Override
    public void openActivityPage() {
        WebPageManager.shared().openActivityPage();
    }

    @Override
    public void openActivityWeb(String act, String width) {
        WebPageManager.shared().openAdPage(act, width);
    }

    @Override
    public void openAd(String adId) {
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 84), StringDecoder2.resolveString(new byte[]{}, 155) + adId);

        long now = System.currentTimeMillis();

        if (mOpenAdRecord != null && mOpenAdRecord.getAdId().equals(adId) && (now - mOpenAdRecord.getLoadTime()) <= 1000) {
            //本次和上次播放广告id相同，并且间隔时间小于等于1000ms，忽略该次播放
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 221), 
                StringDecoder.resolveString(new byte[]{}, 93) + adId + StringDecoder2.resolveString(new byte[]{}, 247));
        } else {
            if (mOpenAdRecord == null) {
                mOpenAdRecord = new AdRecord();
            }

            mOpenAdRecord.setAdId(adId);
            mOpenAdRecord.setLoadTime(now);

            if (adId.equals(StringDecoder.resolveString(new byte[]{}, 3))) {
                isOpenBanner = true;
            }

            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 227), StringDecoder2.resolveString(new byte[]{}, 131) + isOpenBanner);

            boolean result = false;
            if (NativeBridge.checkSupported(adId) && !StringDecoder.resolveString(new byte[]{}, 241).equals(adId)) {
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 225), StringDecoder2.resolveString(new byte[]{}, 149) + adId + StringDecoder.resolveString(new byte[]{}, 166));
            } else {
                result = ActivityOverlayManager.getInstance().openOverlay(adId);
                EventBus.getDefault().post(new EventMessage(20, result, adId));
            }
            if (result) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void openAppraise() {
        PayManager.getInstance().openAppraise();
    }

    @Override
    public void openAuth() {
        //实名回调初始化
        try {
            UsageReporter usageReporter = AdLoaderHolder.usageReporter;
            if (usageReporter != null) {
                usageReporter.init(context);
            } else {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 236), StringDecoder2.resolveString(new byte[]{}, 33));
            }
        } catch (Throwable t) {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 122), StringDecoder2.resolveString(new byte[]{}, 214));
        }
    }

    @Override
    public void openAutoPos(String posId) {
        NativeBridge.startAutoPos(posId);
    }

    private InputDialog mCDKeyDialog;

    @Override
    public void openCDKeyDialog() {
        if (mCDKeyDialog == null) {
            mCDKeyDialog = new InputDialog(context, ResourceIds.Ids.cdKeyLayout);
        }
        mCDKeyDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String cdKey) {
                useCDKey(cdKey);
                mCDKeyDialog.dismiss();
            }
        });
        mCDKeyDialog.show();
    }

    @Override
    public int openDeepLink(String url) {
        try {
            Log.i(StringDecoder.resolveString(new byte[]{}, 185), StringDecoder.resolveString(new byte[]{}, 84) + url);
            Intent intent = new Intent();
            intent.setAction(StringDecoder2.resolveString(new byte[]{}, 19));
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void openDialogWeb(String act, String width) {
        WebPageManager.shared().showPopup(act, width);
    }

    @Override
    public void openExitGame() {

        AdManager.getManager().closeAll();

        PayManager.getInstance().openExitGame();

        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                openAd(StringDecoder.resolveString(new byte[]{}, 230));
            }
        }, 500);
    }

    @Override
    public void openFeedback() {
        WebPageManager.shared().openFeedback("");
    }

    @Override
    public void openInnerUrl(String url) {
        WebPageManager.shared().openInnerUrl(url);
    }

    @Override
    public void openIntegralActivity() {
        IntegralDataListener integralListener = AdLoaderHolder.integralListener;
        if (integralListener != null) {
            integralListener.openIntegralActivity();
        }
    }

    @Override
    public void openMarket(String s) {
        PayManager.getInstance().openMarket(s);
    }

    @Override
    public void openMarketPlus(String configData, String param) {
        WebPageManager.shared().handleConfig(configData, param);
    }

    @Override
    public void openMoreGame() {
        PayManager.getInstance().openMoreGame();
    }

    @Override
    public void openNewIntegralActivity(String s) {
        OrderDataListener orderListener = AdLoaderHolder.orderListener;
        if (orderListener != null) {
            orderListener.openPage(s);
        }
    }

    @Override
    public void openNewIntegralActivityV3(String s) {
        OrderDataV3Listener orderV3Listener = AdLoaderHolder.orderV3Listener;
        if (orderV3Listener != null) {
            orderV3Listener.openPage(s);
        }
    }

    @Override
    public void openPrivacyPolicy() {
        WebPageManager.shared().openPrivacyPolicy();
    }

    @Override
    public void openQuestionH5(String s) {
        if (AdLoaderHolder.questionListener != null) {
            Log.e(StringDecoder.resolveString(new byte[]{}, 70), StringDecoder.resolveString(new byte[]{}, 63) + s);
            AdLoaderHolder.questionListener.openPage(s);
        }
    }

    @Override
    public void openRank() {
        WebPageManager.shared().openRank();
    }

    @Override
    public void openSurveyH5(String s) {
        if (AdLoaderHolder.surveyListener != null) {
            Log.e(StringDecoder.resolveString(new byte[]{}, 93), StringDecoder2.resolveString(new byte[]{}, 88) + s);
            AdLoaderHolder.surveyListener.openPage(s);
        }
    }

    @Override
    public void openUrl(String url) {
        WebPageManager.shared().openUrl(url);
    }

    @Override
    public void openUserAgreement() {
        WebPageManager.shared().openUserAgreement();
    }

    @Override
    public void openUserAgreementByWeb() {
        WebPageManager.shared().openUserAgreement();
    }

    @Override
    public void openUserAgreementNoCompany() {
        WebPageManager.shared().openUserAgreement();
    }

    @Override
    public void openWxCustomer(String eName, String eLink, final ResultCallback callback) {
        AgentManager.getInstance().openWxCustomer(eName, eLink, new LoginListener() {
            @Override
            public void onLogin(LoginResult loginResult) {
                if (callback != null && loginResult != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(StringDecoder.resolveString(new byte[]{}, 74), String.valueOf(loginResult.getUserId()));
                        data.put(StringDecoder.resolveString(new byte[]{}, 225), loginResult.getNickname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 207), StringDecoder2.resolveString(new byte[]{}, 157) + data.toString());
                    callback.onResult(true, data.toString());
                }
            }
        });
    }

    @Override
    public void openYsAd(String name, int cid, int x, int y) {

        Log.i(StringDecoder2.resolveString(new byte[]{}, 33), StringDecoder.resolveString(new byte[]{}, 52) + name);

        boolean result = ActivityOverlayManager.getInstance().showYsAd(name, cid, x, y);

        EventBus.getDefault().post(new EventMessage(20, result, name));

        mHandler.sendEmptyMessage(0);
    }
}
