/*
 * Reports app startup, registration, payment and custom events to the GDT action SDK. init
 * registers a tracker handler that routes each custom event through onCustomEvent, which first
 * runs reportStartup. That one-time step initializes the SDK from manifest metadata. It logs a
 * first-launch action once per stored flag, and a next-day action when the stored date is exactly
 * one day before today. It then saves today's date. The started flag is shared state: onResume
 * logs only after startup has run, while the generic event overloads and the other lifecycle hooks
 * do nothing.
 */
package com.velvolor.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import app.common.text.codec.strings.StringDecoder;
import app.common.text.codec.strings.StringDecoder2;
import app.asset.io.AndroidUtils;
import app.asset.io.LogUtils;
import app.asset.io.KvStore;
import app.ads.runtime.AdManager;
import analytics.core.SdkAdapter;
import analytics.core.TrackerManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtReporter extends SdkAdapter {
   /**
    * Set once reportStartup has begun; guards both against re-initialization and against onResume
    * reporting before startup.
    */
   private boolean started = false;
   /**
    * Keeps init from registering the tracker handler more than once per instance.
    */
   public boolean listenerAdded = false;

   // Whole days between the two dates, with the time of day cleared.
   private long daysBetween(Date period1, Date period2) {
      Calendar cal1 = Calendar.getInstance();
      cal1.setTime(period1);
      cal1.set(Calendar.HOUR_OF_DAY, cal1.getMinimum(Calendar.HOUR_OF_DAY));
      cal1.set(Calendar.MINUTE, cal1.getMinimum(Calendar.MINUTE));
      cal1.set(Calendar.SECOND, cal1.getMinimum(Calendar.SECOND));
      cal1.set(Calendar.MILLISECOND, cal1.getMinimum(Calendar.MILLISECOND));
      Calendar cal2 = Calendar.getInstance();
      cal2.setTime(period2);
      cal2.set(Calendar.HOUR_OF_DAY, cal1.getMinimum(Calendar.HOUR_OF_DAY));
      cal2.set(Calendar.MINUTE, cal1.getMinimum(Calendar.MINUTE));
      cal2.set(Calendar.SECOND, cal1.getMinimum(Calendar.SECOND));
      cal2.set(Calendar.MILLISECOND, cal1.getMinimum(Calendar.MILLISECOND));
      // Positive when period1 is the later day. With both times cleared to midnight, a one-day gap
      // is 86,400,000 ms, which divides to 1; the same day gives 0.
      return (cal1.getTime().getTime() - cal2.getTime().getTime()) / (1000L * 60 * 60 * 24);
   }

   private Date parseDate(String time) {
      SimpleDateFormat format = new SimpleDateFormat(StringDecoder2.resolveString(new byte[0], 42), Locale.CHINA);
      Date date = null;
      try {
         // On a ParseException the stack trace is printed and null is returned.
         date = format.parse(time);
      } catch (ParseException e) {
         e.printStackTrace();
      }
      return date;
   }

   private boolean isNextDay() {
      SimpleDateFormat date = new SimpleDateFormat(StringDecoder.resolveString(new byte[0], 127), Locale.CHINA);
      String nowStr = date.format(Calendar.getInstance().getTime());
      // The default is today's string, so a missing stored date compares equal. That gives 0 days,
      // and so no next-day report on the first run.
      String lastStr = KvStore.getString(StringDecoder2.resolveString(new byte[0], 252), nowStr);
      String nxp = StringDecoder2.resolveString(new byte[0], 224) + nowStr + StringDecoder2.resolveString(new byte[0], 101) + lastStr;
      Log.i(StringDecoder2.resolveString(new byte[0], 149), nxp);
      // Only a gap of exactly 1 counts; the same day, or a gap of two or more days, returns false.
      return daysBetween(parseDate(nowStr), parseDate(lastStr)) == 1;
   }

   private void saveLastDate() {
      SimpleDateFormat date = new SimpleDateFormat(StringDecoder2.resolveString(new byte[0], 47), Locale.CHINA);
      String dateStr = date.format(Calendar.getInstance().getTime());

      // Written under the same key that isNextDay reads, so the next startup compares against this
      // date.
      KvStore.putString(StringDecoder2.resolveString(new byte[0], 252), dateStr);
   }

   public void initSdk(Context context) {
      GDTAction.init(
              context,
              AndroidUtils.getMetaDataString(context, StringDecoder.resolveString(new byte[0], 174)),
              AndroidUtils.getMetaDataString(context, StringDecoder2.resolveString(new byte[0], 242)));
   }

   public void logHashMapEvent(String eventName, HashMap<String, String> dt) {
      // The map entries become string fields of the action's JSON payload.
      GDTAction.logAction(eventName, new JSONObject(dt));
   }

   public void onCustomEvent(String paramString, Map<String, String> paramMap) {
      LogUtils.debugPlain(StringDecoder.resolveString(new byte[0], 54), StringDecoder2.resolveString(new byte[0], 222) + paramString + StringDecoder2.resolveString(new byte[0], 174) + ((paramMap != null) ? paramMap.toString() : StringDecoder.resolveString(new byte[0], 7)));
      // Startup reporting runs before any dispatch, so the SDK is initialized before the first
      // action is logged.
      reportStartup();
      if (paramString.equalsIgnoreCase(StringDecoder.resolveString(new byte[0], 168))) {
         ActionUtils.onRegister("", true);
      } else if (paramString.equalsIgnoreCase(StringDecoder2.resolveString(new byte[0], 74))) {
         // This event name is reported as a fixed payment of 1.0, 1.0, 1 through the
         // three-argument pay.
         pay(1.0D, 1.0D, 1);
      } else if (!paramString.equalsIgnoreCase(StringDecoder.resolveString(new byte[0], 243))) {
         // The map is cast, so callers must pass a HashMap. With a null map the event is dropped
         // rather than logged.
         if (paramMap != null)
            logHashMapEvent(paramString, (HashMap) paramMap);
      }
   }

   public void reportStartup() {
      if (started) {
         return;
      }
      // Set before the work, so a failure part-way through is not retried on later calls.
      started = true;
      try {
         initSdk(AdManager.shared().getContext());
         // The flag defaults to true and is cleared before logging, so the first-launch action is
         // sent once per stored flag.
         if (KvStore.getBoolean(StringDecoder.resolveString(new byte[0], 74), true)) {
            KvStore.putBoolean(StringDecoder.resolveString(new byte[0], 74), false);
            GDTAction.logAction(StringDecoder.resolveString(new byte[0], 119));
            Log.i(StringDecoder2.resolveString(new byte[0], 240), StringDecoder2.resolveString(new byte[0], 102));
         }
         // Checked before saveLastDate, which would otherwise overwrite the stored date with today
         // and make the gap 0.
         if (isNextDay()) {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.resolveString(new byte[0], 104), 1);
            GDTAction.logAction(StringDecoder.resolveString(new byte[0], 151), data);
            Log.i(StringDecoder2.resolveString(new byte[0], 129), StringDecoder.resolveString(new byte[0], 17));
         }
         saveLastDate();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void event(Context context, String eventId) {

   }

   @Override
   public void event(Context context, String eventId, String value) {

   }

   @Override
   public void event(Context context, String eventId, HashMap<String, String> params) {

   }

   @Override
   public void onCreate(Activity paramActivity) {

   }

   @Override
   public void onPause(Activity paramActivity) {

   }

   @Override
   public void onResume(Activity paramActivity) {
      // Resumes are logged only after reportStartup has run, which is where the SDK is
      // initialized.
      if (started)
         GDTAction.logAction(StringDecoder2.resolveString(new byte[0], 242));
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

   }

   @Override
   public void onDestroy(Activity paramActivity) {

   }

   @Override
   public void pay(double paramDouble1, double paramDouble2, int paramInt) {
      // Each argument goes under its own key in a JSON payload. If building the payload throws,
      // the trace is printed and no action is logged.
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder.resolveString(new byte[0], 209), paramDouble1);
         data.put(StringDecoder2.resolveString(new byte[0], 44), paramDouble2);
         data.put(StringDecoder2.resolveString(new byte[0], 218), paramInt);
         GDTAction.logAction(StringDecoder2.resolveString(new byte[0], 231), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void pay(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2) {
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder2.resolveString(new byte[0], 85), paramDouble1);
         data.put(StringDecoder.resolveString(new byte[0], 78), paramString);
         data.put(StringDecoder2.resolveString(new byte[0], 201), paramInt1);
         data.put(StringDecoder2.resolveString(new byte[0], 125), paramDouble2);
         data.put(StringDecoder2.resolveString(new byte[0], 55), paramInt2);
         GDTAction.logAction(StringDecoder2.resolveString(new byte[0], 182), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   @Override
   public boolean init(Context context) {
      if (!listenerAdded) {
         listenerAdded = true;
         // Handler id 2 routes tracker events to onCustomEvent. The return value stays true
         // whether or not registration happens on this call.
         TrackerManager.getTracker().registerHandler(2, new TrackerManager.EventHandler() {
            @Override
            public void onEvent(String s, Map<String, String> map) {
               onCustomEvent(s, map);
            }
         });
      }
      return true;
   }

   @Override
   public void trackEvent(Context context, String s, HashMap<String, String> hashMap) {

   }
}
