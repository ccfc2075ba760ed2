/*
 * Builds a signed request for update data, sends it, and maps the JSON reply into UpdateInfo.
 * redeem runs fetchInfo on TaskExecutor and hands the result to a callback; fetchInfo delegates to
 * requestInfo. requestInfo gathers device and channel values, lets signParams add an MD5
 * signature, and sends the parameters as Base64 JSON in a GET URL. It reads three optional fields
 * from a 200 reply. Any other status, or an empty body, returns the defaults of a fresh
 * UpdateInfo.
 */
package app.core.upgrade;

import com.device.info.DeviceInfoUtil;

import app.asset.io.Base64Util;
import app.asset.io.LogUtils;
import app.asset.io.Md5Util;
import app.common.text.strings.codec.StringDecoder;
import app.common.text.strings.codec.StringDecoder2;
import app.log.format.HttpClient;
import app.log.format.HttpResult;
import app.task.TaskExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级信息检查
 */
public class UpdateChecker {

    /**
     * 是否可以升级
     */
    public static boolean isKeySupported() {
        return true;
    }

    /**
     * 请求升级信息
     *
     * @return UpdateInfo
     * @throws JSONException JSONException
     */
    public static UpdateInfo fetchInfo(String channelId) throws JSONException {
        return requestInfo(channelId);
    }

    /**
     * 异步检查信息
     *
     * @param callback  callback
     */
    public static void redeem(final String channelId, final UpdateCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // Pre-filled so the callback still gets an object when a JSONException is thrown.
                // Other exceptions are not caught here, and the callback is then not invoked.
                UpdateInfo retObject = new UpdateInfo();
                try {
                    retObject = fetchInfo(channelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callback runs on the thread executing this Runnable, not on the thread that
                // called redeem.
                callback.onComplete(retObject);

            }
        });
    }

    // 执行请求
    public static UpdateInfo requestInfo(String channelId) throws JSONException {
        UpdateInfo result = new UpdateInfo();
        HashMap<String, String> params = new HashMap<String, String>();

        String keyChannelId = StringDecoder2.resolveString(new byte[]{}, 92);
        String valueChannelId = DeviceInfoUtil.getChannelId();
        params.put(keyChannelId, valueChannelId);

        String keyAppKey = StringDecoder.resolveString(new byte[]{}, 73);
        String valueAppKey = DeviceInfoUtil.getAppKey();
        params.put(keyAppKey, valueAppKey);

        String keyChannel = StringDecoder2.resolveString(new byte[]{}, 232);
        String valueChannel = DeviceInfoUtil.getOrBuildChannel();
        params.put(keyChannel, valueChannel);

        String keyTimestamp = StringDecoder2.resolveString(new byte[]{}, 163);
        // The timestamp changes on each call, so the signature and URL differ from one request to
        // the next.
        String valueTimestamp = String.valueOf(System.currentTimeMillis());
        params.put(keyTimestamp, valueTimestamp);
        String keyChannelId2 = StringDecoder.resolveString(new byte[]{}, 159);

        params.put(keyChannelId2, channelId);
        String keyUmengKey = StringDecoder.resolveString(new byte[]{}, 144);
        String valueUmengKey = DeviceInfoUtil.getDeviceUniqueId();
        params.put(keyUmengKey, valueUmengKey);

        // 签名对象
        signParams(params);
        String keyMd5C = StringDecoder2.resolveString(new byte[]{}, 49);
        // Reads the value signParams just stored under the same key, so it is present. The
        // upper-case copy is added after signing and is not part of the signature.
        String md5C = params.get(keyMd5C).toUpperCase();
        String keyMd5C_upper = StringDecoder.resolveString(new byte[]{}, 173);
        params.put(keyMd5C_upper, md5C);
        // 请求Json字符内容
        String json = toJson(params);

        String keyJson = StringDecoder.resolveString(new byte[]{}, 43);
        String valueJson = keyJson + json;
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 60), valueJson);

        // The JSON is Base64-encoded and appended to a fixed base address, so the whole payload
        // travels in the GET URL.
        String jsonVal = Base64Util.encode(json);
        String keyJsonVal = StringDecoder2.resolveString(new byte[]{}, 52);
        String valueJsonVal = keyJsonVal + jsonVal;
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 134), valueJsonVal);
        String url = StringDecoder.resolveString(new byte[]{}, 117) + jsonVal;
        String valueUrl = StringDecoder.resolveString(new byte[]{}, 103) + url;
        LogUtils.debugPlain(StringDecoder2.resolveString(new byte[]{}, 100), valueUrl);
        HttpResult httpResult = new HttpClient().get2(url);
        String keyHttpResult = StringDecoder2.resolveString(new byte[]{}, 95);
        String valueHttpResult = keyHttpResult + httpResult.toString();
        LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 124), valueHttpResult);
        // json处理
        if (httpResult.getCode() == 200) {
            String retObj = httpResult.getContent();

            String keyRetObj = StringDecoder.resolveString(new byte[]{}, 248);
            String valueRetObj = keyRetObj + retObj;
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 128), valueRetObj);
            // 解析ObjJson
            if (retObj.length() > 0) {
                JSONObject objJson = new JSONObject(retObj);
                // 标题
                String keyTitle = StringDecoder2.resolveString(new byte[]{}, 50);
                // Each field is optional; a missing key keeps the default, e.g. version stays
                // null.
                if (objJson.has(keyTitle)) {
                    String keyTitle2 = StringDecoder2.resolveString(new byte[]{}, 50);
                    result.message = objJson.getString(keyTitle2);
                }
                // 内容
                String strContent = StringDecoder.resolveString(new byte[]{}, 44);
                if (objJson.has(strContent)) {
                    String strContent2 = StringDecoder.resolveString(new byte[]{}, 44);
                    result.version = objJson.getString(strContent2);
                }
                String downloadInfoUrl = StringDecoder2.resolveString(new byte[]{}, 136);
                if (objJson.has(downloadInfoUrl)) {
                    String downloadInfoUrl2 = StringDecoder2.resolveString(new byte[]{}, 136);
                    result.url = objJson.getString(downloadInfoUrl2);
                }
            }
        }
        return result;
    }

    // code to json
    public static String toJson(Map<String, ?> data) {

        JSONObject jsonObject = new JSONObject(data);
        return jsonObject.toString();
    }

    /**
     * Signs params in place. A TreeMap sorts the entries by key, so HashMap order does not matter.
     * Entries with null or empty values, and one excluded key, are skipped; each kept entry is
     * written as key, separator, value, separator. For {b:"2", a:"1", c:""} the text is a, sep, 1,
     * sep, b, sep, 2, sep, then the suffix and the library version. Its MD5 is stored back into
     * params.
     */
    public static void signParams(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        Map<String, String> sortMap = new TreeMap<String, String>(params);
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            if (null != entry.getValue() && entry.getValue().length() > 0) {
                String key = StringDecoder.resolveString(new byte[]{}, 216);
                if (key.equals(entry.getKey())) {
                } else {
                    sb.append(entry.getKey());
                    String elapsedTime = StringDecoder.resolveString(new byte[]{}, 69);
                    sb.append(elapsedTime);
                    sb.append(entry.getValue());
                    String elapsedTime2 = StringDecoder2.resolveString(new byte[]{}, 38);
                    sb.append(elapsedTime2);
                }
            }
        }
        sb.append(StringDecoder.resolveString(new byte[]{}, 17));
        sb.append(DeviceInfoUtil.getLibraryVersion());// 秘钥
        String signed = Md5Util.md5(sb.toString());
        String keySigned = StringDecoder2.resolveString(new byte[]{}, 49);
        params.put(keySigned, signed);
    }

    /**
     * Plain holder filled by requestInfo; version has no default and stays null unless the reply
     * carries it.
     */
    public static class UpdateInfo {
        // a failed request keeps it empty: the game screen toasts it, and a toast needs a text
        public String message = "";
        public String version;
        public String url = StringDecoder.resolveString(new byte[]{}, 147);
    }

    public interface UpdateCallback {
        void onComplete(UpdateInfo info);
    }

}
