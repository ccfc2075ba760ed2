/*
 * Static helpers that read facts about the running Android app and device and do small text jobs:
 * resource id lookup by name, immersive system UI flags, exact decimal division, active network
 * classification, building and parsing simple tagged text, installed package listing, manifest
 * meta-data reads and a screen size test. The class has no fields, so calls share no state and can
 * run in any order. getSystemResourceId delegates to getResourceId; the other methods stand alone.
 * Several Context-taking methods return a fallback (0, an empty string or null) instead of
 * throwing when the Context is null or a lookup fails, but setImmersiveMode and isLargeScreen do
 * no null check.
 */
package app.asset.io;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

import app.core.text.codec.strings.StringDecoder;
import app.core.text.codec.strings.StringDecoder2;

/**
 * Класс для получения данных об Android устройстве
 */
public final class AndroidUtils {

    /**
     * Получить id ресурса в Android
     *
     * @param context context приложения
     * @param name    название ресурса (в R.java)
     * @param defType тип ресурса (drawable, raw и тд)
     * @return id ресурса
     */
    public static int getResourceId(Context context, String name, String defType) {
        // A null context gives 0, the same value getIdentifier returns for a name that does not
        // exist, so callers cannot tell the two cases apart.
        if (context == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Resources are taken through PackageManager for the app's own package; if that lookup
            // throws NameNotFoundException, the trace is printed and control falls through to the
            // final return 0.
            Resources resources = pm.getResourcesForApplication(context.getPackageName());
            int id = resources.getIdentifier(name, defType, context.getPackageName());
            return id;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Включить immersive mode
     * Скрыть панель с кнопками
     *
     * @param activity Activity, в которую применить изменения
     */
    public static void setImmersiveMode(Activity activity) {
        // The immersive flags below need API 19, so on older devices the method leaves the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            final View decorView = activity.getWindow().getDecorView();
            // The LAYOUT flags lay content out as if the bars were hidden, FULLSCREEN and
            // HIDE_NAVIGATION actually hide them, and IMMERSIVE_STICKY lets a swipe show them only
            // for a moment before they hide again.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Получить id ресурса приложения по заданным имени и типу
     *
     * @param context context приложения
     * @return id ресурса
     */
    public static int getSystemResourceId(Context context) {
        if (context == null) {
            return 0;
        }
        // Both the resource name and the resource type are resolved strings, so the lookup and all
        // its failure handling happen in getResourceId.
        int id = getResourceId(context, StringDecoder2.resolveString(new byte[]{}, 19), StringDecoder2.resolveString(new byte[]{}, 21));
        return id;
    }

    /**
     * Разделить double-числа
     *
     * @param v1 double 1
     * @param v2 double 2
     * @param scale количество знаков после запятой
     * @return результат v1 / v2
     */
    public static double divideDouble(double v1, double v2, int scale) {
        // Going through Double.toString gives BigDecimal the short decimal form, so 0.1 stays
        // exactly 0.1 instead of the long binary expansion new BigDecimal(0.1) would carry.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounding mode 4 is ROUND_HALF_UP: divideDouble(2, 3, 2) gives 0.67 and divideDouble(1,
        // 3, 2) gives 0.33. A zero v2 makes divide throw ArithmeticException, which is not caught
        // here.
        return b1.divide(b2, scale, 4).doubleValue();
    }

    /**
     * Получить тип сети подключения
     *
     * @param context context приложения
     * @return тип сети подключения или пустая строка, если подключения нет
     */
    public static String getNetworkType(Context context)
    {
        String strNetworkType = "";

        // A null context returns the same empty string as having no connection.
        if (context == null) {
            return strNetworkType;
        }
        // getActiveNetworkInfo can be null when no network is active; that case, and a network
        // neither connected nor connecting, falls through to the empty-string return.
        NetworkInfo networkInfo =
                ((ConnectivityManager)context.getSystemService(StringDecoder.resolveString(new byte[]{}, 106))).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
        {
            // When the lowercased type name matches the resolved string, a fixed label is returned
            // and the subtype is never examined.
            if (networkInfo.getTypeName().toLowerCase().equals(    StringDecoder2.resolveString(new byte[]{}, 2)    ))
            {
                return   StringDecoder.resolveString(new byte[]{}, 84)  ;
            }
            // Label for every subtype not named in the cases, including 0 (NETWORK_TYPE_UNKNOWN).
            String defaultType =   StringDecoder.resolveString(new byte[]{}, 160)  ;
            // Every branch returns, so for a connected or connecting network the final return is
            // never reached.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return   StringDecoder.resolveString(new byte[]{}, 114)  ;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return   StringDecoder.resolveString(new byte[]{}, 12)  ;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return   StringDecoder2.resolveString(new byte[]{}, 186)  ;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return   StringDecoder2.resolveString(new byte[]{}, 133)  ;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return   StringDecoder2.resolveString(new byte[]{}, 13)  ;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return   StringDecoder.resolveString(new byte[]{}, 78)  ;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return   StringDecoder.resolveString(new byte[]{}, 115)  ;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return   StringDecoder2.resolveString(new byte[]{}, 190)  ;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return   StringDecoder.resolveString(new byte[]{}, 91)  ;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return   StringDecoder2.resolveString(new byte[]{}, 37)  ;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return   StringDecoder.resolveString(new byte[]{}, 191)  ;
                default:
                    return defaultType;
            }
        }
        return strNetworkType;
    }

    /**
     * Builds text from the map: a resolved opening string, then for each entry the pieces open,
     * key, separator, value, close, key, end, and a resolved closing string last. For the map
     * {a=1} the output is opening + piece74 + "a" + piece11 + "1" + piece177 + "a" + piece51 +
     * closing. Entries come in the map's iteration order, so a HashMap gives no fixed order; a
     * null map throws NullPointerException.
     */
    public static String toXmlString(Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        result.append(   StringDecoder2.resolveString(new byte[]{}, 232)   );
        Set<Map.Entry<String,String>> rawParameters = params.entrySet();
        for (Map.Entry<String, String> pair : rawParameters)
        {
            String key = pair.getKey();
            String value = pair.getValue();

            // An entry whose key or value is null adds nothing, so such entries vanish from the
            // output.
            if (key == null || value == null) {
                continue;
            }

            result.append(   StringDecoder2.resolveString(new byte[]{}, 74)   );
            result.append(key);
            result.append(   StringDecoder.resolveString(new byte[]{}, 11)   );
            result.append(value);
            result.append(   StringDecoder2.resolveString(new byte[]{}, 177)   );
            result.append(key);
            result.append(   StringDecoder2.resolveString(new byte[]{}, 51)   );
            }
        result.append(   StringDecoder.resolveString(new byte[]{}, 65)    );
        return result.toString();
    }

    /**
     * Обрезать строку до первого вхождения маркера
     */
    public static String cutBeforeMarker(String data) {
        // indexOf returns -1 when the marker is absent, so the whole string is returned; a marker
        // at index 0 gives an empty string, and null data throws NullPointerException.
        int end = data.indexOf(   StringDecoder.resolveString(new byte[]{}, 221)    );
        return end < 0 ? data : data.substring(0, end);
    }

    /**
     * Walks the pull parser events and, for each start tag except the one with the resolved name,
     * stores the tag name mapped to the text of the event right after it. Assuming neither name is
     * the skipped one, elements a holding 1 and b holding 2 give {a=1, b=2}. A repeated tag name
     * keeps only its last text, and an empty element such as a self-closed one adds nothing
     * because its next event is END_TAG. Any parse error is logged and null is returned, so
     * callers must check for null.
     */
    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            Map<Object, Object> map = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int tag = parser.getEventType();
            String name = null;
            while (tag != XmlPullParser.END_DOCUMENT) {
                // The name is read before any test because getName belongs to the current event;
                // for the start tag it becomes the map key.
                name = parser.getName();
                if (tag != XmlPullParser.START_TAG || StringDecoder2.resolveString(new byte[]{}, 9).equals(name)) {
                    tag = parser.next();
                    continue;
                }
                // This next event is checked for TEXT; if it is something else, such as a nested
                // start tag, the loop sees it again at the top, so no tag is skipped.
                tag = parser.next();
                if (tag == XmlPullParser.TEXT) {
                    String text = parser.getText();

                    if (text != null) {
                        map.put(name, text);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            Log.e(   StringDecoder.resolveString(new byte[]{}, 91)   , e.toString());
            return null;
        }
    }

    /**
     * Берем все установленные приложения из телефона
     * @param context Context
     * @return List PackageInfo
     */
    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            // Flags 0 ask for basic PackageInfo without extra sections; any exception, including a
            // null context, gives null instead of an empty list.
            return context.getPackageManager().getInstalledPackages(0);
        }
        catch (Exception ignored) {}
        return null;
    }

    /**
     * Получить String для meta-data значения в AndroidManifest.xml
     *
     * @param context Context
     * @param name строковый ключ для meta-data значения
     * @return строка для meta-data значения
     */
    public static String getMetaDataString(Context context, String name) {
        String metaData = "";
        try {
            // Without GET_META_DATA, ai.metaData would be null; when the manifest has no meta-data
            // at all it is null anyway, the get below throws, and the catch leaves the result
            // empty.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData.get(name) != null) {
                // Appending to a String turns any stored type into text, so an integer 5 becomes
                // "5" and a boolean becomes "true" or "false".
                metaData += ai.metaData.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * Определить планшет или нет
     *
     * @param context context приложения
     * @return true - планшет или большой телефон
     */
    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits; the size constants rise from small to xlarge, so both
        // LARGE and XLARGE screens pass. A null context throws NullPointerException.
        if ( (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {

            return true;
        } else {
            return false;
        }
    }
}
