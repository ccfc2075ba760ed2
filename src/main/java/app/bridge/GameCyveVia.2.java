package app.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;
import com.cf.plugin.PluginManager;
import com.adexposure.NativeBridge;
import com.autoad.AutoAdBridge;
import com.device.info.DeviceInfoUtil;
import com.reporting.ReportSender;
import com.cashout.NativeEventBridge;

import app.ad.view.AdContent;
import app.config.xml.PayManager;
import app.settings.ApiClient;
import app.settings.UpdateChecker;
import app.sdk.SdkManager;
import app.text.StringDecoder;
import app.text.StringDecoder2;
import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.FileUtils;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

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
public class GameCyveVia implements LifecycleObserver, Base64Decoder {

    public String sceneName;
    public String nodeInfo;
    private boolean isOpenBanner;

    private Map<String, Object> natMap = new HashMap<>();
    public int bannerCount = 0;

    /**
     * 游戏退出接口 - 清理资源并终止进程
     */
    @Override
    public void applicationExit() {

        Activity activity = AdManager.getManager().getCurrentActivity();
        ActivityManager mActivityManager = activity != null
                ? (ActivityManager) activity.getSystemService(StringDecoder2.decode(new byte[]{}, 128))
                : null;
        //当OS版本大于等于21,通过获取到的AppTask列表,直接移除它所拥有的指定任务的所有Activity,并结束任务
        if (mActivityManager != null && Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> appTaskList = mActivityManager.getAppTasks();
            if (null != appTaskList) {
                //遍历
                for (ActivityManager.AppTask mSingleAppTask : appTaskList) {
                    //获取到任务信息
                    ActivityManager.RecentTaskInfo info = mSingleAppTask.getTaskInfo();
                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 253),
                            StringDecoder2.decode(new byte[]{}, 94) + info);

                    //该api会清除与该Task相关的信息,将会将Task与Activity从系统中移除（最近的任务列表中也看不见该Task了）
                    mSingleAppTask.finishAndRemoveTask();
                }
            }
        }

        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

        System.exit(0);
    }

    /**
     * 检查用户防沉迷状态
     */
    @Override
    public int authState() {
        try {
            if (ApiClient.getInstance() != null) {
                if (!ApiClient.isCertified()) {
                    String result = ReportSender.sendReport(StringDecoder2.decode(new byte[]{}, 178));
                    if (!TextUtils.isEmpty(result)
                            && !result.equals(StringDecoder2.decode(new byte[]{}, 230))) {
                        return 1;
                    }
                }
            } else {
                LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 243),
                        StringDecoder.resolveString(new byte[]{}, 181));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 142),
                    StringDecoder.resolveString(new byte[]{}, 12));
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
        NativeEventBridge.cashMoney(money, orderNum, address, age, type);
    }

    /**
     * 发起实名认证
     * @param userName 用户名
     * @param idcardNum 身份证号
     */
    @Override
    public void certification(String userName, String idcardNum) {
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
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 96),
                        StringDecoder2.decode(new byte[]{}, 176));
            }
        } catch (Throwable throwable) {

            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 69),
                    StringDecoder.resolveString(new byte[]{}, 160));
        }
    }

    /**
     * 验证订单ID
     * @param orderID 订单ID
     */
    @Override
    public void checkOrderId(String orderID) {

        PayManager.getInstance().checkOrderId(orderID);
    }

    /**
     * 关闭账号
     */
    @Override
    public void closeAccount() {
        SdkManager.shared().closeAccount();
    }

    /**
     * 关闭游戏内广告
     */
    @Override
    public void closeAd(String posId) {

        if(posId.equals(StringDecoder2.decode(new byte[]{}, 121))){

            isOpenBanner=false;
        }
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 182),
                StringDecoder2.decode(new byte[]{}, 122)+isOpenBanner);
        ActivityOverlayManager.getInstance().closeAd(posId);
        if (posId.equals(StringDecoder2.decode(new byte[]{}, 27))
                || posId.equals(StringDecoder.resolveString(new byte[]{}, 109))) {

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
        if (null != natMap && !natMap.isEmpty()) {
            AdContent mNatInfo = (AdContent) natMap.get(posId);
            if (null == mNatInfo)
                return;
            AdRequest adRequest = mNatInfo.getAdController();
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
        SdkManager.shared().downloadApp(url);
    }

    /**
     * 广告曝光上报
     * @param posId 广告位唯一标识
     * @param exposureAction 曝光事件类型
     */
    @Override
    public void exposure(String posId, String exposureAction) {
        NativeBridge.exposure(posId, exposureAction);
    }

    /**
     * 游戏关卡失败接口 - 上报失败关卡信息
     * @param level 关卡名称
     * @param reason 失败原因
     */
    @Override
    public void failLevel(String level, String reason) {
        
        PluginManager.getInstance().failLevel(level, reason);
        
    }

    /**
     * 游戏关卡状态接口 - 完成关卡
     * @param level 关卡名称
     * @param reason 完成状态
     */
    @Override
    public void finishLevel(String level, String reason) {
        PluginManager.getInstance().finishLevel(level, reason);
    }

    /**
     * 检查限时活动
     */
    @Override
    public void gameHolidays() {
        try {
            UpdateChecker instance = UpdateChecker.getInstance();
            if (null != instance) {
                instance.requestHolidays();
            } else {
                LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 240),
                        StringDecoder.resolveString(new byte[]{}, 188));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 223),
                    StringDecoder2.decode(new byte[]{}, 131));
        }
    }

    /**
     * 游戏账号绑定接口
     */
    @Override
    public void gameSystemBind(String bindType, String account, String nickname, String avatar, String extra,
                               int platform) {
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
        String grandAwardStr = "";
        if (registeredStatus != null) {
            grandAwardStr = new JSONObject(registeredStatus).toString();
            grandAwardStr = grandAwardStr.replace(StringDecoder2.decode(new byte[]{}, 123),
                    StringDecoder2.decode(new byte[]{}, 57));
        }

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
        String grandAwardStrs = "";
        if (grandAwardStr != null) {
            grandAwardStrs = new JSONObject(grandAwardStr).toString();
            grandAwardStrs = grandAwardStrs.replace(StringDecoder.resolveString(new byte[]{}, 124),
                    StringDecoder2.decode(new byte[]{}, 255));
        }
        String channelStr = !TextUtils.isEmpty(channel)
                ? channel.replace(StringDecoder2.decode(new byte[]{}, 159),
                StringDecoder.resolveString(new byte[]{}, 246))
                : channel;
        String couponNumStr = !TextUtils.isEmpty(couponNum)
                ? couponNum.replace(StringDecoder.resolveString(new byte[]{}, 86),
                StringDecoder2.decode(new byte[]{}, 157))
                : couponNum;
        SdkManager.shared().recordEvent(playEventId, loggerMsg, userName, date, levelId,
                grandAwardStrs,channelStr,couponNumStr);
    }

    // 获取指定广告位的参数
    @Override
    public String getAdPositionParam(String adPosition, String key) {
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
        return DeviceInfoUtil.getChannelId();
    }

    /**
     * 获取asset文件中的文本
     */
    @Override
    public String getAssetsFileData(String appId) {

        return FileUtils.readAssetText(appId,SdkManager.shared().getContext());

    }

    /**
     * 是否可以过审的开关
     */
    @Override
    public boolean getAuditSwitch() {

        String result = ReportSender.sendReport(StringDecoder.resolveString(new byte[]{}, 212));
        if (!TextUtils.isEmpty(result)) {
            return result.equals(StringDecoder.resolveString(new byte[]{}, 195));
        }

        return false;
    }

    /**
     * 获取保存的自动广告触发位置
     */
    @Override
    public String getAutoNodeInfo() {
        return nodeInfo;
    }

    /**
     * 获取保存的自动广告场景名称
     */
    public String getAutoSceneName() {
        return sceneName;
    }

}
