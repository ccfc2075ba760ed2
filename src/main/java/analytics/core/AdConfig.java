/*
 * Holds one ad channel's settings read from a JSON object. Callers create an instance, call parse,
 * then read the values through the getters; the fields are also public and can be set directly.
 * parse passes 0 or an empty string as the default for each key and reports success only when a
 * non-empty config id came through. The OPT_ constants are not read anywhere in this class.
 */
package analytics.core;

import android.text.TextUtils;

import app.asset.io.JsonUtils;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

import org.json.JSONObject;

public class AdConfig {

    /**
     * The only field parse checks; if it ends up empty, parse returns false.
     */
    public String configId;
    public String name;

    public int level; //渠道优先级
    public int timeout; // 渠道超时时间
    public int minValue; // 金币策略
    public int adType;  // 广告位类型
    public int retryCount;
    public int showCount;
    public int startTime;
    public String url;   // 渠道卡片展示素材url
    public String title; //标题
    public int maxCount; // 最大渠道展示数
    public int weight;   // 渠道权重
    public int interval; //间隔时间

    /**
     * Several constants share a value: OPT_Q, OPT_L, OPT_I and OPT_C are all 1. They cannot be
     * told apart by value alone.
     */
    public final static int OPT_Q = 1;
    public final static int OPT_P = 3;
    public final static int OPT_O = 5;
    public final static int OPT_N = 3;
    public final static int OPT_M = 5;
    public final static int OPT_L = 1;
    public final static int OPT_K = 2;
    public final static int OPT_J = 4;
    public final static int OPT_I = 1;
    public final static int OPT_H = 2;
    public final static int OPT_G = 3;
    public final static int OPT_F = 6;
    public final static int OPT_E = 4;
    public final static int OPT_D = 6;
    public final static int OPT_C = 1;
    public final static int OPT_B = 2;
    public final static int OPT_A = 4;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getWeight() {
        return weight;
    }

    public int getAdType() {
        return adType;
    }

    public String getUrl() {
        return url;
    }

    public String getConfigId() {
        return configId;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getInterval() {
        return interval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Assigns every field on each call, so a reused instance keeps nothing from an earlier parse.
     * Each key name is resolved at call time.
     */
    public boolean parse(JSONObject jsonObject) {

        configId = JsonUtils.getStringOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 13), "");
        level = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 223), 0);
        timeout = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 197), 0);
        minValue = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 178), 0);
        adType = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 187), 0);
        retryCount = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 54), 0);
        showCount = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 122), 0);
        startTime = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 43), 0);
        url = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 234), "");
        maxCount = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 96), 0);
        weight = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.resolveString(new byte[]{}, 47), 0);
        interval = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 99), 0);
        title = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 173), "");
        name = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 86), "");
        // The other fields are assigned even when this returns false. For example, JSON carrying
        // only a name gives false, but name is still set.
        return !TextUtils.isEmpty(configId);
    }

    public int getMinValue() {
        return minValue;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getTitle() {
        return title;
    }


}
