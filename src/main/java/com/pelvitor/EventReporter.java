/*
 * Adapts the SdkAdapter contract to the Umeng analytics SDKs. The parameterized event method
 * copies the caller's string map into an object map and converts some values to integers. It then
 * appends channel, app key, base params and optional identifiers from DeviceInfoUtil, passes the
 * result through StatsHelper.withDeviceParams, and reports it with MobclickAgent under either the
 * raw event id or a composed name. init sets up StatsHelper and returns true. The payment methods
 * forward to UMGameAgent, and the two shorter event overloads and all lifecycle callbacks do
 * nothing.
 */
package com.pelvitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.info.DeviceInfoUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import app.util.text.codec.decode.StringDecoder;
import app.util.text.codec.decode.SecondaryStringDecoder;
import app.resources6.StatsHelper;
import app.asset.io.LogUtils;
import analytics.core.SdkAdapter;

import java.util.HashMap;
import java.util.Iterator;

public class EventReporter extends SdkAdapter {

    private static final String TAG = null;

    @Override
    public void event(Context context, String s) {
    }

    @Override
    public void event(Context context, String s, String s1) {

    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> map) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 84), StringDecoder.resolveString(new byte[]{}, 243) + eventId);

        HashMap<String, Object> eventtag = new HashMap<String, Object>();
        String tag = "";

        // Six specific event ids each select a tag. Any other id leaves tag empty, which later
        // sends the event to MobclickAgent under its own id.
        if(eventId.equals(StringDecoder.resolveString(new byte[]{}, 229))) {
            tag = StringDecoder.resolveString(new byte[]{}, 225);
        }
        else if(eventId.equals(StringDecoder.resolveString(new byte[]{}, 63))) {
            tag = SecondaryStringDecoder.resolveString(new byte[]{}, 243);
        }
        else if(eventId.equals(StringDecoder.resolveString(new byte[]{}, 135))) {
            tag = StringDecoder.resolveString(new byte[]{}, 177);
        }
        else if(eventId.equals(SecondaryStringDecoder.resolveString(new byte[]{}, 215))) {
            tag = SecondaryStringDecoder.resolveString(new byte[]{}, 41);
        }
        else if(eventId.equals(StringDecoder.resolveString(new byte[]{}, 222))) {
            tag = SecondaryStringDecoder.resolveString(new byte[]{}, 126);
        }
        else if(eventId.equals(StringDecoder.resolveString(new byte[]{}, 136))) {
            tag = SecondaryStringDecoder.resolveString(new byte[]{}, 219);
        }

        // Every key except one skipped key is copied into eventtag. map must be non-null here, or
        // keySet throws NullPointerException.
        Iterator<String> iter = map.keySet().iterator();
        while(iter.hasNext()) {
            String key = iter.next();
            if (StringDecoder.resolveString(new byte[]{}, 119).equals(key)) {
                continue;
            }
            String value = map.get(key);
            // values of matching keys are sent as integers when they parse
            if (key.contains(SecondaryStringDecoder.resolveString(new byte[]{}, 146)) && !TextUtils.isEmpty(value)) {
                // Integer.valueOf throws for input such as "12a" or "3000000000", which is outside
                // int range. The catch stores the original string instead, so the key is never
                // dropped.
                try {
                    int k = Integer.valueOf(value);
                    eventtag.put(key, k);
                } catch (Exception e) {
                    eventtag.put(key, value);
                }
            } else {
                eventtag.put(key, value);
            }
        }
        // These puts run after the caller's keys are copied, so they overwrite any caller value
        // stored under the same key.
        eventtag.put(SecondaryStringDecoder.resolveString(new byte[]{}, 136), DeviceInfoUtil.getChannelId());
        eventtag.put(StringDecoder.resolveString(new byte[]{}, 168), DeviceInfoUtil.getAppKey());
        eventtag.put(SecondaryStringDecoder.resolveString(new byte[]{}, 238), DeviceInfoUtil.getBaseParam());
        // The optional identifiers are added only when non-empty, so null or "" never appears as a
        // value.
        if (!TextUtils.isEmpty(DeviceInfoUtil.getStoredOaid())) {
            eventtag.put(StringDecoder.resolveString(new byte[]{}, 29), DeviceInfoUtil.getStoredOaid());
        }
        if (!TextUtils.isEmpty(DeviceInfoUtil.getExtraParam())) {
            eventtag.put(SecondaryStringDecoder.resolveString(new byte[]{}, 35), DeviceInfoUtil.getExtraParam());
        }
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 87), StringDecoder.resolveString(new byte[]{}, 161) + eventId + SecondaryStringDecoder.resolveString(new byte[]{}, 102) + tag + StringDecoder.resolveString(new byte[]{}, 72) + eventtag.toString());
        HashMap<String, Object> map1 = null;
        // The event calls below send map1, not eventtag.
        map1 = StatsHelper.withDeviceParams(eventtag);

        // With a tag, up to two events are sent: an extra one for three specific ids, and always
        // one with a composed name. Both names concatenate values read from the caller's original
        // map, so a missing key puts the text "null" into the name.
        if (tag.length() > 0) {
            if (eventId.equals(StringDecoder.resolveString(new byte[]{}, 217))
                    || eventId.equals(SecondaryStringDecoder.resolveString(new byte[]{}, 182)) || eventId.equals(StringDecoder.resolveString(new byte[]{}, 141))) {
                MobclickAgent.onEventObject(context, SecondaryStringDecoder.resolveString(new byte[]{}, 56)
                        + map.get(StringDecoder.resolveString(new byte[]{}, 27)) + SecondaryStringDecoder.resolveString(new byte[]{}, 191) + tag, map1);
            }

            String category = map.get(SecondaryStringDecoder.resolveString(new byte[]{}, 253));
            // A tag containing this resolved substring replaces the caller's category with a fixed
            // value.
            if (tag.contains(StringDecoder.resolveString(new byte[]{}, 11)))
                category = StringDecoder.resolveString(new byte[]{}, 84);
            MobclickAgent.onEventObject(context,
                    StringDecoder.resolveString(new byte[]{}, 210) +
                            map.get(StringDecoder.resolveString(new byte[]{}, 11)) +
                            StringDecoder.resolveString(new byte[]{}, 167)
                            + category +
                            StringDecoder.resolveString(new byte[]{}, 223) + tag, map1);
        } else {
            MobclickAgent.onEventObject(context, eventId, map1);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public boolean init(Context context) {
        LogUtils.debugAlt(SecondaryStringDecoder.resolveString(new byte[]{}, 27), StringDecoder.resolveString(new byte[]{}, 199));
        // StatsHelper does the analytics setup. This method reports success unconditionally.
        StatsHelper.initAnalytics(context);
        return true;
    }

    //格式分为2段，无具体物品
    @Override
    public void pay(double total, double fee, int chanel) {
        // Arguments pass through unchanged, including the channel number.
        UMGameAgent.pay(total, fee, chanel);
    }

    @Override
    public void pay(double total, String item, int cnt, double price, int chanel) {
        UMGameAgent.pay(total, item, cnt, price, chanel);
    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
