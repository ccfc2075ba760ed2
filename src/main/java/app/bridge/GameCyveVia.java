/*
 * Gives a game one entry point to ad, payment, analytics, login, cash-out and device services;
 * nearly every method forwards its arguments to a manager, native bridge or listener held in
 * AdLoaderHolder. Results flow back to the game as EventMessage or EntryDescriptor posts on the
 * default EventBus, each tagged with an integer code such as 11 for pay results or 20 for ad-open
 * results. The single instance comes from getInstance, and initContext must supply a Context
 * before init, since init, dialogs, toasts and system-service lookups read that field. As a
 * lifecycle observer it runs init on the first ON_RESUME and drives mHandler for the overlay
 * refresh loop, banner reopening and the key countdown. natMap holds native ad content by game
 * key, shared by the native-ad show, close and state-change paths.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.lifecycle.LifecycleObserver;
import com.torridor.tbleel;
import com.cf.plugin.PluginManager;
import com.device.info.DeviceInfoUtil;
import ad.base.core.ActivityOverlayManager;
import app.asset.io.LogUtils;
import app.config.xml.PayManager;
import app.config.xml.SettingsConfig;
import app.core.upgrade.UpdateChecker;
import app.asset.loader.AdLoaderHolder;
import app.common.util.text.decode.StringDecoder;
import app.common.util.text.decode.StringDecoder2;
import java.util.HashMap;
import java.util.Map;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;
import com.autoad.AutoAdBridge;
import com.reporting.ReportSender;
import app.ad.view.AdContent;
import app.settings.ApiClient;
import app.sdk.SdkManager;
import ad.base.core.AdRequest;
import app.asset.io.FileUtils;
import app.asset.io.MainThreadUtils;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import android.content.pm.ConfigurationInfo;
import com.cash.CashManager;
import com.invite.InviteManager;
import com.nativebridge.NativeBridge;
import com.app.nativekeys.NativeKeys;
import app.common.text.codec.impl.SecondaryStringDecoder;
import ad.base.core.PushAliasManager;
import app.core.user.AppConfig;
import app.ui.feedback.DensityUtil;
import app.asset.loader.listener.IntegralDataListener;
import app.asset.loader.listener.OrderDataListener;
import app.asset.loader.listener.OrderDataV3Listener;
import app.asset.loader.listener.QuestionListener;
import app.asset.loader.listener.SurveyListener;
import app.asset.io.PreferenceUtils;
import app.autotest.util.RandomJsonUtils;
import app.config.xml.XmlConfig;
import java.io.BufferedInputStream;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import com.solbelix.agent.AgentManager;
import com.nativebridge.AdConfigBridge;
import com.plugin.base.PluginBase;
import com.invite.NativeLogBridge;
import app.ads.runtime.ReportConfig;
import app.config.ConfigManager;
import app.asset.io.KvStore;
import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;
import app.sdk.bridge.EventMessage;
import java.io.IOException;
import java.util.Collection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import com.report.KafkaReporter;
import com.netcash.NetCashApi;
import android.net.Uri;
import android.util.Log;
import app.asset.loader.listener.UsageReporter;
import app.asset.web.WebPageManager;
import app.resources9.ResourceIds;
import org.json.JSONException;
import com.alvanex.NativeLogger;
import app.ad.core.AdDisplay;
import app.asset.base.loader.callback.AppInitializer;
import app.asset.user.report.UserDataReporter;
import app.util.text.StringUnmasker;
import ad.base.core.AdEvent;
import ad.base.core.PageError;
import app.lib.text.IntentKeys;
import com.nativereport.NativeReporter;
import com.nativeevent.NativeEventBridge;
import app.common.text.codec.decode.AltStringDecoder;
import app.core.ad.base.loader.callback.IntegralCallback;
import app.core.ad.base.loader.callback.OrderCallback;
import app.core.ad.base.loader.callback.OrderV3Callback;
import app.core.ad.base.loader.callback.SurveyCallback;
import android.os.Vibrator;
import android.widget.Toast;
import app.asset.io.MainThreadRunner;
import app.asset.loader.listener.OrderStateListener;
import app.asset.loader.listener.OrderStateListenerV3;
import lib.strings.StringResolver;

/**
 * 给游戏提供的接口
 * GameCyveVia - 游戏SDK桥接核心类
 *
 * 主要功能：
 * 1. 提供游戏与广告SDK的统一交互接口
 * 2. 实现防沉迷系统管理和实名认证
 * 3. 处理支付接口调用和回调管理
 * 4. 管理应用生命周期和状态监听
 */
// 实现生命周期监听
public class GameCyveVia implements LifecycleObserver, GameSdkApi {
    /**
     * Shared instance, created by getInstance on its first call and reused after that; it is
     * public and static, so other code can also read it directly.
     */
    public static GameCyveVia gameManager;
    /**
     * Log tag, resolved once when the instance is built and never reassigned.
     */
    public final String TAG = StringDecoder.resolveString(new byte[]{}, 205);
    /**
     * Set only by initContext; init, getOpenGLVersion, isExistModule, openDeepLink, showToast, the
     * vibration methods and the CD-key dialog all dereference it, so it must be set before any of
     * them run.
     */
    public Context context;
    /**
     * Counts banner requests routed through the handler: openAd(key, type, x, y, code) raises it
     * from 0 to 1 for its banner key, closeAd sets it back to 0 for two keys, and a finished
     * banner-type load posts message 1 while it is above 0.
     */
    public int bannerCount = 0;
    /**
     * Becomes true only when the countdown in message 3 reaches zero; isKey() returns it, and
     * nothing in this class sets it back to false.
     */
    public boolean isKey;
    /**
     * Set by openAd(String) for one resolved ad id and cleared by closeAd for a resolved key;
     * adConfigLoaded reads it to reopen that ad once the ad config has arrived.
     */
    private boolean isOpenBanner;
    /**
     * Built on the first openCDKeyDialog call with the context current at that moment, then reused
     * for every later call.
     */
    private InputDialog mCDKeyDialog;
    /**
     * Id and time of the last ad that openAd(String) accepted; a repeat of the same id within 1000
     * ms of that time is dropped.
     */
    private AdRecord mOpenAdRecord;
    /**
     * Latest SettingsConfig from either pay callback in initPay, stored before its status is
     * checked; showPayFailDialog shows nothing while it is still null.
     */
    private SettingsConfig mPayParams;
    /**
     * Written by setNodeInfo and returned unchanged by getAutoNodeInfo; null until the game first
     * sets it.
     */
    public String nodeInfo;
    /**
     * Read through getKeyEnable; turned on by the countdown in message 3 or set to any value by
     * setKeyEnable after its delay.
     */
    public boolean keyEnabled = false;
    /**
     * Seconds left before the key becomes enabled; each message 3 removes one, so starting at 6
     * the flags flip on the sixth tick, about six seconds of foreground time after onCreate posts
     * the first one.
     */
    public int keyTime = 6;
    /**
     * Written by setSceneName and returned by getAutoSceneName.
     */
    public String sceneName;
    /**
     * Guard for init: set to true on entry, so every later call, including the one from each
     * onResume, returns without doing anything.
     */
    public boolean isInit;
    /**
     * Becomes true in onCreate only when the red-packet module exists and its init did not throw;
     * the red-packet methods check it and do nothing while it is false.
     */
    public boolean isRedPacketModuleExist = false;
    private final String TASK_DATA = StringDecoder2.decode((new byte[]{}), 42);

    // 0: refresh every 30 s, 1: open the banner, 2: refresh once, 3: count down once per second until the key is enabled
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Dropping any pending message 0 before posting a new one keeps a single
                    // refresh in the queue, even when openYsAd or showMsgAD also send message 0.
                    GameCyveVia.this.mHandler.removeMessages(0);
                    ActivityOverlayManager.getInstance().refresh();
                    // The loop reschedules itself every 30 s until onPause removes message 0 or
                    // onDestroy clears the whole queue.
                    GameCyveVia.this.mHandler.sendEmptyMessageDelayed(0, 30000L);
                    break;
                case 1:
                    // Routes through openAd(String), so a banner open here is still subject to its
                    // 1000 ms repeat check.
                    GameCyveVia.this.openAd(StringDecoder2.decode((new byte[]{}), 219));
                    break;
                case 2:
                    // One-shot refresh: unlike message 0, it does not schedule itself again.
                    GameCyveVia.this.mHandler.removeMessages(2);
                    ActivityOverlayManager.getInstance().refresh();
                    break;
                case 3:
                    // Removing other pending 3s first keeps a single countdown chain, so keyTime
                    // drops by exactly one per tick.
                    GameCyveVia.this.mHandler.removeMessages(3);
                    GameCyveVia.this.keyTime--;
                    LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0), StringDecoder2.decode(new byte[] {}, 158)+
                            keyTime+ StringDecoder.resolveString(new byte[]{}, 134) + keyEnabled);
                    // Example: keyTime 2 becomes 1 and the next tick is queued; at 1 it becomes 0,
                    // which fails this test, so the flags are set and the chain ends.
                    if (GameCyveVia.this.keyTime > 0) {
                        GameCyveVia.this.mHandler.sendEmptyMessageDelayed(3, 1000L);
                    } else {
                        // onCreate posts message 3 even when keyTime is already 0; that tick
                        // lowers it to -1, and this line puts it back to 0 while re-setting the
                        // flags.
                        GameCyveVia.this.keyTime = 0;
                        GameCyveVia.this.isKey = true;
                        GameCyveVia.this.keyEnabled = true;
                    }
                    break;
            }
        }
    };
    /**
     * Native ad content keyed by the game's key: getNativeData and showMsgAD add entries, the
     * ad-state listener removes one by request name, and closeMSGAD and isSameAdParam only read
     * it.
     */
    private Map<String, Object> natMap = new HashMap();

    /**
     * Invoked from the native bridge's onLoaded callback. When a banner was asked for before the
     * config was ready, the flag is cleared first and the ad reopened; openAd(String) may set the
     * flag again for its own id.
     */
    private void adConfigLoaded() {
        ActivityOverlayManager.getInstance().refresh();
        if (this.isOpenBanner) {
            this.isOpenBanner = false;
            this.openAd(StringDecoder2.decode((new byte[]{}), 219));
        }

    }

    /**
     * The launch hook runs only when an AppInitializer has been registered; otherwise init skips
     * this step silently.
     */
    private void initAppLaunch(Context context) {
        if (AdLoaderHolder.appInitializer != null) {
            AdLoaderHolder.appInitializer.onLaunch(context);
        }

    }

    /**
     * 判断是否支持兑换码
     */
    @Override
    public boolean CDKeyIsSupport(){
        // The answer comes entirely from UpdateChecker.isKeySupported in app.core.upgrade.
        boolean showKey = UpdateChecker.isKeySupported();
        return  showKey;
    }
    /**
     * Lazy creation with no locking; because the Handler field is built in the constructor, the
     * thread that makes the first call decides which Looper mHandler uses.
     */
    public static GameCyveVia getInstance(){
        if(gameManager==null){
            gameManager = new GameCyveVia();
        }
        return  gameManager;
    }

    @Override
    public void OpenWebGLGame(String url) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails on
        // Android, so with any other context the url is only logged and no page opens.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, tbleel.class);
            // The url travels as an intent extra under a resolved key, which the receiving
            // activity must read with the same key.
            intent.putExtra(StringDecoder.resolveString(new byte[]{}, 208),url);
            context.startActivity(intent);
        } else {
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 61), StringDecoder.resolveString(new byte[] {}, 83) +url);
        }
    }

    //购买道具
    @Override
    public void TJPayAndBuy(double price,String payAmount,int type,double coinAmount,int orderId){
        // Purchase arguments pass straight to PluginManager.pay without being checked.
        PluginManager.getInstance().pay(price,payAmount,type,coinAmount,orderId);
    }

    /**
     * 购买商品事件
     */
    @Override
    public void TJPayResult(String extra, int orderId, String iapOrderNo, int platform, String order, int paymentType,
                            String payTime, String accountId, int accountType, String accountName, String level, int regDay) {

        // Numeric arguments become strings through +"" concatenation; extra is stored under two
        // different keys, and channel id and app key are added from DeviceInfoUtil.
        HashMap<String, String> payInfo = new HashMap<String, String>();
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 10), DeviceInfoUtil.getChannelId());
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 186), DeviceInfoUtil.getAppKey());

        payInfo.put(StringDecoder.resolveString(new byte[]{}, 169), extra);
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 98), orderId+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 253), iapOrderNo);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 31), order);
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 6), platform+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 243), paymentType+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 48), payTime+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 197), accountId+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 154), accountType+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 97), accountName);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 225), level);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 115), regDay+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 201), extra+"");

        // Uses the context held by AdManager.shared(), not this.context, so the event can be sent
        // even before initContext has run.
        PluginManager.getInstance().event(AdManager.shared().getContext(), StringDecoder2.decode((new byte[]{}), 181), payInfo);

    }

    /**
     * 收到直充订单查询
     */
    @Override
    public void TJChargeResult(String extra) {

        // The second argument is true for this query; a null or empty result means no matching
        // order is known, and nothing is reported.
        HashMap<String, String> params = PayManager.getInstance().getPayGiftParam(extra, true);
        if (params==null || params.isEmpty()){

            return;
        }

        HashMap<String, String> payInfo = new HashMap<String, String>();
        payInfo.put(StringDecoder2.decode((new byte[]{}), 180), DeviceInfoUtil.getChannelId());
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 9), DeviceInfoUtil.getAppKey());

        // Values copied with plain get stay null when absent, while those prefixed with "" become
        // the four-character text "null", because Java string concatenation prints null that way.
        payInfo.put(StringDecoder2.decode((new byte[]{}), 227), params.get(StringDecoder.resolveString(new byte[]{}, 69)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 4), params.get(StringDecoder2.decode((new byte[]{}), 76)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 127), ""+params.get(StringDecoder2.decode((new byte[]{}), 205)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 40), ""+params.get(StringDecoder.resolveString(new byte[]{}, 234)));
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 122), params.get(StringDecoder2.decode((new byte[]{}), 177)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 78), params.get(StringDecoder.resolveString(new byte[]{}, 17)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 215), params.get(StringDecoder2.decode((new byte[]{}), 117)));
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 25), ""+params.get(StringDecoder.resolveString(new byte[]{}, 178)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 96), ""+params.get(StringDecoder.resolveString(new byte[]{}, 209)));

        // Like TJPayResult, the event is sent through AdManager's context under a resolved event
        // name.
        PluginManager.getInstance().event(AdManager.shared().getContext(), StringDecoder.resolveString(new byte[]{}, 166), payInfo);

    }

    @Override
    public void TJCustomEvent(String eventId) {
        // This overload and the other TJCustomEvent overloads use this.context, so initContext
        // must already have run.
        PluginManager.getInstance().event(context, eventId);
    }

    @Override
    public void TJEventValue(String eventId, HashMap<String,String> params, int value) {
        PluginManager.getInstance().eventValue(context, eventId,params,value);
    }

    /**
     * 充值
     */
    @Override
    public void TJPay(double price, double number, int orderId) {
        // Top-up: price, quantity and order id pass unchanged to PluginManager.pay(double, double,
        // int).
        PluginManager.getInstance().pay(price,number,orderId);
    }

    /**
     * 游戏退出接口 - 清理资源并终止进程
     */
    @Override
    public void applicationExit() {

        // When the ad manager has no current activity, the task cleanup and finish steps are both
        // skipped and the process still exits below.
        Activity activity = ad.base.core.AdManager.getManager().getCurrentActivity();
        ActivityManager mActivityManager = activity != null
                ? (ActivityManager) activity.getSystemService(app.text.StringDecoder2.decode(new byte[]{}, 128))
                : null;
        //当OS版本大于等于21,通过获取到的AppTask列表,直接移除它所拥有的指定任务的所有Activity,并结束任务
        if (mActivityManager != null && Build.VERSION.SDK_INT >= 21) {
            // getAppTasks and AppTask.finishAndRemoveTask exist from API 21, which is why the
            // version check guards this loop.
            List<ActivityManager.AppTask> appTaskList = mActivityManager.getAppTasks();
            if (null != appTaskList) {
                //遍历
                for (ActivityManager.AppTask mSingleAppTask : appTaskList) {
                    //获取到任务信息
                    ActivityManager.RecentTaskInfo info = mSingleAppTask.getTaskInfo();
                    LogUtils.debugAlt(app.text.StringDecoder.resolveString(new byte[]{}, 253),
                            app.text.StringDecoder2.decode(new byte[]{}, 94) + info);

                    //该api会清除与该Task相关的信息,将会将Task与Activity从系统中移除（最近的任务列表中也看不见该Task了）
                    mSingleAppTask.finishAndRemoveTask();
                }
            }
        }

        // Finishing the activity directly also covers devices below API 21, where the task loop
        // never runs.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

        // Ends the whole process with status 0; initPay registers this method as the pay module's
        // game-exit callback, so that path also ends here.
        System.exit(0);
    }

    /**
     * 检查用户防沉迷状态
     */
    @Override
    public int authState() {
        // Returns 1 only when ApiClient exists, the user is not certified and the report result is
        // non-empty and differs from a resolved value; every other path, including any Throwable,
        // returns 0. Example: a certified user never triggers the report and gets 0.
        try {
            if (ApiClient.getInstance() != null) {
                if (!ApiClient.isCertified()) {
                    String result = ReportSender.sendReport(app.text.StringDecoder2.decode(new byte[]{}, 178));
                    if (!TextUtils.isEmpty(result)
                            && !result.equals(app.text.StringDecoder2.decode(new byte[]{}, 230))) {
                        return 1;
                    }
                }
            } else {
                // A missing ApiClient is only logged, and the method then falls through to return
                // 0.
                LogUtils.debugPlain(app.text.StringDecoder2.decode(new byte[]{}, 243),
                        app.text.StringDecoder.resolveString(new byte[]{}, 181));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(app.text.StringDecoder2.decode(new byte[]{}, 142),
                    app.text.StringDecoder.resolveString(new byte[]{}, 12));
        }

        return 0;
    }

    /**
     * 游戏解锁奖励接口 - 上报奖励价值
     * @param ltv 生命周期价值
     * @param source 奖励来源标识
     */
    @Override
    public void bonus(double ltv, int source) {
        // This overload takes an ltv amount and a source id; the four-argument bonus further down
        // forwards a different PluginManager.bonus overload.
        PluginManager.getInstance().bonus(ltv, source);
    }

    /**
     * 游戏内支付请求接口
     * @param orderNum 订单号
     * @param tradeName 商品名称
     * @param price 支付金额
     */
    @Override
    public void buy(String orderNum, int tradeName, double price) {

        // Order number, item id and price go to PluginManager.buy without being checked.
        PluginManager.getInstance().buy(orderNum, tradeName, price);

    }

    /**
     * 游戏提现接口 - 处理用户提现请求
     * @param money 提现金额
     * @param orderNum 提现订单号
     * @param address 接收地址
     * @param age 用户年龄
     * @param type 提现类型
     */
    @Override
    public void cashMoney(int money, String orderNum, String address, float age, int type) {
        // Forwarded to the cash-out native event bridge, which this class does not await; any
        // result reaches the game by other means.
        com.cashout.NativeEventBridge.cashMoney(money, orderNum, address, age, type);
    }

    /**
     * 发起实名认证
     * @param userName 用户名
     * @param idcardNum 身份证号
     */
    @Override
    public void certification(String userName, String idcardNum) {
        // Certification is asynchronous: the status string arrives later as EventMessage code 24,
        // and if ApiClient is missing or throws, the game gets no event at all, only a log line.
        try {
            ApiClient instance = ApiClient.getInstance();
            if (null != instance) {
                instance.certify(userName, idcardNum, new ApiClient.TokenCallback() {

                    @Override
                    public void onResult(String status) {

                        EventBus.getDefault().post(new EventMessage(24, status));
                    }

                });
            } else {
                LogUtils.debugPlain(app.text.StringDecoder.resolveString(new byte[]{}, 96),
                        app.text.StringDecoder2.decode(new byte[]{}, 176));
            }
        } catch (Throwable throwable) {

            LogUtils.debugPlain(app.text.StringDecoder.resolveString(new byte[]{}, 69),
                    app.text.StringDecoder.resolveString(new byte[]{}, 160));
        }
    }

    /**
     * 验证订单ID
     * @param orderID 订单ID
     */
    @Override
    public void checkOrderId(String orderID) {

        // Order verification is handled entirely by PayManager.
        PayManager.getInstance().checkOrderId(orderID);
    }

    /**
     * 关闭账号
     */
    @Override
    public void closeAccount() {
        // Forwarded to SdkManager with no result returned to the game.
        SdkManager.shared().closeAccount();
    }

    /**
     * 关闭游戏内广告
     */
    @Override
    public void closeAd(String posId) {

        // posId must not be null, since equals is called on it; a match with the resolved key
        // cancels a banner waiting for the ad config in adConfigLoaded.
        if(posId.equals(app.text.StringDecoder2.decode(new byte[]{}, 121))){

            isOpenBanner=false;
        }
        LogUtils.debug(app.text.StringDecoder2.decode(new byte[]{}, 182),
                app.text.StringDecoder2.decode(new byte[]{}, 122)+isOpenBanner);
        // The overlay manager closes the ad before the banner bookkeeping below is reset.
        ActivityOverlayManager.getInstance().closeAd(posId);
        if (posId.equals(app.text.StringDecoder2.decode(new byte[]{}, 27))
                || posId.equals(app.text.StringDecoder.resolveString(new byte[]{}, 109))) {

            // Resetting the count and removing pending message 1 lets the next openAd(key, type,
            // x, y, code) for the banner key go through the handler again, and stops a queued
            // reopen.
            bannerCount = 0;
            mHandler.removeMessages(1);
        }
    }

    /**
     * 关闭自动广告
     * @param autoPosId 自动广告位ID
     */
    @Override
    public void closeAutoPos(String autoPosId) {
        AutoAdBridge.closeAutoPos(autoPosId);
    }

    /**
     * 关闭消息广告
     */
    @Override
    public void closeMSGAD(String posId) {
        // Only ads cached in natMap by getNativeData or showMsgAD can be closed here; an unknown
        // key returns quietly, and the entry stays in the map after release.
        if (null != natMap && !natMap.isEmpty()) {
            AdContent mNatInfo = (AdContent) natMap.get(posId);
            if (null == mNatInfo)
                return;
            AdRequest adRequest = mNatInfo.getAdController();
            // Releasing happens on the main thread, so the release runs later, not before this
            // method returns.
            MainThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    //清理相关
                    ActivityOverlayManager.getInstance().releaseAd(adRequest);
                }
            });
        }

    }

    /**
     * 下载应用
     * @param url 下载地址
     */
    @Override
    public void downloadApp(String url) {
        // The download is handed to SdkManager, which decides how the url is fetched.
        SdkManager.shared().downloadApp(url);
    }

    /**
     * 广告曝光上报
     * @param posId 广告位唯一标识
     * @param exposureAction 曝光事件类型
     */
    @Override
    public void exposure(String posId, String exposureAction) {
        // Exposure events go to the native exposure bridge exactly as the game sends them.
        com.adexposure.NativeBridge.exposure(posId, exposureAction);
    }

    /**
     * 游戏关卡失败接口 - 上报失败关卡信息
     * @param level 关卡名称
     * @param reason 失败原因
     */
    @Override
    public void failLevel(String level, String reason) {
        
        // Level name and reason are forwarded to analytics through PluginManager.
        PluginManager.getInstance().failLevel(level, reason);
        
    }

    /**
     * 游戏关卡状态接口 - 完成关卡
     * @param level 关卡名称
     * @param reason 完成状态
     */
    @Override
    public void finishLevel(String level, String reason) {
        // Mirrors failLevel but reports a finished level.
        PluginManager.getInstance().finishLevel(level, reason);
    }

    /**
     * 检查限时活动
     */
    @Override
    public void gameHolidays() {
        // Uses app.settings.UpdateChecker, a different class from the imported
        // app.core.upgrade.UpdateChecker; a missing instance or any Throwable is only logged.
        try {
            app.settings.UpdateChecker instance = app.settings.UpdateChecker.getInstance();
            if (null != instance) {
                instance.requestHolidays();
            } else {
                LogUtils.debugPlain(app.text.StringDecoder2.decode(new byte[]{}, 240),
                        app.text.StringDecoder.resolveString(new byte[]{}, 188));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(app.text.StringDecoder.resolveString(new byte[]{}, 223),
                    app.text.StringDecoder2.decode(new byte[]{}, 131));
        }
    }

    /**
     * 游戏账号绑定接口
     */
    @Override
    public void gameSystemBind(String bindType, String account, String nickname, String avatar, String extra,
                               int platform) {
        // All bind fields are forwarded to SdkManager.systemBind unchanged.
        SdkManager.shared().systemBind(bindType, account, nickname, avatar, extra, platform);
    }

    /**
     * 游戏登录接口
     * @param loginType 登录类型
     * @param uaid UAID
     * @param userName 用户名
     * @param channel 渠道
     * @param state 用户状态
     * @param registeredStatus 转为JSON上报的附加信息
     */
    @Override
    public void gameSystemLogin(int loginType, String uaid, String userName,
                                String channel, String state, int subLevel,
                                int money, int message, int regLevel,
                                HashMap<String, String> registeredStatus,
                                String regDate, String couponsNumber, String gamerInfo) {
        // A null map leaves the extra info as an empty string; otherwise the map becomes JSON and
        // every match of one resolved substring is replaced before sending.
        String grandAwardStr = "";
        if (registeredStatus != null) {
            grandAwardStr = new JSONObject(registeredStatus).toString();
            grandAwardStr = grandAwardStr.replace(app.text.StringDecoder2.decode(new byte[]{}, 123),
                    app.text.StringDecoder2.decode(new byte[]{}, 57));
        }

        // The JSON string stands in for the map argument in the SdkManager.login call; all other
        // arguments keep their order.
        SdkManager.shared().login(loginType, uaid, userName, channel, state, subLevel, money,
                message, regLevel, grandAwardStr, regDate, couponsNumber, gamerInfo);
    }

    /**
     * 游戏数据埋点接口
     * @param playEventId 事件ID
     * @param loggerMsg 日志消息
     * @param grandAwardStr 转为JSON上报的附加信息
     * @param channel 渠道名称
     * @param couponNum 金币数
     */
    @Override
    public void gameSystemReport(int playEventId, String loggerMsg, int userName,
                                 int date, int levelId, HashMap<String, String> grandAwardStr,
                                 String channel, String couponNum) {
        // Same JSON conversion and substring replacement as gameSystemLogin, using another pair of
        // resolved strings.
        String grandAwardStrs = "";
        if (grandAwardStr != null) {
            grandAwardStrs = new JSONObject(grandAwardStr).toString();
            grandAwardStrs = grandAwardStrs.replace(app.text.StringDecoder.resolveString(new byte[]{}, 124),
                    app.text.StringDecoder2.decode(new byte[]{}, 255));
        }
        // channel and couponNum are rewritten only when non-empty; null or "" passes through as it
        // is.
        String channelStr = !TextUtils.isEmpty(channel)
                ? channel.replace(app.text.StringDecoder2.decode(new byte[]{}, 159),
                app.text.StringDecoder.resolveString(new byte[]{}, 246))
                : channel;
        String couponNumStr = !TextUtils.isEmpty(couponNum)
                ? couponNum.replace(app.text.StringDecoder.resolveString(new byte[]{}, 86),
                app.text.StringDecoder2.decode(new byte[]{}, 157))
                : couponNum;
        // The three rewritten strings replace the originals; the integer arguments pass unchanged.
        SdkManager.shared().recordEvent(playEventId, loggerMsg, userName, date, levelId,
                grandAwardStrs,channelStr,couponNumStr);
    }

    // 获取指定广告位的参数
    @Override
    public String getAdPositionParam(String adPosition, String key) {
        // Looked up by AutoAdBridge from the ad position and key; this class adds no default.
        return AutoAdBridge.getAdPositionParam(adPosition, key);
    }

    /**
     * 获取唯一标识 Android ID
     */
    @Override
    public String getAndroidId() {
        return DeviceInfoUtil.getAndroidId();
    }

    /**
     * 获取AppKey
     */
    @Override
    public String getAppKey() {
        // The value comes from DeviceInfoUtil.getLibraryVersion; getPrjid is the method here that
        // returns DeviceInfoUtil.getAppKey.
        return DeviceInfoUtil.getLibraryVersion();
    }

    /**
     * 获取游戏名称
     */
    @Override
    public String getAppName() {
        return DeviceInfoUtil.getAppName();
    }

    /**
     * 获取游戏库中的APPID
     */
    @Override
    public String getAppid() {
        // Returns the channel id from DeviceInfoUtil, the same value TJPayResult puts into its
        // event map.
        return DeviceInfoUtil.getChannelId();
    }

    /**
     * 获取asset文件中的文本
     */
    @Override
    public String getAssetsFileData(String appId) {

        // Reads the named asset as text through SdkManager's context, not this.context.
        return FileUtils.readAssetText(appId,SdkManager.shared().getContext());

    }

    /**
     * 是否可以过审的开关
     */
    @Override
    public boolean getAuditSwitch() {

        // True only when the report result equals one resolved value; a null or empty result gives
        // false.
        String result = ReportSender.sendReport(app.text.StringDecoder.resolveString(new byte[]{}, 212));
        if (!TextUtils.isEmpty(result)) {
            return result.equals(app.text.StringDecoder.resolveString(new byte[]{}, 195));
        }

        return false;
    }

    /**
     * 获取保存的自动广告触发位置
     */
    @Override
    public String getAutoNodeInfo() {
        // Returns whatever setNodeInfo stored last, or null if it never ran.
        return nodeInfo;
    }

    /**
     * 获取保存的自动广告场景名称
     */
    public String getAutoSceneName() {
        // Returns whatever setSceneName stored last, or null if it never ran.
        return sceneName;
    }

    // SDK-facing getters and the dispatchers that forward calls to the native,
    // ad, payment and listener layers.
    @Override
    public String getSignature() {
        // The signature comes from a native call; any exception is logged with its text and the
        // method returns an empty string.
        LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 29), SecondaryStringDecoder.decode(new byte[]{}, 148));
        try {
            String signature = NativeKeys.HfhQEJkFomIwjY();
            LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 169), SecondaryStringDecoder.decode(new byte[]{}, 5) + signature);
            return signature;
        } catch (Exception e) {
            LogUtils.debug(SecondaryStringDecoder.decode(new byte[]{}, 231), app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 68)
                    + e.toString());
        }
        return "";
    }

    @Override
    public String getPkgName() {
        // Package name, project id, lsn, elapsed time and token in the next getters all come
        // straight from DeviceInfoUtil.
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
        // Needs context to be set; the service name passed to getSystemService is resolved at run
        // time.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 211));
        final ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();

        // getGlEsVersion returns the OpenGL ES version text from the device configuration, such as
        // "3.0".
        return configInfo.getGlEsVersion();
    }

    @Override
    public String getNativeData(String pram) {
        // Returns "" when no content exists for the key; otherwise the ad name, subtitle, title
        // and description go into a JSON object, and the content is cached so showMsgAD and
        // closeMSGAD can use it.
        Map<String, Object> map = new HashMap<>();

        AdContent adContent = PushAliasManager.getInstance().fetchContent(pram);
        if (adContent != null) {
            AdRequest adRequest = adContent.getAdController();
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 187), adRequest.getAdName());
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 121), adContent.getSubtitle());
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 74), adContent.getTitle());
            map.put(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 54), adContent.getDescription());

            JSONObject jsonObject = new JSONObject(map);

            // Caching happens only on success, so a missing ad never leaves a null entry in
            // natMap.
            natMap.put(pram, adContent);
            return jsonObject.toString();
        } else {
            return "";
        }
    }

    @Override
    public void getBlackConfig(String data) {
        // getBlackConfig, getCashConfig and getMailConfig start requests and return nothing; any
        // result goes back through their managers.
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
        // Reads one switch, named by a resolved key, from ReportSender's switch values.
        return ReportSender.getSwitchValue(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 2));
    }

    public boolean getKeyEnable() {
        // Read without any lock; setKeyEnable writes it from a main-thread runnable.
        return keyEnabled;
    }

    @Override
    public void getHbGroupMsg(int type, String msg) {
        // Ignored until onCreate has initialized the red-packet module;
        // AdLoaderHolder.redPacketHandler is not checked for null here.
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketHandler.getHbGroupMsg(type, msg);
        }
    }

    @Override
    public void getChatList() {
        // Same guard as getHbGroupMsg.
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketHandler.getChatList();
        }
    }

    @Override
    public int getDefaultPayType() {
        // Default pay type and market type both come from PayManager without change.
        return PayManager.getInstance().getDefaultPayType();
    }

    @Override
    public int getMarketType() {
        return PayManager.getInstance().getMarketType();
    }

    @Override
    public String getDefaultFeeInfo() {
        // Returns the fee config's content, or "" when PayManager has no default fee info.
        XmlConfig xmlConfig = PayManager.getInstance().getDefaultFeeInfo();
        if (xmlConfig != null) {
            return xmlConfig.getContent();
        } else {
            return "";
        }
    }

    @Override
    public int getCurBatteryLev() {
        // Battery level, HarmonyOS flag, device id, subscriber id and volume below come straight
        // from DeviceInfoUtil.
        return DeviceInfoUtil.getBatteryLevel();
    }

    @Override
    public int getIsHarmonyOs() {
        return DeviceInfoUtil.getIsHarmonyOs();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtil.getDeviceId();
    }

    @Override
    public String getImsi() {
        return DeviceInfoUtil.getSubscriberId();
    }

    @Override
    public int getMusicVolume() {

        return DeviceInfoUtil.getVolume();
    }

    @Override
    public String getChannel() {

        // channel must be non-null; when it contains one resolved substring, a fixed resolved
        // value is returned instead of the channel.
        String channel = DeviceInfoUtil.getOrBuildChannel();

        if (channel.contains(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 205))) {
            return app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 178);
        }

        return channel;
    }

    @Override
    public String getBuyChannel() {

        // Returns DeviceInfoUtil.getStoredOaid, the same call getOaid makes.
        return DeviceInfoUtil.getStoredOaid();
    }

    @Override
    public String getBuyUserId() {

        // Buy user id comes straight from DeviceInfoUtil.
        return DeviceInfoUtil.getBuyUserId();
    }

    @Override
    public String getOaid() {

        // Same value as getBuyChannel.
        return DeviceInfoUtil.getStoredOaid();
    }

    @Override
    public int getChargeStatus() {

        // Charge status comes from DeviceInfoUtil.getBatteryStatus.
        return DeviceInfoUtil.getBatteryStatus();
    }

    @Override
    public void getInviteInfo() {

        // Invite info is fetched by InviteManager; this call returns nothing to the game.
        InviteManager.getInviteInfo();
    }

    @Override
    public void getSceneName() {

        // Returns nothing itself: it posts EventMessage code 9, and any answer reaches the game
        // through the event bus.
        EventBus.getDefault().post(new EventMessage(9));
    }

    @Override
    public int getBannerHeight(String bannerId) {

        // The last argument is tried with 0 first, then 1; only when both give null or empty ids
        // does the method return 0.
        String ids = NativeBridge.getAdIds(bannerId, 0, 0, 0, 0, 0);

        if (ids == null || ids.length() <= 0) {

            ids = NativeBridge.getAdIds(bannerId, 0, 0, 0, 0, 1);

            if (ids == null || ids.length() <= 0) {

                return 0;
            }

        }

        // No ad for the ids also yields 0, so 0 means either no ids or no loaded ad.
        AdRequest adRequestBanner1 = ad.base.core.AdManager.getManager().findAd(ids);

        if (adRequestBanner1 != null) {
            // Banner height in dp depends on the banner style
            switch (adRequestBanner1.getBannerStyle()) {
                // Style 1 is 80 dp, 2 is 100 dp, 3 is 120 dp, 4 is 150 dp, and any other value 50
                // dp, converted to pixels by DensityUtil.dpToPx with AdManager's context.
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

        // Report user data is fetched by AdManager and not returned here.
        AdManager.shared().getReportUserData();
    }

    @Override
    public void getProdouctData() {

        // Product and order queries below forward to listeners registered in AdLoaderHolder and do
        // nothing when the matching listener is null.
        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.getProdouctData();
        }
    }

    @Override
    public void getProdouctDataV3() {

        // The V3 listener is a separate AdLoaderHolder field from the V1 one.
        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getProdouctData();
        }
    }

    @Override
    public void getOrderDataV3(String orderNumber) {

        // Looks up an order by number on the V3 listener, if one is registered.
        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getOrderData(orderNumber);
        }
    }

    @Override
    public void getOrderData(String orderNumber) {

        // Looks up an order by number on the V1 listener, if one is registered.
        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;

        if (orderDataListener != null) {
            orderDataListener.getOrderData(orderNumber);
        }
    }

    @Override
    public void getIntegralData() {

        // Points data comes from the integral listener, if one is registered.
        IntegralDataListener integralDataListener = AdLoaderHolder.integralDataListener;
        if (integralDataListener != null) {
            integralDataListener.getIntegralData();
        }

    }

    @Override
    public void getLostOrderData() {

        // Asks the V1 listener for lost orders, if one is registered.
        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.getLostOrderData();
        }
    }

    @Override
    public void getNodeInfo() {

        // Like getSceneName, this posts a request (code 18) and returns nothing itself.
        EventMessage eventMessage = new EventMessage(18);

        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void getLostOrderDataV3() {

        // Asks the V3 listener for lost orders, if one is registered.
        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.getLostOrderData();
        }
    }

    @Override
    public int getSurveyResState() {
        // 3 is returned when no survey listener is registered, so callers cannot tell that case
        // from a listener that returns 3.
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            return surveyListener.getState();
        }
        return 3;
    }

    @Override
    public void getSurveyWinConfig() {

        // Window config comes from the survey listener, if one is registered.
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            surveyListener.getQuestionWinConfig();
        }
    }

    @Override
    public void getSurveyVerForNet() {
        // Asks the survey listener for its network version, if one is registered.
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener != null) {
            surveyListener.getVerForNet();
        }

    }

    @Override
    public String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {

        // The caller keeps ownership of the stream; it is not closed here.
        if (bufferedInputStream == null) {
            return "";
        }

        int len = 0;
        byte[] buffer = new byte[512];
        StringBuilder result = new StringBuilder();
        try {
            // The loop ends on the first read that returns 0 or -1; each chunk of at most 512
            // bytes becomes text with the platform default charset.
            do {
                len = bufferedInputStream.read(buffer);
                if (len > 0) {
                    result.append(new String(buffer, 0, len));
                }
            } while (len > 0);
        } catch (Exception e) {
            // An exception stops reading, and the text gathered so far is still returned.
            e.printStackTrace();
        }

        return result.toString();
    }

    @Override
    public void getQuestionWinConfig() {

        // Question window config is requested from the question listener, if one is registered.
        QuestionListener questionListener = AdLoaderHolder.questionListener;
        if (questionListener != null) {
            questionListener.getQuestionWinConfig();
        }
    }

    @Override
    public void getInviteDrawList(int type, int pageIndex) {

        // The invite list calls pass type and page index straight to InviteManager.
        InviteManager.getInviteDrawList(type, pageIndex);
    }

    @Override
    public void getInviteDevoteList(int type, int pageIndex) {

        InviteManager.getInviteDevoteList(type, pageIndex);
    }

    @Override
    public int getQuestionResState() {

        // As with getSurveyResState, 3 stands for no listener as well as any state the listener
        // reports as 3.
        QuestionListener questionListener = AdLoaderHolder.questionListener;
        if (questionListener != null) {
            return questionListener.getQuestionResState();
        }
        return 3;
    }

    @Override
    public int getHideAdFlag() {

        // Reads the same preference file and key that setHideAdFlag writes, with 0 as default.
        return PreferenceUtils.getInt(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 150), app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 243), 0);
    }

    @Override
    public String getCustomSwitch(String platform) {

        // Any switch name the game passes is looked up directly in ReportSender.
        return ReportSender.getSwitchValue(platform);
    }

    @Override
    public String getConfigValue(String configValue) {

        // getConfigValue reads from AdManager while getConfigVigameValue reads from AppConfig; the
        // two sources are separate.
        return AdManager.shared().getConfigValue(configValue);
    }

    @Override
    public String getConfigVigameValue(String configValue) {

        return AppConfig.getInstance().getConfigValue(configValue);
    }

    @Override
    public String getTasksActvitys() {
        // Returns "" when the KvStore key is not stored.
        return KvStore.getString(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 252), "");
    }

    @Override
    public String getUpdateInfo() {
        // Returns the last update response the native update bridge kept; this call starts no new
        // request.
        String lastResponse = com.update.NativeBridge.getLastResponse();
        return lastResponse;
    }

    @Override
    public void getUserInfo(int loginType, final ResultCallback callback) {
        // The game gets true only when the result map has a non-empty value under a resolved
        // user-id key; a null result gives false with "", and a null callback drops the result.
        AgentManager.getInstance().updateUserInfo(loginType, new LoginListener() {
            @Override
            public void onResult(LoginResult data) {
                if (callback != null) {
                    if (data != null) {
                        HashMap<String, String> dataMap = new HashMap<>();
                        data.fillMap(dataMap);
                        // The result map is serialized to JSON and one resolved substring replaced
                        // before it goes back to the game.
                        String jsonResult = (new JSONObject(dataMap)).toString().replace(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 7), app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 23));
                        String userId = dataMap.get(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 243));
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
        // Same red-packet guard as getHbGroupMsg, but it calls redPacketModule, not
        // redPacketHandler.
        if (isRedPacketModuleExist) {
            AdLoaderHolder.redPacketModule.getUserSysInfo(callbackFunction);
        }
    }

    @Override
    public String getUuid() {
        // UUID and version name come from DeviceInfoUtil.
        return DeviceInfoUtil.getUuid();
    }

    @Override
    public void getVerForNet() {
        // versionChecker is optional; without it the call does nothing.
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
        // Limit comes from the ad config bridge.
        return AdConfigBridge.getVideoLimitOpenNum();
    }

    @Override
    public void getWeChatInfo(int engine) {
        if (isRedPacketModuleExist) {
            // Guarded by the same red-packet flag.
            AdLoaderHolder.redPacketModule.getWeChatInfo(engine);
        }
    }

    @Override
    public String getWifiSSID() {
        // SSID comes from DeviceInfoUtil.
        return DeviceInfoUtil.getWifiSsid();
    }

    @Override
    public String getXyxConfigString() {
        // Returns the config TaskExecutor holds now; requestXyxConfig is what loads it.
        return TaskExecutor.getInstance().getXyxConfigString();
    }

    @Override
    public void hideUpdateWin() {
        // Closes the update window through the native update bridge.
        com.update.NativeBridge.hideUpdateWindow();
    }

    /**
     * Callback for login and user-info calls: isSuc tells success, and the string holds a token, a
     * user JSON object or "" depending on the caller.
     */
    public interface ResultCallback {
        void onResult(boolean isSuc, String userInfo);
    }

    /**
     * Runs its body once per instance. Order matters: device info is read first, the callback
     * setters install their listeners, the report config is built and the app initializer started,
     * then pay hooks, the ad switch, onSdkInit and the launch hook follow.
     */
    public void init() {
        if (!isInit) {
            isInit = true;
            // Starts as true, so if getApplicationInfo throws the SDK is configured as debuggable.
            boolean isDebuggable = true;
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                // Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE; example: flags 0x2 keeps
                // isDebuggable true, flags 0x0 sets it false.
                if (appInfo != null
                        // debug模式
                        && ((appInfo.flags & 2) != 0)) {
                } else {
                    isDebuggable = false;
                }
            } catch (Exception e) {

            }
            LogUtils.debug(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 68), app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 216));
            // Device info is initialized before anything that may read DeviceInfoUtil, such as the
            // report config.
            DeviceInfoUtil.init();
            // Each callback setter returns early when its listener is not registered, so a missing
            // module skips only its own hookup.
            setIntegralCallBack();
            setAdCallback();
            setJniCallBack();
            setSurveyCallBack();
            setSurveyProductCallBack();
            // 初始化参数，回调
            ReportConfig.ConfigBuilder builder = new ReportConfig.ConfigBuilder();
            // Defaults are set before the debug flag and report info, so those later setters win
            // over the defaults.
            builder.initDefaults();
            LogUtils.info(app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 112), app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 129) + isDebuggable);
            builder.setDebugMode(isDebuggable);
            builder.initReportInfo();
            ReportConfig config = builder.build();
            // The built config is passed to the ad runtime's AppInitializer, not the loader
            // AppInitializer used by initAppLaunch.
            app.ads.runtime.AppInitializer.start(context, config);
            // Pay callbacks are installed before onSdkInit runs.
            initPay();
            AdConfigBridge.setEnabled(true);
            AdManager.getInstance().onSdkInit();
            // 初始化应用打开
            initAppLaunch(context);
        }
    }

    /**
     * Must run before init or any method that uses context; a later call swaps the context for
     * later calls only, while the CD-key dialog keeps the one it was built with.
     */
    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void initGameConfig(int configNum) {
        // The config number goes straight to AdManager.
        AdManager.getInstance().initGameConfig(configNum);
    }

    /**
     * The exit callback ends in applicationExit, which exits the process.
     */
    public void initPay() {
        PayManager.getInstance().setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                applicationExit();
            }
        });
        // Channel pay status 0, 1 and 2 is reported with kind 1, 2 and 3 and flag 0, and posted as
        // EventMessage code 11 with a resolved tag; any other status only updates mPayParams.
        PayManager.getInstance().setPayResultCallback(new app.config.xml.SdkManager.ChannelListener() {
            @Override
            public void onChannelSelected(PluginBase plugin) {
            }

            @Override
            public void onChannelPay(SettingsConfig params) {
                int code = params.getCode();
                String desc = params.getDesc();
                String body = params.getBody();

                // update
                mPayParams = params;

                int status = params.getStatus();
                switch (status) {
                    case 0:
                        reportPayResult(body, params, 1, 0);
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.StringDecoder.decode(new byte[]{}, 225), code, desc, body));
                        break;
                    case 1:
                        reportPayResult(body, params, 2, 0);
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.AltStringDecoder.decode(new byte[]{}, 166), code, desc, body));
                        break;
                    case 2:
                        reportPayResult(body, params, 3, 0);
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.AltStringDecoder.decode(new byte[]{}, 59), code, desc, body));
                        break;
                }
            }
        });
        // Same status mapping as the channel listener, but reported with flag 1, so
        // reportPayResult can tell order results from channel results.
        app.config.xml.SdkManager.getSdk().setOrderListener(new app.config.xml.SdkManager.OrderListener() {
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
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.StringDecoder.decode(new byte[]{}, 225), code, desc, body));
                        break;
                    case 1:
                        reportPayResult(body, params, 2, 1);
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.AltStringDecoder.decode(new byte[]{}, 166), code, desc, body));
                        break;
                    case 2:
                        reportPayResult(body, params, 3, 1);
                        EventBus.getDefault().post(new EventMessage(11, app.base.common.text.intentkeys.AltStringDecoder.decode(new byte[]{}, 59), code, desc, body));
                        break;
                }
            }
        });
    }

    @Override
    public void inviteADReport(int flag) {
        // The invite methods below forward their arguments to NativeLogBridge and return nothing.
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
        // Both the ad-level check and the ad-type check below are answered by AdConfigBridge.
        return AdConfigBridge.isAdBeOpenInLevel(adPosid, buttonLevel);
    }

    @Override
    public boolean isAdReady(String configkey) {
        // One resolved key is always reported as ready without asking the overlay manager;
        // configkey must be non-null.
        if (configkey.equals(app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 56))) {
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
        // Integer.valueOf rejects non-numeric codes first: "abc" returns false, while "12" is
        // looked up as item 12 in the default fee config.
        boolean exist = false;
        try {
            Integer.valueOf(pointCode);
        } catch (Exception e) {
            return false;
        }
        XmlConfig feeInfo = PayManager.getInstance().getDefaultFeeInfo();
        if (feeInfo != null && feeInfo.findItemByKey(Integer.parseInt(pointCode)) != null) {
            exist = true;
        }
        return exist;
    }

    @Override
    public boolean isExistModule(String moduleName) {
        // Names without one resolved separator return false at once; otherwise the parts choose a
        // config key and the name is turned into a path with a regex replaceAll.
        if (moduleName.contains(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{-74}, 140))) {
            String[] moduleNames = moduleName.split(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 11));
            String path = moduleName.replaceAll(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 52), app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 151));
            // 读取拿配置的渠道的path
            String cfgPath = "";
            // Two parts build the config key with one joiner; other counts use the first three
            // parts with two joiners and a different second argument to getString.
            if (moduleNames.length == 2) {
                cfgPath = ConfigManager.sharedInstance().getString(moduleNames[0] + app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 223) + moduleNames[1], false);
            } else {
                cfgPath = ConfigManager.sharedInstance().getString(moduleNames[0] + app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 246) + moduleNames[1] + app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 154) + moduleNames[2], true);
            }
            LogUtils.debug(app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 118), path + app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 222) + cfgPath);

            // A non-empty configured path that differs from the derived path counts as the module
            // being present, without looking at assets.
            if (!TextUtils.isEmpty(cfgPath) && !cfgPath.equals(path)) {
                return true;
            }
            // Otherwise the resolved asset folder is listed, and any file whose name contains the
            // derived path counts as a match.
            AssetManager localAssetManager = context.getAssets();
            try {
                String[] files = localAssetManager.list(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 72));
                if (files != null && files.length > 0) {
                    boolean result = false;
                    // The loop does not stop at a match, so every name is logged; an empty listing
                    // falls through to false, and an IOException returns false.
                    for (String name : files) {
                        LogUtils.debug(app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 53), app.lib.text.codec.IntentKeys.StringDecoder.decode(new byte[]{}, 179) + name);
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
        // Mirrors the flag set when the countdown in message 3 finishes.
        return isKey;
    }

    @Override
    public boolean isMoreGameBtn() {
        // More-game and exit support both come from PayManager.
        return PayManager.getInstance().isMoreGame();
    }

    @Override
    public boolean isPayReady() {
        XmlConfig feeInfo = PayManager.getInstance().getDefaultFeeInfo();

        // Needs more than one fee item: a config with exactly one item still gives false.
        return feeInfo != null && feeInfo.getItemCount() > 1;
    }

    @Override
    public boolean isSameAdParam(AdRequest adParams) {
        // adParams must be non-null; true when any cached native ad comes from the same platform
        // id, whatever its key.
        if (natMap != null && !natMap.isEmpty()) {
            Collection<Object> keys = natMap.values();
            for (Object obj : keys) {
                if (obj != null) {
                    AdContent adView = (AdContent) obj;
                    // an ad of the same platform is already held
                    if (adParams.getPlatformId() == adView.getAdController().getPlatformId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupportExit() {
        // Exit support comes from PayManager.isExitGame.
        return PayManager.getInstance().isExitGame();
    }

    // ================= Lifecycle Methods =================

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        // Each module registered in AdLoaderHolder is initialized in a fixed order, and a missing
        // one is only logged, so later modules still start.
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 78), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 150));
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.init();
        } else {
            LogUtils.warn(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 75), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 145));
        }
        if (AdLoaderHolder.taskModule != null) {
            AdLoaderHolder.taskModule.init();
        } else {
            LogUtils.warn(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 179), app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 148));
        }
        if (AdLoaderHolder.syncModule != null) {
            AdLoaderHolder.syncModule.init();
        } else {
            LogUtils.warn(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 208), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 78));
        }
        // Only this module is wrapped in try/catch; if its init throws, the flag stays false and
        // the red-packet methods stay inactive.
        try {
            if (AdLoaderHolder.redPacketModule != null) {
                AdLoaderHolder.redPacketModule.init();
                this.isRedPacketModuleExist = true;
            } else {
                LogUtils.warn(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 77), app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 208));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (AdLoaderHolder.rewardModule != null) {
            AdLoaderHolder.rewardModule.init();
        } else {
            LogUtils.warn(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 48), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 163));
        }
        if (AdLoaderHolder.configModule != null) {
            AdLoaderHolder.configModule.init();
        } else {
            LogUtils.warn(app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 187), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 124));
        }

        // The key countdown starts one second after create, whatever keyTime is at that point.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        if (!TextUtils.isEmpty(DeviceInfoUtil.getStoredOaid())) {
            // the decoded value is not used
            app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 227);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        // onStart and onStop only log.
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 184), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 97));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 63), app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 143));
        // init runs here, so SDK setup happens on the first resume, and later resumes hit the
        // isInit guard.
        init();
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.resume();
        }
        // Removing any pending 3 before posting stops two chains from running, which would lower
        // keyTime twice a second.
        if (keyTime > 0 && mHandler != null) {
            mHandler.removeMessages(3);
            mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        // Restarts the 30 s overlay refresh loop that onPause stops.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 30000L);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 119), app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 188));
        // Pausing stops the countdown with keyTime unchanged, so the key only counts foreground
        // seconds and resumes from there on the next onResume.
        if (keyTime > 0 && mHandler != null) {
            mHandler.removeMessages(3);
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        // Only logs, like onStart.
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder.resolveString(new byte[]{}, 207), app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 171));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LogUtils.debug(app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 125), app.text.crypt.string.decode.StringDecoder2.resolveString(new byte[]{}, 106));
        if (mHandler != null) {
            // Clearing every message also drops queued banner opens and one-shot refreshes.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (AdLoaderHolder.sessionModule != null) {
            AdLoaderHolder.sessionModule.cancel();
        }
        // Removing itself from the owner stops further lifecycle events from that owner.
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
        // Type and params go to KafkaReporter.report unchanged.
        KafkaReporter.report(type, params);
    }

    @Override
    public void openActivityNotice() {
        // The notice is shown by AdManager.
        AdManager.shared().showActivityNotice();
    }

    // ================= Third-Party SDK Calls =================

    @Override
    public void onPageStart(String page) {
        // Page start and end events go to PluginManager.
        PluginManager.getInstance().onPageStart(page);
    }

    @Override
    public void onPageEnd(String page) {
        PluginManager.getInstance().onPageEnd(page);
    }

    @Override
    public boolean isSupportSocialAgent(int agent) {
        // Support for each social agent type is decided by AgentManager.
        return AgentManager.getInstance().isSupportSocialAgent(agent);
    }

    @Override
    public void login(int agentType, ResultCallback callback) {
        // Success needs a non-null response with status STATUS_OK, and the game then gets the
        // token; every other case gives false with "".
        AgentManager.getInstance().login(agentType, new LoginListener() {
            @Override
            public void onResult(LoginResult response) {
                if (callback != null) {
                    if (response != null && response.getStatus() == LoginResult.STATUS_OK) {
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
        // The result mapping is done by LoginAdapter, built with the agent type and the game's
        // callback.
        AgentManager.getInstance().login(agentType, new LoginAdapter(agentType, callback));
    }

    // ================= Net cash requests =================

    @Override
    public void netCashLogin() {
        // The net-cash methods below forward their arguments to NetCashApi and return nothing;
        // results come back outside this class.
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
        // Config text is read from the culevo native bridge.
        return com.culevo.NativeBridge.getConfigString();
    }

    @Override
    public void netCashLimitWithdraw(String channelCode, int entranceType, float cost) {
        NetCashApi.limitWithdraw(channelCode, entranceType, cost);
    }

    @Override
    public void openActivityPage() {
        // The web-page methods below hand their arguments to WebPageManager.
        WebPageManager.shared().openActivityPage();
    }

    @Override
    public void openActivityWeb(String act, String width) {
        WebPageManager.shared().openAdPage(act, width);
    }

    @Override
    public void openAd(String adId) {
        // Repeats within one second are dropped. Example: an id accepted at t=10 000 ms and asked
        // for again at 10 800 is ignored (800 ≤ 1000); at 11 100 it passes, because the record
        // time only changes on accepted calls.
        LogUtils.debug(app.text.decode.StringDecoder2.resolveString(new byte[]{}, 84), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 155) + adId);

        long now = System.currentTimeMillis();

        if (mOpenAdRecord != null && mOpenAdRecord.getAdId().equals(adId) && (now - mOpenAdRecord.getLoadTime()) <= 1000) {
            //本次和上次播放广告id相同，并且间隔时间小于等于1000ms，忽略该次播放
            LogUtils.debug(app.text.decode.StringDecoder2.resolveString(new byte[]{}, 221), 
                app.text.decode.StringDecoder.resolveString(new byte[]{}, 93) + adId + app.text.decode.StringDecoder2.resolveString(new byte[]{}, 247));
        } else {
            // One record object is reused, so only the most recent accepted id is remembered.
            if (mOpenAdRecord == null) {
                mOpenAdRecord = new AdRecord();
            }

            mOpenAdRecord.setAdId(adId);
            mOpenAdRecord.setLoadTime(now);

            // Marks that this banner was asked for, so adConfigLoaded can reopen it once the
            // config arrives.
            if (adId.equals(app.text.decode.StringDecoder.resolveString(new byte[]{}, 3))) {
                isOpenBanner = true;
            }

            LogUtils.debug(app.text.decode.StringDecoder.resolveString(new byte[]{}, 227), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 131) + isOpenBanner);

            boolean result = false;
            // When the native bridge supports the id and it is not one resolved id, the overlay is
            // not opened here, result stays false and no code 20 event is posted.
            if (NativeBridge.checkSupported(adId) && !app.text.decode.StringDecoder.resolveString(new byte[]{}, 241).equals(adId)) {
                LogUtils.debug(app.text.decode.StringDecoder.resolveString(new byte[]{}, 225), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 149) + adId + app.text.decode.StringDecoder.resolveString(new byte[]{}, 166));
            } else {
                result = ActivityOverlayManager.getInstance().openOverlay(adId);
                // EventMessage code 20 carries whether the overlay opened and which ad id was
                // asked for.
                EventBus.getDefault().post(new EventMessage(20, result, adId));
            }
            if (result) {
                // A successful open schedules one immediate overlay refresh through message 2.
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
            // Without a usage reporter, or if its init throws, the game gets no result, only a log
            // line.
            UsageReporter usageReporter = AdLoaderHolder.usageReporter;
            if (usageReporter != null) {
                usageReporter.init(context);
            } else {
                LogUtils.debugPlain(app.text.decode.StringDecoder.resolveString(new byte[]{}, 236), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 33));
            }
        } catch (Throwable t) {
            LogUtils.debugPlain(app.text.decode.StringDecoder.resolveString(new byte[]{}, 122), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 214));
        }
    }

    @Override
    public void openAutoPos(String posId) {
        // Auto positions start through the native bridge.
        NativeBridge.startAutoPos(posId);
    }

    @Override
    public void openCDKeyDialog() {
        if (mCDKeyDialog == null) {
            // The dialog keeps the context given here; a later initContext call does not change
            // it.
            mCDKeyDialog = new InputDialog(context, ResourceIds.Ids.cdKeyLayout);
        }
        // The listener is replaced on every call; confirming redeems the key through useCDKey,
        // then dismisses the dialog.
        mCDKeyDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String cdKey) {
                useCDKey(cdKey);
                mCDKeyDialog.dismiss();
            }
        });
        mCDKeyDialog.show();
    }

    /**
     * Returns 1 once startActivity accepted the view intent and 0 on any exception, for example
     * when no app can handle the url.
     */
    @Override
    public int openDeepLink(String url) {
        try {
            Log.i(app.text.decode.StringDecoder.resolveString(new byte[]{}, 185), app.text.decode.StringDecoder.resolveString(new byte[]{}, 84) + url);
            Intent intent = new Intent();
            intent.setAction(app.text.decode.StringDecoder2.resolveString(new byte[]{}, 19));
            intent.setData(Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
            // application.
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

        // All ads are closed and the pay module's exit screen opened, then a resolved ad is opened
        // through openAd(String) 500 ms later on the main thread.
        ad.base.core.AdManager.getManager().closeAll();

        PayManager.getInstance().openExitGame();

        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                openAd(app.text.decode.StringDecoder.resolveString(new byte[]{}, 230));
            }
        }, 500);
    }

    @Override
    public void openFeedback() {
        // Opens feedback through WebPageManager with an empty url, while openFeedback(String) goes
        // through AdManager.showFeedback.
        WebPageManager.shared().openFeedback("");
    }

    @Override
    public void openInnerUrl(String url) {
        WebPageManager.shared().openInnerUrl(url);
    }

    @Override
    public void openIntegralActivity() {
        // Uses AdLoaderHolder.integralListener, a field separate from integralDataListener.
        IntegralDataListener integralListener = AdLoaderHolder.integralListener;
        if (integralListener != null) {
            integralListener.openIntegralActivity();
        }
    }

    @Override
    public void openMarket(String s) {
        // The market page is opened by PayManager.
        PayManager.getInstance().openMarket(s);
    }

    @Override
    public void openMarketPlus(String configData, String param) {
        // Hands the config and parameter to WebPageManager.handleConfig.
        WebPageManager.shared().handleConfig(configData, param);
    }

    @Override
    public void openMoreGame() {
        // The more-game page is opened by PayManager.
        PayManager.getInstance().openMoreGame();
    }

    @Override
    public void openNewIntegralActivity(String s) {
        // The V1 and V3 pages go to orderListener and orderV3Listener, separate from the order
        // data listeners.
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
        // The question page opens only when a question listener is registered; the url is logged
        // first.
        if (AdLoaderHolder.questionListener != null) {
            Log.e(app.text.decode.StringDecoder.resolveString(new byte[]{}, 70), app.text.decode.StringDecoder.resolveString(new byte[]{}, 63) + s);
            AdLoaderHolder.questionListener.openPage(s);
        }
    }

    @Override
    public void openRank() {
        WebPageManager.shared().openRank();
    }

    @Override
    public void openSurveyH5(String s) {
        // Same pattern as openQuestionH5, using the survey listener.
        if (AdLoaderHolder.surveyListener != null) {
            Log.e(app.text.decode.StringDecoder.resolveString(new byte[]{}, 93), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 88) + s);
            AdLoaderHolder.surveyListener.openPage(s);
        }
    }

    @Override
    public void openUrl(String url) {
        WebPageManager.shared().openUrl(url);
    }

    @Override
    public void openUserAgreement() {
        // This and the next two methods make the same call.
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
        // The callback fires only when a result arrives, and always with true; a null result means
        // the game hears nothing.
        AgentManager.getInstance().openWxCustomer(eName, eLink, new LoginListener() {
            @Override
            public void onResult(LoginResult loginResult) {
                if (callback != null && loginResult != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(app.base.common.text.intentkeys.AltStringDecoder.decode(new byte[]{}, 199), String.valueOf(loginResult.getUserId()));
                        data.put(app.base.common.text.intentkeys.StringDecoder.decode(new byte[]{}, 154), loginResult.getNickname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debugPlain(app.text.decode.StringDecoder.resolveString(new byte[]{}, 207), app.text.decode.StringDecoder2.resolveString(new byte[]{}, 157) + data.toString());
                    callback.onResult(true, data.toString());
                }
            }
        });
    }

    @Override
    public void openYsAd(String name, int cid, int x, int y) {

        Log.i(app.text.decode.StringDecoder2.resolveString(new byte[]{}, 33), app.text.decode.StringDecoder.resolveString(new byte[]{}, 52) + name);

        // The result goes out as code 20, and message 0 restarts the refresh loop; that message
        // removes any pending 0 first, so the loop is not doubled.
        boolean result = ActivityOverlayManager.getInstance().showYsAd(name, cid, x, y);

        EventBus.getDefault().post(new EventMessage(20, result, name));

        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void openYsAdLimitSize(String name, int x, int y, int width, int height, int i4) {
        Log.i(StringUnmasker.decode(new byte[]{}, 83), app.util.text.StringDecoder.decode(new byte[]{}, 162) + name + StringUnmasker.decode(new byte[]{}, 222) + x + StringUnmasker.decode(new byte[]{}, 11) + y + app.util.text.StringDecoder.decode(new byte[]{}, 212) + width + app.util.text.StringDecoder.decode(new byte[]{}, 79) + height + StringUnmasker.decode(new byte[]{}, 194) + i4);
        // Content already fetched by AdManager decides the path below; a name that the native
        // bridge says should be closed is closed first.
        AdContent adContent = ad.base.core.AdManager.getManager().fetchAdResult(name);
        if (NativeBridge.shouldCloseAd(name) && adContent != null) {
            closeAd(name);
        }
        if (adContent != null) {
            boolean shown;
            // without a positive i4 the ad is shown with width 0
            if (i4 >= 1) {
                shown = AdDisplay.getInstance().showLimitSize(name, x, y, width, height);
            } else {
                shown = AdDisplay.getInstance().showLimitSize(name, x, y, 0, height);
            }

            EventBus.getDefault().post(new EventMessage(20, shown, name));
            mHandler.sendEmptyMessage(0);
        } else {
            // With no fetched content, the ad is shown only for two resolved native ad types or
            // one resolved name; anything else just logs its type.
            String sAuth = NativeBridge.getAdType(name);
            if (app.util.text.StringDecoder.decode(new byte[]{}, 84).equals(sAuth) || app.util.text.StringDecoder.decode(new byte[]{}, 193).equals(sAuth) || name.equals(app.util.text.StringDecoder.decode(new byte[]{}, 245))){
                boolean shown = AdDisplay.getInstance().showLimitSize(name, x, y, width, height);
                EventBus.getDefault().post(new EventMessage(20, shown, name));
                mHandler.sendEmptyMessage(0);
            }else{
                Log.i(app.util.text.StringDecoder.decode(new byte[]{}, 122), StringUnmasker.decode(new byte[]{}, 63) + NativeBridge.getAdType(name));
            }
        }
    }

    @Override
    public void orderPay(int giftId) {
        // The orderPay overloads forward to the matching PayManager.orderPay signature.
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
        // The app list is handled only when the loader's AppInitializer is registered.
        AppInitializer appInitializer = AdLoaderHolder.appInitializer;
        if (appInitializer != null) {
            appInitializer.pullLaunchAppList(appDataString);
        }
    }

    @Override
    public void pvpAdReport(int userid) {
        // The pvp methods below forward their arguments to NativeLogger.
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
        // False without an integral listener; otherwise true only when the report equals one
        // resolved value.
        boolean result = false;
        if(AdLoaderHolder.integralListener != null){
            String redeemStatus = ReportSender.sendReport(app.util.text.StringDecoder.decode(new byte[]{}, 25));
            if(!TextUtils.isEmpty(redeemStatus)){
                result = redeemStatus.equals(StringUnmasker.decode(new byte[]{}, 141));
            }
        }
        LogUtils.debug(StringUnmasker.decode(new byte[]{}, 172), app.util.text.StringDecoder.decode(new byte[]{}, 57) + result);
        return result;
    }

    @Override
    public void reportBalance(int balance, int extra) {
        // Balance and extra go to the event bridge unchanged.
        com.eventbridge.NativeEventBridge.reportBalance(balance, extra);
    }

    @Override
    public void reportIntegral(String integralData) {
        // Points data goes to the integral listener, if one is registered.
        IntegralDataListener integralListener = AdLoaderHolder.integralListener;
        if (integralListener != null){
            integralListener.reportIntegral(integralData);
        }
    }

    /**
     * seconds carries the result kind 1, 2 or 3 from initPay and enable carries 0 for channel
     * results or 1 for order results; the return value is JSON of the reported map or a resolved
     * marker string when nothing could be found.
     */
    public String reportPayResult(String str, SettingsConfig settingsConfig, int seconds, int enable) {
        // With no order id, the cached temporary order is reported instead; when none is cached,
        // the resolved marker is returned and nothing is sent.
        if (str == null || str.length() <= 0) {
            // no order id given: report the cached temporary order instead
            HashMap<String, String> hashMap = PayManager.getInstance().getOrderTempInfo();
            if (hashMap == null || hashMap.isEmpty()) {
                return StringUnmasker.decode(new byte[]{}, 189);
            }
            Log.e(StringUnmasker.decode(new byte[]{}, 15), StringUnmasker.decode(new byte[]{}, 142));
            // A current-time value in milliseconds is added under a resolved key and is part of
            // the returned JSON.
            hashMap.put(app.util.text.StringDecoder.decode(new byte[]{}, 170), String.valueOf(System.currentTimeMillis()));
            // The stored values under the parsed keys must be numeric text, or Integer.parseInt
            // throws; settingsConfig's level fills the accountId slot, seconds the accountType
            // slot and enable the regDay slot.
            TJPayResult(hashMap.get(StringUnmasker.decode(new byte[]{}, 156)), Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 231))), hashMap.get(app.util.text.StringDecoder.decode(new byte[]{}, 227)),
                    Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 82))), hashMap.get(StringUnmasker.decode(new byte[]{}, 39)), Integer.parseInt(hashMap.get(StringUnmasker.decode(new byte[]{}, 61))),
                    hashMap.get(app.util.text.StringDecoder.decode(new byte[]{}, 57)), settingsConfig.getLevel() + "", seconds, "", hashMap.get(app.util.text.StringDecoder.decode(new byte[]{}, 158)), enable);
            JSONObject object = new JSONObject(hashMap);
            // Clearing after reporting means a temporary order is sent once; a second call finds
            // the cache empty.
            PayManager.getInstance().clearOrderTempInfo();
            str = object.toString();
            return str;
        }
        // The second argument is true for kinds 2 and 3 and false for kind 1; no matching gift
        // params returns another resolved marker.
        HashMap<String, String> hashMap2 = PayManager.getInstance().getPayGiftParam(str, seconds == 2 || seconds == 3);
        if (hashMap2 == null || hashMap2.isEmpty()) {
            return app.util.text.StringDecoder.decode(new byte[]{}, 90);
        }
        // enable and the kind are added as strings, so they go into both the PluginManager event
        // and the returned JSON.
        hashMap2.put(StringUnmasker.decode(new byte[]{}, 134), enable + "");
        hashMap2.put(StringUnmasker.decode(new byte[]{}, 27), seconds + "");
        // Only kind 1 is saved into PayManager's pay map under the order id.
        if (seconds == 1) {
            PayManager.getInstance().putPayMap(str, hashMap2);
        }
        // Unlike the cached path, settingsConfig's message fills the accountName slot.
        TJPayResult(hashMap2.get(StringUnmasker.decode(new byte[]{}, 129)), Integer.parseInt(hashMap2.get(app.util.text.StringDecoder.decode(new byte[]{}, 47))), hashMap2.get(StringUnmasker.decode(new byte[]{}, 235)),
                Integer.parseInt(hashMap2.get(app.util.text.StringDecoder.decode(new byte[]{}, 140))), hashMap2.get(StringUnmasker.decode(new byte[]{}, 73)), Integer.parseInt(hashMap2.get(StringUnmasker.decode(new byte[]{}, 168))),
                hashMap2.get(app.util.text.StringDecoder.decode(new byte[]{}, 123)), settingsConfig.getLevel() + "", seconds, settingsConfig.getMessage(),
                hashMap2.get(StringUnmasker.decode(new byte[]{}, 65)), enable);
        return new JSONObject(hashMap2).toString();
    }

    @Override
    public void reportUserData(String pData) {
        if ("" != pData) {
            pData = pData.replace(app.util.text.StringDecoder.decode(new byte[]{}, 169), StringUnmasker.decode(new byte[]{}, 40));
        }
        // The text, rewritten or not, goes to UserDataReporter.
        UserDataReporter.getInstance().reportUserData(pData);
    }

    @Override
    public void reportUserGameInfo(String account, String roleId, int level, String channel, String unionId, String device, int type, int code, String message) {
        // The game info is handed to the config SdkManager as a channel pay event.
        app.config.xml.SdkManager.getSdk().notifyChannelsPayEvent(account, roleId, level, channel, unionId, device, type, code, message);
    }

    @Override
    public void requestXyxConfig(String confName) {
        // Loads the named config through TaskExecutor with this.context; getXyxConfigString
        // returns it.
        TaskExecutor.getInstance().load(context, confName);
    }

    @Override
    public void setAccountId(String uid) {
        // The account id is passed to PluginManager.
        PluginManager.getInstance().setAccountId(uid);
    }

    // Wires up the ad callbacks from the native bridge and the activity overlay, and posts the
    // resulting events on the event bus.
    public void setAdCallback() {
        // The native bridge's onEvent only logs; onLoaded hands over to adConfigLoaded, which may
        // reopen a banner.
        NativeBridge.setListener(new NativeBridge.NativeListener2() {
            @Override
            public void onEvent(int i) {
                LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 58), IntentKeys.StringDecoder2.decode(new byte[]{}, 163) + i);
            }

            @Override
            public void onLoaded() {
                LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 220), IntentKeys.StringDecoder2.decode(new byte[]{}, 242));
                LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 239), IntentKeys.StringDecoder2.decode(new byte[]{}, 189) + GameCyveVia.this.isOpenBanner);
                GameCyveVia.this.adConfigLoaded();
            }
        });
        // Overlay events become EntryDescriptor posts: load failures and successes carry a field
        // map, while clicks and shows use the positional constructor.
        ActivityOverlayManager.getInstance().setAdListener(new ActivityOverlayManager.Listener() {
            @Override
            public void onAdLoaded(AdRequest adRequest, AdEvent.AdEventKind adEventKind, PageError pageError) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 85), IntentKeys.StringDecoder2.decode(new byte[]{}, 7) + adRequest.getLabel() + IntentKeys.StringDecoder2.decode(new byte[]{}, 179) + adRequest.getAdId() + IntentKeys.StringDecoder.resolveString(new byte[]{}, 86) + adEventKind);
                    // Any kind other than SUCCESS posts a descriptor with 1 under one resolved key
                    // and the page error's message, then returns; pageError must be non-null on
                    // this path.
                    if (adEventKind != AdEvent.AdEventKind.SUCCESS) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 242), adRequest.getAdId());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 174), adRequest.getPlacementId());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 21), adRequest.getPlatform());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 122), adRequest.getChannel());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 90), adRequest.getScene());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 43), adRequest.getAdType());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 75), 1);
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 225), 3);
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 7), adRequest.getPrice());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 41), adRequest.getBidParam());
                        // The preload flag is inverted here: 1 means the ad was not preloaded.
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 27), !adRequest.isPreload() ? 1 : 0);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 40), adRequest.getRequestInfo());
                        EntryDescriptor entryDescriptor = new EntryDescriptor(map);
                        entryDescriptor.setErrorMessage(pageError.getMessage());
                        EventBus.getDefault().post(entryDescriptor);
                        return;
                    }
                    // On success, closeBanner is called for two resolved ad types before the
                    // report is built.
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 93)) || adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 247))) {
                        GameCyveVia.this.closeBanner();
                    }
                    // Same fields as the failure map, with 0 in place of 1 and no error message.
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 242), adRequest.getAdId());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 174), adRequest.getPlacementId());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 21), adRequest.getPlatform());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 122), adRequest.getChannel());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 90), adRequest.getScene());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 43), adRequest.getAdType());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 75), 0);
                    map2.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 225), 3);
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 7), adRequest.getPrice());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 41), adRequest.getBidParam());
                    map2.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 27), !adRequest.isPreload() ? 1 : 0);
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 211), adRequest.getRequestInfo());
                    EntryDescriptor entryDescriptor2 = new EntryDescriptor(map2);
                    EventBus.getDefault().post(entryDescriptor2);
                }
            }

            @Override
            public void onAdClicked(AdRequest adRequest) {
                if (adRequest != null) {
                    // Clicks are posted with code 2 and shows with code 0; this constructor takes
                    // isPreload as it is, without the inversion used in the maps.
                    EntryDescriptor entryDescriptor = new EntryDescriptor(adRequest.getAdId(), adRequest.getPlacementId(), adRequest.getPlatform(), adRequest.getChannel(), adRequest.getScene(), adRequest.getAdType(), EntryDescriptor.MODE_DEFAULT, 2, adRequest.getPrice(), adRequest.getBidParam(), adRequest.isPreload());
                    EventBus.getDefault().post(entryDescriptor);
                }
            }

            @Override
            public void onAdShown(AdRequest adRequest) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 102), IntentKeys.StringDecoder.resolveString(new byte[]{}, 142) + adRequest.getAdType());
                    // A shown ad of one resolved type is closed right away by name through
                    // closeAd, and its show is still reported after that.
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 179))) {
                        GameCyveVia.this.closeAd(adRequest.getName());
                    }
                    EntryDescriptor entryDescriptor = new EntryDescriptor(adRequest.getAdId(), adRequest.getPlacementId(), adRequest.getPlatform(), adRequest.getChannel(), adRequest.getScene(), adRequest.getAdType(), EntryDescriptor.MODE_DEFAULT, 0, adRequest.getPrice(), adRequest.getBidParam(), adRequest.isPreload());
                    EventBus.getDefault().post(entryDescriptor);
                }
            }

            @Override
            public void onAdStateChanged(AdRequest adRequest, int i) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 218), IntentKeys.StringDecoder.resolveString(new byte[]{}, 84) + i + IntentKeys.StringDecoder2.decode(new byte[]{}, 78) + adRequest.getAdType() + IntentKeys.StringDecoder2.decode(new byte[]{}, 33) + adRequest);
                    // Only finished requests of two resolved ad types go on; every other state or
                    // type is ignored after logging.
                    if (i != AdRequest.STATUS_DONE) {
                        return;
                    }
                    if (!adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 96)) && !adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 126))) {
                        return;
                    }
                    GameCyveVia gameCyveVia = GameCyveVia.this;
                    // A banner that was routed through the handler is reopened by message 1 as
                    // long as bannerCount is above 0.
                    if (gameCyveVia.bannerCount > 0) {
                        gameCyveVia.mHandler.sendEmptyMessage(1);
                    }
                    // For one resolved type whose platform matches a cached native ad, the entry
                    // named by the request is removed from natMap, and a code 21 event carries the
                    // descriptor as text.
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 121)) && GameCyveVia.this.isSameAdParam(adRequest)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 242), adRequest.getAdId());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 174), adRequest.getPlacementId());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 21), adRequest.getPlatform());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 122), adRequest.getChannel());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 90), adRequest.getScene());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 43), adRequest.getAdType());
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 75), 0);
                        map.put(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[]{}, 225), 3);
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 7), adRequest.getPrice());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 41), adRequest.getBidParam());
                        map.put(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[]{}, 27), !adRequest.isPreload() ? 1 : 0);
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 212), adRequest.getRequestInfo());
                        EntryDescriptor entryDescriptor = new EntryDescriptor(map);
                        GameCyveVia.this.natMap.remove(adRequest.getName());
                        EventBus.getDefault().post(new EventMessage(21, entryDescriptor.toString()));
                    }
                }
            }
        });
        // When the ad config already exists at registration, a one-shot refresh runs 3 s later;
        // otherwise the refresh comes from onLoaded through adConfigLoaded.
        if (AdManager.shared().getConfig() != null) {
            this.mHandler.sendEmptyMessageDelayed(2, 3000L);
        }
    }

    @Override
    public void setHideAdFlag(int state) {
        // Writes the same preference file and key that getHideAdFlag reads.
        PreferenceUtils.putInt2(app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 150), app.common.text.codec.impl.StringDecoder.decode(new byte[]{}, 243), state);
    }

    @Override
    public void setDomainType(int type) {
        // The domain type goes to the native event bridge.
        NativeEventBridge.qpzl(type);
    }

    @Override
    public void setGameSystemUrl(String url) {
        // The url is handed to AdManager.
        AdManager.getInstance().setGameSystemUrl(url);
    }

    @Override
    public void setGameName(String name) {
        // The name is passed to the culevo native bridge.
        com.culevo.NativeBridge.PjTgkz(name);
    }

    @Override
    public void setLogFlag(boolean switchFlag) {
        // The native side takes an int: true becomes 1 and false becomes 0.
        int logFlag = switchFlag ? 1 : 0;
        com.culevo.NativeBridge.hQhZlcJKbVKgVmBq(logFlag);
    }

    @Override
    public void setPayZfbFirst() {
        // Both pay-order setters write one preference key: 1 here, 0 in setPayWxFirst.
        PreferenceUtils.putInt2(sdk.base.lib.text.codec.StringDecoder.resolveString(new byte[]{}, 147), sdk.base.lib.text.codec.StringCipher.resolveString(new byte[]{}, 131), 1);
    }

    @Override
    public void setPayWxFirst() {
        PreferenceUtils.putInt2(sdk.base.lib.text.codec.StringDecoder.resolveString(new byte[]{}, 147), sdk.base.lib.text.codec.StringCipher.resolveString(new byte[]{}, 131), 0);
    }

    @Override
    public void setAuthForceClose(boolean isCancelled) {
        // Uses app.settings.UpdateChecker; a missing instance or any Throwable is only logged.
        try {
            app.settings.UpdateChecker model = app.settings.UpdateChecker.getInstance();
            if (model != null) {
                model.setCancelled(isCancelled);
            } else {
                LogUtils.debugPlain(app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 29), app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 8));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 170), app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 111));
        }
    }

    @Override
    public void setSceneName(String sceneName) {
        // The scene is posted as code 10 before it is stored, so handlers running during the post
        // still see the old value from getAutoSceneName.
        EventMessage event = new EventMessage(10, sceneName);
        EventBus.getDefault().post(event);
        this.sceneName = sceneName;
    }

    @Override
    public void setNodeInfo(String nodeInfo) {
        // Posted as code 19, then stored for getAutoNodeInfo.
        EventMessage event = new EventMessage(19, nodeInfo);
        EventBus.getDefault().post(event);
        this.nodeInfo = nodeInfo;
    }

    /**
     * Each call queues its own runnable; example: setKeyEnable(true, 2000) then
     * setKeyEnable(false, 500) sets false after 0.5 s and true after 2 s, so the call with the
     * longest delay wins.
     */
    public void setKeyEnable(final boolean enabled, long delayMillis) {
        LogUtils.debug(AltStringDecoder.resolveString(new byte[]{}, 124), AltStringDecoder.resolveString(new byte[]{}, 91) + enabled + AltStringDecoder.resolveString(new byte[]{}, 44) + keyEnabled);
        // The new key state only takes effect after the given delay.
        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                keyEnabled = enabled;
                LogUtils.debug(app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 4), AltStringDecoder.resolveString(new byte[]{}, 255) + keyEnabled);
            }
        }, delayMillis);
    }

    /**
     * All three integral results are posted as code 6 and told apart only by their resolved tag
     * strings.
     */
    public void setIntegralCallBack() {
        IntegralDataListener listener = AdLoaderHolder.integralDataListener;
        if (listener == null) return;
        listener.setIntegralCallback(new IntegralCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 235), result));
            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 218), error));
            }

            @Override
            public void getIntegralData() {
                EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 139), ""));
            }
        });
    }

    /**
     * Survey results and closes are posted as code 16.
     */
    public void setSurveyProductCallBack() {
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener == null) return;
        surveyListener.setSurveyCallback(new SurveyCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(16, AltStringDecoder.resolveString(new byte[]{}, 40), result));
            }

            @Override
            public void onClose() {
                EventBus.getDefault().post(new EventMessage(16, AltStringDecoder.resolveString(new byte[]{}, 251), app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 251)));

            }
        });
    }

    /**
     * Installs a SurveyCallback on the question listener; its results and closes are posted as
     * code 13.
     */
    public void setSurveyCallBack() {
        QuestionListener listener = AdLoaderHolder.questionListener;
        if (listener == null) return;
        listener.setSurveyCallback(new SurveyCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(13, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 12), result));
            }

            @Override
            public void onClose() {
                EventBus.getDefault().post(new EventMessage(13, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 149), AltStringDecoder.resolveString(new byte[]{}, 14)));

            }
        });
    }

    /**
     * Maps each native callback to its own code: 3 state, 4 error, 5 native event, 7 report, 8 log
     * bridge, 12 event, 15 log sink, 17 response, 23 log; order listeners use code 6.
     */
    public void setJniCallBack() {
        TaskExecutor.getInstance().setStateListener(new TaskExecutor.StateListener() {
            @Override
            public void onStateChanged(boolean isOn) {
                EventBus.getDefault().post(new EventMessage(3, isOn));
            }

        });
        AdManager.getInstance().setErrorCallback(new com.culevo.NativeBridge.ErrorCallback() {
            @Override
            public void onError(String sdkFlag, int errorCode) {
                EventBus.getDefault().post(new EventMessage(4, sdkFlag, errorCode));
            }
        });
        AdManager.getInstance().setNativeEventCallback(new NativeEventBridge.EventCallback() {
            @Override
            public void onEvent(String sdkFlag, int errorCode, int naId) {
                // The message takes naId, errorCode, sdkFlag, an order different from the
                // callback's parameters.
                EventBus.getDefault().post(new EventMessage(5, naId, errorCode, sdkFlag));
            }
        });

        AdManager.getInstance().setReportCallback(new NativeReporter.ReportCallback() {
            @Override
            public void onReport(int level, String sdkFlag, String message) {
                EventBus.getDefault().post(new EventMessage(7, level, sdkFlag, message));
            }
        });

        AdManager.getInstance().setLogBridgeCallback(new com.nativelogbridge.NativeLogBridge.LogCallback() {
            @Override
            public void onLog(int level, String sdkFlag, String message) {
                EventBus.getDefault().post(new EventMessage(8, level, sdkFlag, message));
            }
        });

        AdManager.getInstance().setEventCallback(new com.culevo.NativeBridge.EventCallback() {
            @Override
            public void onEvent(int naId, String eventCode, String extraInfo) {
                EventBus.getDefault().post(new EventMessage(12, naId, eventCode, extraInfo));
            }
        });

        AdManager.getInstance().setLogSink(new NativeLogger.LogSink() {
            @Override
            public void onLog(int level, String logStr, String stackInfo) {
                EventBus.getDefault().post(new EventMessage(15, level, logStr, stackInfo));
            }
        });
        AdManager.getInstance().setResponseCallback(new com.culevo.NativeBridge.ResponseCallback() {
            @Override
            public void onResponse(String msgContent) {
                EventBus.getDefault().post(new EventMessage(17, msgContent));
            }
        });

        AdManager.getInstance().setLogCallback(new com.culevo.NativeBridge.LogCallback() {
            @Override
            public void onLog(String str, int level, String extraInfo) {
                EventBus.getDefault().post(new EventMessage(23, str, level, extraInfo));
            }
        });
        // V1 and V3 order results share code 6 with integral results, so handlers must tell them
        // apart by the tag string.
        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.setOrderCallback(new OrderCallback() {
                @Override
                public void onResult(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 229), resultData));
                }

                @Override
                public void onError(String errorData) {
                    EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 36), errorData));
                }

                @Override
                public void onErrorMessage(String errorMsg) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 242), errorMsg));
                }

                @Override
                public void onDetail(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 183), resultData));
                }
            });
        }
        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.setOrderCallback(new OrderV3Callback() {
                @Override
                public void onResult(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 36), resultData));
                }

                @Override
                public void onError(String errorData) {
                    EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 39), errorData));
                }

                @Override
                public void onErrorMessage(String errorMsg) {
                    EventBus.getDefault().post(new EventMessage(6, app.common.text.codec.decode.StringDecoder.resolveString(new byte[]{}, 172), errorMsg));
                }

                @Override
                public void onDetail(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 120), resultData));
                }
            });
        }
    }

    // Forwards game-side calls to the tracking, ad, pay and CD-key services.
    public void closeBanner() {
    }

    @Override
    public void setTjParameter(String params) {
        // The parameter string is logged and passed on as it is, unlike setTrackArtifact, which
        // stores and wraps it.
        LogUtils.debugPlain(StringResolver.resolveString(new byte[]{}, 85), StringResolver.resolveString(new byte[]{}, 237) + params);
        PluginManager.getInstance().trackCustomParameter(params);
    }

    @Override
    public void setTrackArtifact(String params) {
        // An empty string does nothing; params must be non-null.
        if (params.length() > 0) {
            String tjParameter = PreferenceUtils.getString(StringResolver.resolveString(new byte[]{}, 117), lib.strings.StringDecoder.decode(new byte[]{}, 146), "");

            // When values are already stored, both JSON texts become maps and are merged. Example:
            // stored {"a":"1","b":"2"} plus new {"b":"3"} gives {"a":"1","b":"3"}.
            if (tjParameter.length() > 0) {
                HashMap<String, String> newArtifact = RandomJsonUtils.parseJsonToMap(params);
                HashMap<String, String> oldArtifact = RandomJsonUtils.parseJsonToMap(tjParameter);

                // Merge the stored values with the new ones; new keys win.
                Map<String, String> artifact = new HashMap<>();
                artifact.putAll(oldArtifact);
                artifact.putAll(newArtifact);
                params = new JSONObject(artifact).toString();
            }
            // The merged JSON is stored before it is wrapped, so the next merge parses plain JSON.
            PreferenceUtils.putString2(StringResolver.resolveString(new byte[]{}, 117), lib.strings.StringDecoder.decode(new byte[]{}, 146), params);
            // Only the tracked copy gets the resolved prefix and suffix.
            params = lib.strings.StringDecoder.decode(new byte[]{}, 85) + params + StringResolver.resolveString(new byte[]{}, 132);
            LogUtils.debugPlain(lib.strings.StringDecoder.decode(new byte[]{}, 238), StringResolver.resolveString(new byte[]{}, 14) + params);
            PluginManager.getInstance().trackCustomParameter(params);
        }
    }

    @Override
    public int getButtonType(int businessType) {
        // 0 for every business type.
        return 0;
    }

    @Override
    public int getGiftCtrlFlagUse(int businessType) {
        // -1 for every business type.
        return -1;
    }

    @Override
    public void share(HashMap<String, String> params) {
        // Share parameters go to AgentManager.
        AgentManager.getInstance().share(params);
    }

    @Override
    public void shockPhone() {
        // Fixed 100 ms buzz; context must be set, and the service name is resolved at run time.
        Vibrator vib = (Vibrator) context.getSystemService(StringResolver.resolveString(new byte[]{}, 182));
        vib.vibrate(100);
    }

    @Override
    public void shockPhoneTime(long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(StringResolver.resolveString(new byte[]{}, 143));
        // Same as shockPhone, with the length chosen by the caller.
        vib.vibrate(milliseconds);
    }

    @Override
    public void showMsgAD(String businessKey, String params) {
        // The refresh loop restarts before the lookup, even when no ad is found.
        mHandler.sendEmptyMessage(0);
        // A cached ad is shown right away on the main thread; otherwise it is fetched, cached and
        // shown, and an unknown key shows nothing.
        if (natMap != null && !natMap.isEmpty() && natMap.get(businessKey) != null) {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ActivityOverlayManager.getInstance().showAd((AdContent) natMap.get(businessKey), params);
                }
            });
        } else {
            AdContent adModel = PushAliasManager.getInstance().fetchContent(businessKey);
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
        // Posted through mHandler, so the dialog opens on the handler's thread; nothing shows
        // until a pay callback has set mPayParams.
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
        // context must be set, and Toast needs a Looper on the calling thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLevel(String level) {
        // The level start is reported to PluginManager.
        PluginManager.getInstance().startLevel(level);

    }

    @Override
    public void updateADCfg() {
        // AdManager reloads the ad config.
        AdManager.shared().updateConfig();
    }

    @Override
    public void updateOrderState(String jsonStr) {
        // Updates go to orderListener in AdLoaderHolder, if one is registered.
        OrderStateListener orderListener = AdLoaderHolder.orderListener;
        if (orderListener != null) {
            orderListener.updateOrderState(jsonStr);
        }

    }

    @Override
    public void updateOrderStateV3(String jsonStr) {
        // V3 updates go to orderListenerV3, if one is registered.
        OrderStateListenerV3 orderListenerV3 = AdLoaderHolder.orderListenerV3;
        if (orderListenerV3 != null) {
            orderListenerV3.updateOrderState(jsonStr);
        }

    }

    @Override
    public void use(String item, int number, double money) {
        // Item, count and money go to PluginManager.use.
        PluginManager.getInstance().use(item, number, money);
    }

    @Override
    public void useCDKey(String keyCode) {
        // The redeem result is handled on the main thread: its message is shown as a toast, then
        // code 14 posts version, url and message.
        UpdateChecker.redeem(keyCode, new UpdateChecker.UpdateCallback() {
            @Override
            public void onComplete(UpdateChecker.UpdateInfo updateInfo) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(lib.strings.StringDecoder.decode(new byte[]{}, 222), StringResolver.resolveString(new byte[]{}, 189));
                        showToast(updateInfo.message);
                        EventBus.getDefault().post(new EventMessage(14, updateInfo.version, updateInfo.url, updateInfo.message));
                    }
                });
            }

        });
    }

    @Override
    public String wordFilter(String str) {
        // Filtering and reloading the filter both run in AdManager.
        return AdManager.shared().filterWord(str);
    }

    @Override
    public void wordFilterUpdate() {
        AdManager.shared().reloadFilter();
    }

    @Override
    public void xyxAdClickExposure(boolean isClick, String key) {
        // Click or exposure is reported by TaskExecutor under the given key.
        TaskExecutor.getInstance().reportExposure(isClick, key);
    }

    @Override
    public void TJCustomEvent(String eventCode, String tag) {
        // Event with a tag, sent with this.context.
        PluginManager.getInstance().event(context, eventCode, tag);
    }

    @Override
    public void bonus(String tranCode, int total, double cash, int decCode) {
        // Transaction code, total, cash and decimal code go to a separate PluginManager.bonus
        // overload.
        PluginManager.getInstance().bonus(tranCode, total, cash, decCode);

    }

    @Override
    public void notifyNotification(int amount, String content, long delayed, int needRemove, HashMap<String, String> customExt) {

    }

    @Override
    public void openFeedback(String url) {
        // Opens feedback for the given url through AdManager.
        AdManager.shared().showFeedback(url);
    }

    @Override
    public void openMiniProgram(String webId, String webPath) {

    }

    @Override
    public void orderPay(final int amount, final int rewardType) {
        // The amount and reward type go to PayManager.orderPay.
        PayManager.getInstance().orderPay(amount, rewardType);
    }

    @Override
    public void sumbitRankData(String appKey, int score, int gameType, int replay, int rankType) {

    }

    @Override
    public void TJCustomEvent(String eventCode, HashMap<String, String> value) {
        // Event with a value map, sent with this.context.
        PluginManager.getInstance().event(context, eventCode, value);
    }

    @Override
    public void orderPay(int tradeType, String orderConfig) {
        // Trade type and order config go straight to PayManager.
        PayManager.getInstance().orderPay(tradeType, orderConfig);
    }

    @Override
    public void gameSystemLogin(int systemType, String userId, String userName, String avatarUrl, String userAccount, int accountType, int gender, int timeBegalHigh, int timeBegalLow, String userAcc_md5, String ext, String ext1, String ext2) {
        // A null hash passes through unchanged; otherwise one resolved substring is replaced
        // before recording.
        if (userAcc_md5 != null) {
            userAcc_md5 = userAcc_md5.replace(StringResolver.resolveString(new byte[]{}, 208), StringResolver.resolveString(new byte[]{}, 160));
        }
        AdManager.shared()
                .recordSystemLogin(systemType, userId, userName, avatarUrl, userAccount, accountType, gender, timeBegalHigh, timeBegalLow, userAcc_md5, ext, ext1, ext2);
    }

    @Override
    public void orderPay(int costType, int estimatedPrice, String remark) {
        // Cost type, estimated price and remark go to PayManager.orderPay.
        PayManager.getInstance().orderPay(costType, estimatedPrice, remark);
    }

    @Override
    public void orderPay(int type, int price, int actual, String remark) {
        // Type, price, actual amount and remark go to PayManager.orderPay.
        PayManager.getInstance().orderPay(type, price, actual, remark);
    }

    @Override
    public void gameSystemReport(int systemType, String userId, int gameRole, int gameGroup, int vipLevel, String characterName, String serverId, String extra) {
        // characterName is rewritten only when non-null.
        if (characterName != null) {
            characterName = characterName.replace(lib.strings.StringDecoder.decode(new byte[]{}, 122), StringResolver.resolveString(new byte[]{}, 2));
        }
        if (serverId != "") {
            serverId = serverId.replace(StringResolver.resolveString(new byte[]{}, 69), StringResolver.resolveString(new byte[]{}, 223));
        }
        if (extra != "") {
            extra = extra.replace(lib.strings.StringDecoder.decode(new byte[]{}, 114), StringResolver.resolveString(new byte[]{}, 18));
        }
        // All arguments, rewritten or not, go to AdManager.recordEvent.
        AdManager.shared().recordEvent(systemType, userId, gameRole, gameGroup, vipLevel, characterName, serverId, extra);
    }

    @Override
    public void orderPay(int amount, int rewardType, String orderUid, String outTradeNo, int tradeAmount, String timestamp, String paymentMode, String productId) {
        // amount is looked up as a fee item key; with no fee config or no matching item, no order
        // is placed and nothing is reported.
        XmlConfig.Item feeInfo = null;
        XmlConfig xml = PayManager.getInstance().getDefaultFeeInfo();
        if (xml != null) {
            feeInfo = xml.findItemByKey(amount);
        }

        if (feeInfo != null) {
            // The item's level becomes the cost type, and the pay type comes from
            // getDefaultPayType.
            int costType = feeInfo.getLevel();
            int payType = getDefaultPayType();
            PayManager.getInstance().orderPay(amount, costType, payType, orderUid, outTradeNo, tradeAmount, timestamp, paymentMode, productId);
        }
    }

    @Override
    public void orderPay(HashMap<String, String> params) {
        // Changes the caller's map: the default pay type is added under a resolved key only when
        // that key is missing.
        if (!params.containsKey(lib.strings.StringDecoder.decode(new byte[]{}, 123))) {
            params.put(lib.strings.StringDecoder.decode(new byte[]{}, 123), "" + getDefaultPayType());
        }
        PayManager.getInstance().orderPayTJ(params);
    }

    @Override
    public void openAd(String key, int type, int offsetX, int offsetY, int userCode) {
        LogUtils.debug(lib.strings.StringDecoder.decode(new byte[]{}, 55), StringResolver.resolveString(new byte[]{}, 167) + key);
        // A key the native bridge marks for closing is closed first, which may reset bannerCount.
        if (NativeBridge.shouldCloseAd(key)) {
            closeAd(key);
        }
        // The first banner request is handed to the handler instead of the ad layer.
        if (key.equals(StringResolver.resolveString(new byte[]{}, 194)) && bannerCount <= 0) {
            // Example: with bannerCount 0 the count becomes 1 and message 1 opens the banner
            // through openAd(String); a second call with bannerCount 1 goes straight to the
            // overlay manager below.
            bannerCount++;
            mHandler.sendEmptyMessage(1);
            return;
        }
        // The overlay result goes out as code 20, and message 0 restarts the refresh loop.
        boolean isAd = ActivityOverlayManager.getInstance().openAd(key, type, offsetY, userCode);
        EventBus.getDefault().post(new EventMessage(20, isAd, key));
        mHandler.sendEmptyMessage(0);
    }

}
