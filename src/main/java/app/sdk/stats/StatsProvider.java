package app.sdk.stats;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 统计功能的抽象基类
 *
 * 继承此类来接入具体的统计实现。
 */
public abstract class StatsProvider {
    /**
     * 初始化
     */
    public abstract boolean init(Context context);

    /**
     * 应用创建
     */
    public abstract void applicationOnCreate(Application application);

    public abstract void applicationAttachBaseContext(Application application);

    /**
     * 设置OpenGL上下文
     */
    public abstract void setOpenGLContext(GL10 gl);

    /**
     * Resume时调用
     */
    public abstract void onResume(Activity activity);

    /**
     * Pause时调用
     */
    public abstract void onPause(Activity activity);

    /**
     * onCreate时调用
     */
    public abstract void onCreate(Activity activity);

    /**
     * 销毁时调用
     */
    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /** 页面开始 */
    public void onPageStart(String pageName) {}

    /** 页面结束 */
    public void onPageEnd(String pageName) {}

    /** 设置调试模式 */
    public abstract void setDebugMode(boolean enabled);

    /** 用户登录 */
    public abstract void profileSignIn(String accountId);

    /** 用户登录 */
    public abstract void profileSignIn(String provider, String accountId);

    /**
     * 用户注销
     */
    public abstract void profileSignOff();

    /**
     * 设置账户ID
     */
    public void setAccountId(String accountId) {}

    /**
     * 设置玩家等级
     */
    public abstract void setPlayerLevel(int level);

    // 支付相关

    /**
     * 支付
     * @param cash 现金金额
     * @param coins 代币数量
     * @param coinType 代币类型
     */
    public abstract void pay(double cash, double coins, int coinType);

    /**
     * 支付
     * @param cash 现金金额
     * @param virtualCurrency 虚拟货币名称
     * @param currencyAmount 虚拟货币数量
     * @param coins 代币数量
     * @param coinType 代币类型
     */
    public abstract void pay(double cash, String virtualCurrency, int currencyAmount, double coins, int coinType);

    // 进度相关
    /**
     * 开始等级
     * @param level 等级名称
     */
    public abstract void startLevel(String level);

    /**
     * 完成等级
     * @param level 等级名称
     * @param score 分数
     */
    public abstract void finishLevel(String level, String score);

    /**
     * 失败等级
     * @param level 等级名称
     * @param cause 失败原因
     */
    public abstract void failLevel(String level, String cause);
// 资源相关
    /**
     * 购买物品
     * @param itemId 物品ID
     * @param count 数量
     * @param coins 代币数量
     */
     public abstract void buy(String itemId, int count, double coins);

    /**
     * 使用物品
     * @param itemId 物品ID
     * @param count 数量
     * @param price 价格
     */
    public abstract void use(String itemId, int count, double price);

    /**
     * 给予奖励
     * @param itemId 物品ID
     * @param count 数量
     * @param price 价格
     * @param reason 原因
     */
    public abstract void bonus(String itemId, int count, double price, int reason);

    /**
     * 给予奖励
     * @param coins 代币数量
     * @param reason 原因
     */
    public abstract void bonus(double coins, int reason);

    // 自定义事件
    /**
     * 事件统计
     * @param context 上下文
     * @param eventId 事件ID
     * @param label 标签
     */
    public abstract void event(Context context, String eventId, String label);

    /**
     * 事件统计
     * @param context 上下文
     * @param eventId 事件ID
     * @param params 参数
     */
    public abstract void event(Context context, String eventId, HashMap<String, String> params);

    public void trackCustomParameter(String param) {

    }
    /**
     * 事件统计
     * @param context 上下文
     * @param eventId 事件ID
     */
    public abstract void event(Context context, String eventId);
    /**
     * 事件统计
     * @param context 上下文
     * @param eventId 事件ID
     * @param params 参数
     * @param durationIgnored 持续时间
     */
    public abstract void eventValue(Context context, String eventId, HashMap<String, String> params, int durationIgnored);

    /**
     * 设置首次启动事件
     * @param context 上下文
     * @param deviceInfoKeys 键列表
     */
    public void setFirstLaunchEvent(Context context, List<String> deviceInfoKeys) {

    }

}
