/*
 * Requests native ads for one placement from an ad API, turns the JSON reply into NativeAd
 * objects, and saves good network replies in preferences so a later failed request can fall back
 * to them. Each public load method builds a signed, encoded request body from device fields and
 * sends it through ApiRequester. The reply then goes to one of three parsers through the static
 * handle helpers. The parsers share one per-ad mapping (text fields, images, logo, tracking URL,
 * click type and target) but differ in where results go: parseLikeAds fills parsedAds, while
 * parseAds and parseAdsWithFallback fill cachedAds, and the last of these may also save the reply.
 * onNativeDataClick looks ads up only in cachedAds, so it sees only ads from the latest parseAds
 * or parseAdsWithFallback run.
 */
package app.ad.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.device.info.DeviceInfoUtil;

import app.asset.io.Base64Util;
import app.asset.io.MainThreadUtils;
import app.asset.io.PreferenceUtils;
import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.BitmapLoadTask;
import app.bitmap.loader.HashUtils;

import app.support.text.codec.IntentKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdLoader {
    /**
     * Click-type codes stored on each NativeAd via setType. The parsers pick one from the
     * interaction type string, and any string that matches none of them ends up in the branch that
     * sets 1.
     */
    public static final int Ad_Click_Type_Download_APK = 1;
    public static final int Ad_Click_Type_Web = 2;
    public static final int Ad_Click_Type_Program = 3;
    public static final int Ad_Click_Type_Market = 4;
    public static final int Ad_Click_Type_Open_App = 5;
    public static final int Ad_Click_Type_Deep_Link = 6;
    public static final int Ad_Click_Type_Draw = 7;
    public static final int Ad_Click_Type_market_plus = 8;

    public static final String CACHE_KEY = null;
    public static final String PATH_KEY = null;
    public static final String FAIL_TIME_KEY = null;
    public static final String PATH_API = null;
    public static final String API_PREFIX = null;

    /**
     * Context handed to every NativeAd, BitmapLoadTask and ApiRequester call made by this loader.
     */
    private Context context;
    /**
     * Ads from the latest parseLikeAds run. The field gets a new list on each run that passes the
     * status and empty-list checks, so results from earlier runs are never merged in.
     */
    private List<NativeAd> parsedAds;

    /**
     * 禁止直接使用new的方式创建
     */
    private NativeAdLoader() {

    }

    /**
     * Placement sent in every request body. It also forms the preferences key under which the
     * saved reply is written and read.
     */
    private String placementId;
    /**
     * Ads from the latest parseAds or parseAdsWithFallback run. This is the list that
     * onNativeDataClick searches and that getCachedAds returns.
     */
    private List<NativeAd> cachedAds;

    /**
     * Both lists start empty, so onNativeDataClick and getCachedAds can run before any reply has
     * arrived.
     */
    public NativeAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.cachedAds = new ArrayList<>();
        this.parsedAds = new ArrayList<>();
    }

    // 创建纯文字占位图（替代图标）
    private Bitmap createPlaceholderBitmap() {

        // 创建画笔并配置样式
        Paint paint = new Paint();
        // White stroke paint at text size 25. The bitmap below is sized to hold exactly one line
        // of text in this paint.
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        // 计算 Bitmap 实际尺寸
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Height of one text line. Ascent is negative, so with ascent -23 and descent 6 the bitmap
        // is 29 pixels tall.
        int textHeight = fontMetrics.descent - fontMetrics.ascent;
        String imageName = "";
        imageName = IntentKeys.StringDecoder.resolveString(new byte[]{}, 141);
        // Width is the measured advance of imageName, truncated to an int. Bitmap.createBitmap
        // throws on a width of zero, and inside the parsers that exception reaches their catch
        // blocks and becomes loadFailed.
        int textWidth = (int) paint.measureText(imageName);

        // 创建透明背景的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);

        // 绘制文字到 Bitmap
        Canvas canvas = new Canvas(bitmap);
        // 基准线坐标修正（避免文字被裁剩）
        float x = 0;
        // Baseline is placed at leading minus ascent, so glyph tops stay inside the bitmap. With
        // leading 0 and ascent -23 the text is drawn at y 23.
        float y = fontMetrics.leading - fontMetrics.ascent;
        String textContain = "";
        textContain = IntentKeys.StringDecoder.resolveString(new byte[]{}, 190);
        canvas.drawText(textContain, x, y, paint);

        canvas.save();
        // The returned bitmap serves as each ad's logo until a remote logo replaces it.
        return bitmap;
    }

    /**
     * 构造post请求参数密文，失败时返回null
     */
    private String buildRequestBody(Context mContext, int count, String placeId) {
        // Any exception while collecting fields, signing or encoding makes the method return null.
        // Every load method treats an empty body as a reason to send no request.
        try {
            Map<String, String> map = new HashMap<>();
            String deviceId = DeviceInfoUtil.getImei();
            // A null IMEI becomes an empty string, so that map key never holds null. Other
            // DeviceInfoUtil values go in as returned, and createSign leaves out any that are null
            // or empty.
            String imeiValue = "";

            if (deviceId != null) {
                imeiValue = deviceId;
            }
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 177), DeviceInfoUtil.getChannelId());
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 155), DeviceInfoUtil.getAndroidId());
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 6), DeviceInfoUtil.getOrBuildChannel());
            map.put(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 208), imeiValue);
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 122), DeviceInfoUtil.getSystemInfo());
            map.put(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 111), DeviceInfoUtil.getStoredImei());
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 150), "");
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 39), DeviceInfoUtil.getAppKey());
            // The count and the current time in milliseconds are added next. The sign argument is
            // evaluated before its own put, so the signature covers every other entry but never
            // itself.
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 187), placeId);
            // 请求数量
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 162), String.valueOf(count));
            //timestamp
            map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 5), String.valueOf(System.currentTimeMillis()));
            //sign
            map.put(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 3), createSign(map, DeviceInfoUtil.getLibraryVersion()));

            // Logs the plain map, sign included, before encoding.
            Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 231), IntentKeys.StringDecoder.resolveString(new byte[]{}, 230) + map.toString());

            // Serializes the map as a JSON object and encodes its bytes with Base642. HashMap key
            // order in the JSON does not affect the sign, because createSign sorts keys itself.
            return Base642.encode(new JSONObject(map).toString().getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Static accessors that let code holding a loader reach its placement id and its private
     * parsers. The anonymous ApiRequester callbacks further down call through them.
     */
    public static String getPlacementId(NativeAdLoader loader) {
        return loader.placementId;
    }

    /**
     * Called from loadLikeAd's success callback.
     */
    public static void handleLikeResponse(NativeAdLoader loader, String json, ListLoadListener listLoadListener) {
        loader.parseLikeAds(json, listLoadListener);
    }

    /**
     * Called from loadADResonseData's success callback.
     */
    public static void handleAdResponse(NativeAdLoader loader, String json, AdLoadListener adLoadListener) {
        loader.parseAds(json, adLoadListener);
    }

    /**
     * loadAd's success callback calls this with isSuccess true. loadCachedAd skips this helper and
     * calls the private parser directly with false.
     */
    public static void handleAdResponseWithFallback(NativeAdLoader loader, String placeId, String json, AdListLoadListener adLoadListener, boolean isSuccess) {
        loader.parseAdsWithFallback(placeId, json, adLoadListener, isSuccess);
    }

    /**
     * 解析点赞列表广告
     */
    private void parseLikeAds(String json, ListLoadListener listLoadListener) {
        // Logs the whole reply before parsing.
        Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 246), IntentKeys.StringDecoder.resolveString(new byte[]{}, 3) + json);
        try {

            JSONObject object = new JSONObject(json);
            // The reply is accepted only when the numeric code is exactly 200 and a status field
            // equals a fixed string. Otherwise the listener gets a failure message built from
            // another field, and no ads are built.
            int ret = object.getInt(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 140));
            if (ret != 200 || !object.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 86)).equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 171))) {
                listLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 68) + object.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 115)));
                return;
            }
            JSONObject data = object.getJSONObject(IntentKeys.StringDecoder.resolveString(new byte[]{}, 51));
            // A missing data object or list throws and lands in the catch below, where it is
            // reported like any other parse error.
            JSONArray advlist = data.getJSONArray(IntentKeys.StringDecoder.resolveString(new byte[]{}, 161));

            // An empty list counts as a failure, so loadSuccess is never called with zero ads.
            if (advlist.length() == 0) {
                listLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 51));
                return;
            }

            // Because the list is replaced here, a rejected reply leaves the previous parsedAds in
            // place. A reply that throws partway leaves a partly filled new list behind.
            parsedAds = new ArrayList<>();
            for (int i = 0; i < advlist.length(); i++) {
                // getString and getJSONObject throw when a key is missing, so one incomplete ad
                // fails the whole batch rather than being skipped.
                JSONObject obj = advlist.getJSONObject(i);

                NativeAd nativeAd = new NativeAd(context);
                nativeAd.setSlotId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 82)));
                nativeAd.setPosId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 72)));
                nativeAd.setAppId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 117)));
                nativeAd.setTittle(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 98)));
                nativeAd.setDesc(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 170)));

                String imgUrl = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 23));
                // The icon URL comes from a second field, and only when the first image field
                // starts with the compared prefix. Otherwise the icon is null.
                nativeAd.setIconUrl(imgUrl.startsWith(IntentKeys.StringDecoder.resolveString(new byte[]{}, 24)) ? obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 165)) : null);

                List<String> imgList = new ArrayList<>();
                // Only one image is read per ad, so imgList always holds exactly one entry.
                imgList.add(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 4)));
                nativeAd.setImgList(imgList);
                nativeAd.setVideoUrl(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 108)));
                // The placeholder logo is set first, so the ad has a logo even if the remote load
                // fails or has not finished.
                nativeAd.setLogo(createPlaceholderBitmap());
                String logoUrl = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 171));
                Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 135), IntentKeys.StringDecoder.resolveString(new byte[]{}, 33) + logoUrl);
                // A remote logo is fetched only for URLs starting with the compared prefix. The
                // load is asynchronous, so setLogo can run after loadSuccess has already handed
                // the ad to the listener.
                if (logoUrl != null && logoUrl.startsWith(IntentKeys.StringDecoder.resolveString(new byte[]{}, 140))) {
                    new BitmapLoadTask(context).load(logoUrl, new BitmapLoadTask.BitmapListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            nativeAd.setLogo(bitmap);
                        }

                        @Override
                        public void onFail() {
                            // On failure only a log line is written, and the placeholder logo
                            // stays.
                            Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 233), IntentKeys.StringDecoder2.decodeString(new byte[]{}, 8));

                        }
                    });
                }

                nativeAd.setPkgName(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 79)));

                JSONObject interaction = obj.getJSONObject(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 195));
                String interactionType = interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 153));

                // isNull is true both for a missing key and for an explicit JSON null. In either
                // case the tracking URL stays unset.
                if (!interaction.isNull(IntentKeys.StringDecoder.resolveString(new byte[]{}, 39))) {
                    String trackUrl = interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 39));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    Log.e(IntentKeys.StringDecoder.resolveString(new byte[]{}, 158), IntentKeys.StringDecoder.resolveString(new byte[]{}, 101) + trackUrl);
                    nativeAd.setTrackUrl(trackUrl);
                }

                // 按 interaction 类型确定点击方式，未匹配时按下载处理
                int clickType = -1;
                // Maps the interaction type string to a click type by exact, case-sensitive
                // equals. The first match wins, and no match leaves -1.
                if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 248))) {
                    clickType = Ad_Click_Type_Market;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 117))) {
                    clickType = Ad_Click_Type_Open_App;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 34))) {
                    clickType = Ad_Click_Type_Web;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 159))) {
                    clickType = Ad_Click_Type_Draw;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 253))) {
                    clickType = Ad_Click_Type_Deep_Link;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 168))) {
                    clickType = Ad_Click_Type_Program;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 112))) {
                    clickType = Ad_Click_Type_market_plus;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 243))) {
                    clickType = Ad_Click_Type_Download_APK;
                }

                // Each case sets the type, a button text and an open URL read from its own field.
                // There is no case for 1, so the default branch covers both 1 and -1 and sets an
                // APK URL instead of an open URL. For example, an unknown type string gives -1,
                // and the ad becomes type 1 with only apkUrl filled.
                switch (clickType) {
                    case Ad_Click_Type_Web:
                        nativeAd.setType(Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 235));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 253)));
                        break;
                    case Ad_Click_Type_Program:
                        nativeAd.setType(Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 231));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 123)));
                        break;
                    case Ad_Click_Type_Market:
                        nativeAd.setType(Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 79));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 27)));
                        break;
                    case Ad_Click_Type_Open_App:
                        nativeAd.setType(Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 156));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 51)));
                        break;
                    case Ad_Click_Type_Deep_Link:
                        nativeAd.setType(Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 94));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 157)));
                        break;

                    case Ad_Click_Type_Draw:
                        nativeAd.setType(Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 14));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 230)));
                        break;
                    case Ad_Click_Type_market_plus:
                        nativeAd.setType(Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 120));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 219)));
                        break;
                    default:
                        nativeAd.setType(Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 255));
                        nativeAd.setApkUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 93)));
                        break;
                }
                // The fallback URL field is read for every click type, so an ad without it fails
                // the whole batch through the catch.
                nativeAd.setFallbackUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 82)));

                nativeAd.setRenderType(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 193)));
                parsedAds.add(nativeAd);
            }

            // Success is reported on the calling thread. parseAds instead posts its success to the
            // main handler.
            listLoadListener.loadSuccess(parsedAds);

        } catch (Exception e) {
            // Any exception from JSON access, bitmap creation or a setter ends the whole parse
            // with one loadFailed carrying the exception message.
            Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 121), IntentKeys.StringDecoder2.decodeString(new byte[]{}, 72) + e.getMessage());
            listLoadListener.loadFailed(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 196) + e.getMessage());
        }
    }

    /**
     * 解析全部列表默认的广告
     */
    private void parseAds(String json, AdLoadListener adLoadListener) {
        // Logs the whole reply before parsing.
        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 60), IntentKeys.StringDecoder2.decodeString(new byte[]{}, 4) + json);
        try {

            JSONObject object = new JSONObject(json);
            // Same status gate as parseLikeAds: code 200 plus a matching status string, otherwise
            // loadFailed with a message built from the reply.
            int ret = object.getInt(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 158));
            if (ret != 200 || !object.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 79)).equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 244))) {
                adLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 71) + object.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 197)));
                return;
            }
            JSONObject data = object.getJSONObject(IntentKeys.StringDecoder.resolveString(new byte[]{}, 8));
            JSONArray advlist = data.getJSONArray(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 192));

            // An empty list fails without touching cachedAds.
            if (advlist.length() == 0) {
                adLoadListener.loadFailed(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 165));
                return;
            }

            // cachedAds is replaced before the loop. If a later entry throws, onNativeDataClick
            // already sees the partly filled list.
            cachedAds = new ArrayList<>();
            for (int i = 0; i < advlist.length(); i++) {
                JSONObject obj = advlist.getJSONObject(i);

                NativeAd nativeAd = new NativeAd(context);
                nativeAd.setSlotId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 200)));
                nativeAd.setPosId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 234)));
                nativeAd.setAppId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 176)));
                nativeAd.setTittle(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 90)));
                nativeAd.setDesc(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 139)));

                String imgUrl = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 62));
                nativeAd.setIconUrl(imgUrl.startsWith(IntentKeys.StringDecoder.resolveString(new byte[]{}, 79)) ? obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 197)) : null);

                List<String> imgList = new ArrayList<>();
                imgList.add(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 115)));
                nativeAd.setImgList(imgList);
                nativeAd.setVideoUrl(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 46)));
                // In this parser the logo URL is read and logged but no remote load starts, so
                // every ad keeps the placeholder logo.
                nativeAd.setLogo(createPlaceholderBitmap());
                String logoUrl = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 202));
                Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 105), IntentKeys.StringDecoder.resolveString(new byte[]{}, 110) + logoUrl);

                nativeAd.setPkgName(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 232)));

                JSONObject interaction = obj.getJSONObject(IntentKeys.StringDecoder.resolveString(new byte[]{}, 97));
                String interactionType = interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 171));

                if (!interaction.isNull(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 227))) {
                    String trackUrl = interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 227));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    nativeAd.setTrackUrl(trackUrl);
                }

                // 按 interaction 类型确定点击方式，未匹配时按下载处理
                int clickType = -1;
                // Same first-match lookup from interaction string to click type as in
                // parseLikeAds, using its own compare strings.
                if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 253))) {
                    clickType = Ad_Click_Type_Market;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 30))) {
                    clickType = Ad_Click_Type_Open_App;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 32))) {
                    clickType = Ad_Click_Type_Web;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 27))) {
                    clickType = Ad_Click_Type_Draw;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 137))) {
                    clickType = Ad_Click_Type_Deep_Link;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 96))) {
                    clickType = Ad_Click_Type_Program;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 139))) {
                    clickType = Ad_Click_Type_market_plus;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 25))) {
                    clickType = Ad_Click_Type_Download_APK;
                }

                // Same per-type setters as in parseLikeAds. Here Web and Program use the same
                // button text string, and default again covers both 1 and -1.
                switch (clickType) {
                    case Ad_Click_Type_Web:
                        nativeAd.setType(Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 188));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 55)));
                        break;
                    case Ad_Click_Type_Program:
                        nativeAd.setType(Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 188));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 22)));
                        break;
                    case Ad_Click_Type_Market:
                        nativeAd.setType(Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 27));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 240)));
                        break;
                    case Ad_Click_Type_Open_App:
                        nativeAd.setType(Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 158));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 37)));
                        break;
                    case Ad_Click_Type_Deep_Link:
                        nativeAd.setType(Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 38));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 8)));
                        break;

                    case Ad_Click_Type_Draw:
                        nativeAd.setType(Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 145));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 52)));
                        break;
                    case Ad_Click_Type_market_plus:
                        nativeAd.setType(Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 113));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 81)));
                        break;
                    default:
                        nativeAd.setType(Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 54));
                        nativeAd.setApkUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 76)));
                        break;
                }
                // The fallback URL is read for every ad, so a missing field fails the batch.
                nativeAd.setFallbackUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 255)));

                nativeAd.setRenderType(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 165)));
                cachedAds.add(nativeAd);
            }
            // Success is posted to the main thread and carries the raw reply string rather than
            // the parsed list. Callers reach the parsed ads through getCachedAds or
            // onNativeDataClick.
            BitmapCache.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    adLoadListener.loadSuccess(json);
                }
            });

        } catch (Exception e) {
            // Failures are reported on the current thread, not posted like the success case.
            Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 97), IntentKeys.StringDecoder.resolveString(new byte[]{}, 62) + e.getMessage());
            adLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 179) + e.getMessage());
        }
    }

    /**
     * 解析广告列表；网络数据(isSuccess 为 true)在解析完成后保存到本地，
     * 本地缓存数据(isSuccess 为 false)解析完成后回调全部广告
     */
    private void parseAdsWithFallback(String placeId, String json, AdListLoadListener adLoadListener, boolean isSuccess) {
        // placeId is only logged here. When the reply is saved, the loader's own placementId field
        // is used as the key instead.
        Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 81), IntentKeys.StringDecoder.resolveString(new byte[]{}, 80) + placeId);
        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 243), IntentKeys.StringDecoder2.decodeString(new byte[]{}, 190) + json);

        try {
            JSONObject object = new JSONObject(json);
            int ret = object.getInt(IntentKeys.StringDecoder.resolveString(new byte[]{}, 228));
            // Same status gate as the other parsers: code 200 and a matching status string.
            if (ret != 200 || !object.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 151)).equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 187))) {
                adLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 49) + object.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 221)));
                return;
            }
            JSONObject data = object.getJSONObject(IntentKeys.StringDecoder.resolveString(new byte[]{}, 226));
            JSONArray advlist = data.getJSONArray(IntentKeys.StringDecoder.resolveString(new byte[]{}, 203));

            // An empty list fails. This holds for cached replies too, so a saved reply with no ads
            // also ends in loadFailed.
            if (advlist.length() == 0) {
                adLoadListener.loadFailed(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 25));
                return;
            }
            Log.e(IntentKeys.StringDecoder.resolveString(new byte[]{}, 10), IntentKeys.StringDecoder.resolveString(new byte[]{}, 245) + placementId);
            // Set when any ad lacks a logo URL with the compared prefix. It decides whether this
            // method posts loadSuccess itself.
            boolean withoutLogo = false;
            // cachedAds is replaced before the loop, so a throw partway leaves a partial list.
            cachedAds = new ArrayList<>();
            for (int i = 0; i < advlist.length(); i++) {
                JSONObject obj = advlist.getJSONObject(i);

                NativeAd nativeAd = new NativeAd(context);
                nativeAd.setSlotId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 232)));
                nativeAd.setPosId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 181)));
                nativeAd.setAppId(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 32)));
                nativeAd.setTittle(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 81)));
                nativeAd.setDesc(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 20)));
                String imgUrl = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 62));
                nativeAd.setIconUrl(imgUrl.startsWith(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 94)) ? obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 142)) : null);
                List<String> imgList = new ArrayList<>();
                imgList.add(obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 203)));
                nativeAd.setImgList(imgList);
                nativeAd.setVideoUrl(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 134)));
                nativeAd.setLogo(createPlaceholderBitmap());
                String logoUrl = obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 240));
                Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 64), IntentKeys.StringDecoder.resolveString(new byte[]{}, 202) + logoUrl);
                // An ad with a matching logo URL gets a BitmapLoadCallback holding this loader,
                // the ad and the listener, which receives the logo load result.
                if (logoUrl != null && logoUrl.startsWith(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 232))) {

                    new BitmapLoadTask(context).load(logoUrl, new BitmapLoadCallback(this, nativeAd, adLoadListener));
                } else {
                    // A single ad without such a logo URL is enough to make this method post the
                    // full list once after the loop.
                    withoutLogo = true;
                }
                nativeAd.setPkgName(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 17)));
                JSONObject interaction = obj.getJSONObject(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 209));
                String interactionType = interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 116));
                if (!interaction.isNull(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 159))) {
                    String trackUrl = interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 159));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    Log.e(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 8),
                            IntentKeys.StringDecoder.resolveString(new byte[]{}, 231) + trackUrl);
                    nativeAd.setTrackUrl(trackUrl);
                }
                // 按 interaction 类型确定点击方式，未匹配时按下载处理
                int clickType = -1;
                if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 199))) {
                    clickType = Ad_Click_Type_Market;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 81))) {
                    clickType = Ad_Click_Type_Open_App;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 112))) {
                    clickType = Ad_Click_Type_Web;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 47))) {
                    clickType = Ad_Click_Type_Draw;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 47))) {
                    clickType = Ad_Click_Type_Deep_Link;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 168))) {
                    clickType = Ad_Click_Type_Program;
                } else if (interactionType.equals(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 162))) {
                    clickType = Ad_Click_Type_market_plus;
                } else if (interactionType.equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 1))) {
                    clickType = Ad_Click_Type_Download_APK;
                }
                switch (clickType) {
                    case Ad_Click_Type_Web:
                        nativeAd.setType(Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 198));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 119)));
                        break;
                    case Ad_Click_Type_Program:
                        nativeAd.setType(Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 116));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 232)));
                        break;
                    case Ad_Click_Type_Market:
                        nativeAd.setType(Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 222));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 233)));
                        break;
                    case Ad_Click_Type_Open_App:
                        nativeAd.setType(Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 240));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 180)));
                        break;
                    case Ad_Click_Type_Deep_Link:
                        nativeAd.setType(Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 152));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 25)));
                        break;
                    case Ad_Click_Type_Draw:
                        nativeAd.setType(Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 224));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 29)));
                        break;
                    case Ad_Click_Type_market_plus:
                        nativeAd.setType(Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder.resolveString(new byte[]{}, 141));
                        nativeAd.setOpenUrl(interaction.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 77)));
                        break;
                    default:
                        nativeAd.setType(Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 64));
                        nativeAd.setApkUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 91)));
                        break;
                }
                nativeAd.setFallbackUrl(interaction.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 208)));
                nativeAd.setRenderType(obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 157)));
                // The video step reads two fields. When the second one, lower-cased, contains the
                // compared substring, loadVideoAd is called before the ad is added.
                String videoUrl = obj.getString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 29));
                if (videoUrl != null) {
                    String video = obj.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 217));
                    if (video.toLowerCase().contains(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 32))) {
                        nativeAd.loadVideoAd();
                    }
                }
                cachedAds.add(nativeAd);
            }
            // 无 logo 的广告在全部解析后回调一次
            if (withoutLogo) {
                // If every ad started a logo load, this method posts no loadSuccess of its own,
                // and only the BitmapLoadCallback instances were given the listener. For example,
                // three ads where one logo URL fails the prefix check produce one posted
                // loadSuccess carrying all three ads.
                BitmapCache.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // getCachedAds returns the field itself, so the listener receives the same
                        // list object that onNativeDataClick searches.
                        adLoadListener.loadSuccess(getCachedAds(NativeAdLoader.this));
                    }
                });
            }
            // Cached replies (isSuccess false) stop here, so a reply read from preferences is
            // never written back.
            if (!isSuccess) {
                return;
            }
            // The raw reply text is saved rather than the parsed ads, keyed by this loader's
            // placementId, and the save runs later on the main handler.
            Log.e(IntentKeys.StringDecoder.resolveString(new byte[]{}, 172), IntentKeys.StringDecoder.resolveString(new byte[]{}, 174) + placementId);
            // 网络数据保存到本地，供请求失败时读取
            BitmapCache.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    reportTrackUrl(json, placementId);
                }
            });
        } catch (Exception e) {
            // Any parse exception, including one from bitmap creation, becomes one loadFailed for
            // the whole reply and nothing is saved.
            String error = IntentKeys.StringDecoder.resolveString(new byte[]{}, 220) + e.getMessage();
            Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 69), error);
            adLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 238) + e.getMessage());
        }
    }

    /**
     * Returns the live cachedAds field, not a copy. Each parse replaces the field with a new list
     * rather than clearing the old one.
     */
    public static List getCachedAds(NativeAdLoader loader) {
        return loader.cachedAds;
    }

    /**
     * Builds the request signature. Copying into a TreeMap sorts entries by natural String order
     * of keys, so the result does not depend on the caller's map order.
     */
    public static String createSign(Map params, String dskey) {
        Map<String, String> result = new TreeMap<>(params);
        Iterator<Map.Entry<String, String>> it = result.entrySet().iterator();
        StringBuffer buffer = new StringBuffer();

        while (it.hasNext()) {

            Map.Entry<String, String> pair = it.next();
            // Entries with a null or empty value are left out, and one key equal to a fixed
            // compared string is always skipped as well.
            if (pair.getValue() != null && pair.getValue().length() > 0) {
                String key = "";
                if (!IntentKeys.StringDecoder.resolveString(new byte[]{}, 49).equals((key = pair.getKey()))) {
                    // Each kept entry is written as key, separator, value, separator. For example,
                    // entries b=2, a=1 and c with an empty value are written as a then b, and c is
                    // dropped.
                    buffer.append(pair.getKey());
                    buffer.append(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 226));
                    buffer.append(pair.getValue());
                    buffer.append(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 87));
                }
            }
        }
        // A fixed suffix closes the parameter part before the key is added.
        buffer.append(IntentKeys.StringDecoder.resolveString(new byte[]{}, 22));
        // 日志中不输出签名密钥
        String signContent = buffer.toString();
        // signContent was captured before dskey is appended, so the logged text holds everything
        // except the key.
        buffer.append(dskey);

        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 105), IntentKeys.StringDecoder.resolveString(new byte[]{}, 12) + signContent);
        // The hash of parameters plus key comes back as hex text from HashUtils and is upper-cased
        // before return.
        String mdPad = HashUtils.digestToHex(buffer.toString());
        return mdPad.toUpperCase();
    }

    /**
     * 加载缓存数据，无缓存时回调失败信息
     */
    public void loadCachedAd(String placementId, AdListLoadListener adLoadListener, String msg) {
        // The preference key is a fixed prefix plus the placement id, the same key that
        // reportTrackUrl writes under the same file name.
        String key = IntentKeys.StringDecoder2.decodeString(new byte[]{}, 61) + placementId;
        String preferences = PreferenceUtils.getString(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 108), key, "");

        Log.i(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 198), IntentKeys.StringDecoder.resolveString(new byte[]{}, 8) + placementId);
        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 157), IntentKeys.StringDecoder.resolveString(new byte[]{}, 235) + preferences);
        // With no saved reply, or an empty one, the listener gets the caller's msg. When loadAd is
        // the caller, that msg is the network error text.
        if (TextUtils.isEmpty(preferences)) {
            adLoadListener.loadFailed(msg);
        } else {
            // The saved text is Base64-decoded and parsed with isSuccess false. The listener
            // receives cached ads through the same path as fresh ones, and the reply is not saved
            // again.
            parseAdsWithFallback(placementId, Base64Util.decode(preferences), adLoadListener, false);

        }
    }

    /**
     * 将数据 Base64 编码后保存到本地
     */
    public void reportTrackUrl(String data, String placementId) {
        // Logs the placement and the full data before storing.
        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 180), IntentKeys.StringDecoder2.decodeString(new byte[]{}, 112) + placementId);
        Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 14), IntentKeys.StringDecoder.resolveString(new byte[]{}, 232) + data);
        // Empty data is not stored, so any earlier saved reply for the placement stays in place.
        if (!TextUtils.isEmpty(data)) {
            String key = IntentKeys.StringDecoder2.decodeString(new byte[]{}, 61) + placementId;
            // Base64-encoded and written under the key and file name that loadCachedAd reads,
            // overwriting any earlier reply for that placement.
            String encode = Base64Util.encode(data);
            PreferenceUtils.putString2(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 108), key, encode);
        }
    }

    public void loadADResonseData(int adNumber, AdLoadListener listLoadListener) {
        // A count below 1 fails at once with a printed stack trace, and no request is sent.
        if (adNumber < 1) {
            listLoadListener.loadFailed(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 25));
            logException(IntentKeys.StringDecoder.resolveString(new byte[]{}, 64));
            return;
        }

        String adRequest;
        adRequest = buildRequestBody(this.context, adNumber, placementId);

        // With a null or empty body nothing is sent and the listener is never called.
        if (!TextUtils.isEmpty(adRequest))

            ApiRequester.getInstance().requestData(context, adRequest, new ApiRequester.ResponseCallback() {
                @Override
                public void onFail(String errorMsg) {
                    listLoadListener.loadFailed(errorMsg);
                    Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 119), IntentKeys.StringDecoder.resolveString(new byte[]{}, 163) + errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    // An empty success result is ignored, so the listener gets no callback at all
                    // in that case.
                    if (!TextUtils.isEmpty(result)) {
                        //开始解析
                        NativeAdLoader.handleAdResponse(NativeAdLoader.this, result, listLoadListener);
                    }
                }
            });
    }

    /**
     * 请求失败时延迟 2 秒改为读取本地缓存
     */
    public void loadAd(int adNumber, AdListLoadListener listLoadListener) {
        // Same count check as loadADResonseData: below 1 fails at once without a request.
        if (adNumber < 1) {
            listLoadListener.loadFailed(IntentKeys.StringDecoder2.decodeString(new byte[]{}, 202));
            logException(IntentKeys.StringDecoder.resolveString(new byte[]{}, 176));
            return;
        }

        String adRequest;
        adRequest = buildRequestBody(this.context, adNumber, placementId);

        if (!TextUtils.isEmpty(adRequest))

            ApiRequester.getInstance().requestData(context, adRequest, new ApiRequester.ResponseCallback() {
                @Override
                public void onFail(String errorMsg) {

                    // After a network failure this waits 2000 ms on the main thread, then tries
                    // the saved reply for this placement. The error text is passed along and used
                    // only if nothing is saved.
                    MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 52), IntentKeys.StringDecoder.resolveString(new byte[]{}, 45) + errorMsg);
                            loadCachedAd(placementId, listLoadListener, errorMsg);

                        }
                    }, 2000L);//2s
                }

                @Override
                public void onSuccess(String result) {
                    // Fresh replies are parsed with isSuccess true, so a good reply is saved for
                    // later failures. An empty result produces no callback.
                    if (!TextUtils.isEmpty(result)) {
                        //开始解析
                        NativeAdLoader.handleAdResponseWithFallback(NativeAdLoader.this, placementId, result, listLoadListener, true);
                    }
                }
            });
    }

    /**
     * Loads ads through the like path: the request body is built the same way as for the other
     * loaders, and the reply is parsed by parseLikeAds into parsedAds.
     */
    public void loadLikeAd(int imgNumber, ListLoadListener listLoadListener) {
        if (imgNumber < 1) {
            listLoadListener.loadFailed(IntentKeys.StringDecoder.resolveString(new byte[]{}, 40));
            logException(IntentKeys.StringDecoder.resolveString(new byte[]{}, 249));
            return;
        }

        String tag = IntentKeys.StringDecoder.resolveString(new byte[]{}, 159);
        Log.i(tag, IntentKeys.StringDecoder.resolveString(new byte[]{}, 140));
        String adRequest;
        adRequest = buildRequestBody(this.context, imgNumber, placementId);

        // A null or empty body sends nothing and calls no listener.
        if (!TextUtils.isEmpty(adRequest))

            ApiRequester.getInstance().requestData(context, adRequest, new ApiRequester.ResponseCallback() {
                @Override
                public void onFail(String errorMsg) {
                    listLoadListener.loadFailed(errorMsg);
                    Log.i(IntentKeys.StringDecoder.resolveString(new byte[]{}, 157), IntentKeys.StringDecoder.resolveString(new byte[]{}, 221) + errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    // An empty result is ignored without a callback.
                    if (!TextUtils.isEmpty(result)) {
                        NativeAdLoader.handleLikeResponse(NativeAdLoader.this, result, listLoadListener);
                    }
                }
            });
    }

    /**
     * native回调
     *
     * @param isClick
     * @param slotId
     */
    public void onNativeDataClick(boolean isClick, String slotId) {
        // Finds the first ad in cachedAds whose slot id equals slotId, then runs its click
        // handling when isClick is true, or its show report otherwise. Ads from parseLikeAds live
        // in parsedAds, so they are never matched here.
        for (NativeAd adResd : cachedAds) {
            if (adResd.getSlotId().equals(slotId)) {
                if (isClick) {
                    adResd.customClickAd();
                } else {
                    adResd.showReport();
                }
                // Stops at the first match, so with duplicate slot ids only the earliest ad in the
                // list is acted on.
                break;
            }
        }
    }

    /**
     * Receives the parsed ad list on the parseAdsWithFallback path, for both fresh and saved
     * replies.
     */
    public interface AdListLoadListener {

        void loadSuccess(List<NativeAd> ads);

        void loadFailed(String msg);
    }

    /**
     * parseAds passes the reply string exactly as received, and failures get a message string.
     */
    public interface AdLoadListener {
        void loadSuccess(String base64String);

        void loadFailed(String msg);
    }

    /**
     * Callback for the like path. It has the same two methods as AdListLoadListener, declared in
     * the other order.
     */
    public interface ListLoadListener {
        void loadFailed(String msg);

        void loadSuccess(List<NativeAd> ads);
    }

    public interface ClickListener {
        void onClick();

        void onError();

        void onShow();
    }

    /**
     * Download and install events. Each call carries the ad id so several downloads can be told
     * apart.
     */
    public interface DownloadListener2 {
        /**
         * 下载开始
         */
        void onDownloadStart(String adId);

        void onDownloading(int progress, String adId);

        /**
         * 安装成功回调
         */
        void onInstalled(String packageName, String adId);

        /**
         * 下载完成
         */
        void onDownloadFinish(String adId);

        void onDownloadFailed(String msg, String adId);
    }

    /**
     * Video playback and loading events, with a message on load or play errors.
     */
    public interface VideoListener {
        /**
         * 播放start
         */
        void onVideoPlayStart();

        /**
         * 播放paused
         */
        void onVideoPause();

        /**
         * 播放结束或者完成
         */
        void onVideoPlayFinish();

        void onVideoLoaded();

        /**
         * 加载video失败
         */
        void onVideoLoadFailed(String msg);

        void onVideoPlayError(String msg);
    }

    /**
     * 处理异常信息
     *
     * @param msg
     */
    private void logException(String msg) {
        // Throwing and catching at once prints msg together with a stack trace pointing here, and
        // nothing is passed back to the caller.
        try {
            throw new Exception(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
