/*
 * Defines what an analytics SDK wrapper must provide: initialization, event reporting in three
 * forms, payment reporting in two forms, and Activity lifecycle forwarding. Subclasses must
 * implement every abstract method.
 */
package analytics.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class SdkAdapter {
 
    /**
     * 初始化
     */
    public abstract boolean init(Context context);

    /**
     * 事件统计
     */
    public abstract void event(Context context, String eventKey);

    public abstract void event(Context context, String eventKey, String label);

    public abstract void event(Context context, String eventKey, HashMap<String, String> params);

    /**
     * This is the only concrete method, and its body is empty. On a subclass that doesn't override
     * it, calls are silently dropped, unlike the abstract event overloads.
     */
    public void trackEvent(Context context, String eventKey, HashMap<String, String> params) {

    }

    /**
     * 支付统计
     */
    public abstract void pay(double cash, double coin, int source);

    /**
     * Unlike the three-argument overload, coin is an int here and a currency type string is passed
     * alongside cash.
     */
    public abstract void pay(double cash, String cashType, int coin, double virtualCurrencyAmount, int source);

    /**
     * 生命周期
     */
    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

}
