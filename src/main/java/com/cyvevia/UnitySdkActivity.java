/*
 * Connects a Unity game to an SDK singleton. Unity-facing calls are forwarded to
 * GameCyveVia.getInstance(), many of them packed into Runnables handed to MainThreadRunner.
 * Results come back as EventBus events handled on the main thread and are sent to Unity objects
 * with UnityPlayer.UnitySendMessage(object, method, message). Asynchronous SDK callbacks post
 * EventMessage objects whose numeric code picks a ...CallUnity method in event(EventMessage).
 * Successful payments are also kept in three in-memory lists that the game can read back and
 * prune. Lifecycle callbacks are relayed to a LifecycleHelper, whose Lifecycle the singleton
 * observes after init(), so onCreate must register with EventBus and run init() before keys,
 * isExistModule or events rely on gameManager.
 */
package com.cyvevia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.base.IStart;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import app.base.common.text.intentkeys.StringDecoder;
import app.base.common.text.intentkeys.AltStringDecoder;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadRunner;
import app.asset.io.Base64Util;
import app.bridge.LifecycleHelper;
import app.bridge.GameCyveVia;
import app.bridge.EntryDescriptor;
import app.sdk.bridge.EventMessage;
import app.core.user.AppConfig;
import app.config.ConfigManager;
import app.ui.feedback.DensityUtil;
import app.sdk.bridge.debug.DebugHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends UnityPlayerActivity, so the Unity player runs inside this activity. It is a
 * LifecycleOwner whose Lifecycle comes from gameLifecycle rather than from a superclass.
 */
public class UnitySdkActivity extends UnityPlayerActivity implements LifecycleOwner, IStart {
   /**
    * Built in the field initializer with this activity, so it exists before onCreate and every
    * lifecycle override below can forward to it. It also backs getLifecycle().
    */
   public LifecycleHelper gameLifecycle = new LifecycleHelper(this);
   /**
    * Time in milliseconds, from System.currentTimeMillis, of the first tap in the current run on
    * the overlay. It is 0 on create and after a completed run, and any real clock value minus 0 is
    * far above 2000, so the next tap always starts a new run.
    */
   private long clickStartTime;
   /**
    * Taps counted in the current overlay run. It becomes 1 when a tap arrives 2000 ms or more
    * after clickStartTime, rises by one for each quicker tap, and goes back to 0 after the fifth.
    */
   private int clickTime;
   /**
    * Set only by init(). isExistModule, onKeyDown, onKeyUp, onPause and onResume read this field
    * instead of calling getInstance(), so they depend on init() having run inside onCreate.
    */
   public GameCyveVia gameManager;
   /**
    * Holds one entry per successful payment, as tradeId, separator, payId, separator, info.
    * GetLostTradeInfoList reads it and ClearTradeInfoList prunes it. It is assigned in the
    * constructor, which runs before any method can touch it.
    */
   public ArrayList<String> tradeInfoList;
   /**
    * Holds one entry per successful payment, as tradeId, separator, payId. GetLostTradeIdList
    * reads it back and ClearTradeIdList prunes it by substring match.
    */
   public ArrayList<String> tradeList = new ArrayList<>();
   /**
    * Log tag for the payment, authentication, user-data and overlay messages written by this
    * class.
    */
   private String TAG = AltStringDecoder.decode(new byte[]{}, 71);
   /**
    * Pay ids of successful payments in arrival order. The same id can appear twice if it succeeds
    * twice, and ClearPayList removes one occurrence per call.
    */
   public ArrayList<Integer> payList = new ArrayList<>();

   /**
    * Only tradeInfoList needs setting here; the other lists and gameLifecycle come from field
    * initializers, which run before this body.
    */
   public UnitySdkActivity() {
      this.tradeInfoList = new ArrayList<>();
   }

   /**
    * Sends the ad name to a fixed Unity object and method. adevent calls it when an entry reports
    * level 2.
    */
   public void AdClickedCall(String adName) {
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 212), adName);
   }

   /**
    * Reports one ad result to Unity in two messages. The first is a format string filled with
    * eight values in the order name, success, index, kind, owner, group, tag, visible. The second,
    * to a different object and method, carries entry.toString(). adevent passes success true only
    * when the entry's mode is 0.
    */
   public void AdResultCall(boolean success, EntryDescriptor entry) {
      String message = String.format(StringDecoder.decode(new byte[]{}, 42), entry.getName(), success, entry.getIndex(), entry.getKind(), entry.getOwner(), entry.getGroup(), entry.getTag(), entry.getVisible());
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 214), message);
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 131), AltStringDecoder.decode(new byte[]{}, 201), entry.toString());
   }

   /**
    * Each call asks the singleton again; nothing is cached in this activity.
    */
   public boolean CDKeyIsSupport() {
      return GameCyveVia.getInstance().CDKeyIsSupport();
   }

   /**
    * Linear search for the first element equal to payId; the stored Integer is unboxed for the int
    * comparison. It returns without change when the id is absent or the list is empty. For
    * example, payList [5, 7, 5] with ClearPayList(5) becomes [7, 5].
    */
   public void ClearPayList(int payId) {
      int index = 0;

      while(true) {
         if (index >= this.payList.size()) {
            return;
         }

         if (this.payList.get(index) == payId) {
            break;
         }

         ++index;
      }

      // Removal is by the index found above. payList.remove(payId) with an int argument would pick
      // the remove(int index) overload and drop the element at that position, not the value.
      this.payList.remove(index);
   }

   /**
    * Removes only the first entry that contains tradeId as a substring, since stored entries are
    * tradeId plus separator plus payId. An empty argument is contained in every string, so it
    * removes the first entry. With no match the list is unchanged.
    */
   public void ClearTradeIdList(String tradeId) {
      int index = 0;

      while(true) {
         if (index >= this.tradeList.size()) {
            return;
         }

         if (this.tradeList.get(index).contains(tradeId)) {
            break;
         }

         ++index;
      }

      this.tradeList.remove(index);
   }

   /**
    * Same first-match substring removal as ClearTradeIdList, applied to the longer info entries.
    * The caller can pass just the tradeId or any longer piece of the stored text.
    */
   public void ClearTradeInfoList(String tradeInfo) {
      int index = 0;

      while(true) {
         if (index >= this.tradeInfoList.size()) {
            return;
         }

         if (this.tradeInfoList.get(index).contains(tradeInfo)) {
            break;
         }

         ++index;
      }

      this.tradeInfoList.remove(index);
   }

   /**
    * Copies tradeList into a new array and logs each entry. The array is a snapshot: later Clear
    * calls do not change an array already returned. An empty list gives a zero-length array.
    */
   public String[] GetLostTradeIdList() {
      String[] tradeIds = new String[this.tradeList.size()];

      for(int i = 0; i < this.tradeList.size(); ++i) {
         Log.e(this.TAG, StringDecoder.decode(new byte[]{}, 59) + this.tradeList.get(i));
         tradeIds[i] = this.tradeList.get(i);
      }

      return tradeIds;
   }

   /**
    * Snapshot copy of tradeInfoList in insertion order, with no logging. An empty list gives an
    * empty array.
    */
   public String[] GetLostTradeInfoList() {
      String[] tradeInfos = new String[this.tradeInfoList.size()];

      for(int i = 0; i < this.tradeInfoList.size(); ++i) {
         tradeInfos[i] = this.tradeInfoList.get(i);
      }

      return tradeInfos;
   }

   /**
    * Unboxes each Integer into a primitive array for callers that need int[]. Order matches the
    * order in which payments succeeded.
    */
   public int[] GetPayList() {
      int[] payIds = new int[this.payList.size()];

      for(int i = 0; i < this.payList.size(); ++i) {
         payIds[i] = this.payList.get(i);
      }

      return payIds;
   }

   /**
    * Builds the payment-result message for Unity and remembers successful payments. Three state
    * strings are recognised, checked in order. The first records the payment in payList, tradeList
    * and tradeInfoList, then builds payId, separator, info. The second and third build the same
    * shape with their own separators. Any other state leaves defaultResult. For example, payId 3,
    * info "x" and tradeId "T1" in the first state give 3, a separator, x, a separator, T1.
    */
   public void PayResultCallUnity(String state, int payId, String info, String tradeId) {
      String defaultResult = AltStringDecoder.decode(new byte[]{}, 41);
      String result;
      // Only this branch adds to the three lists, so other states never appear in the GetLost*
      // results.
      if (state.equals(StringDecoder.decode(new byte[]{}, 225))) {
         this.payList.add(payId);
         this.tradeList.add(tradeId + AltStringDecoder.decode(new byte[]{}, 132) + payId);
         this.tradeInfoList.add(tradeId + AltStringDecoder.decode(new byte[]{}, 64) + payId + AltStringDecoder.decode(new byte[]{}, 120) + info);
         Log.e(this.TAG, AltStringDecoder.decode(new byte[]{}, 144) + tradeId + StringDecoder.decode(new byte[]{}, 164) + payId + AltStringDecoder.decode(new byte[]{}, 85) + info);
         result = payId + AltStringDecoder.decode(new byte[]{}, 192) + info;
      } else if (state.equals(AltStringDecoder.decode(new byte[]{}, 166))) {
         result = payId + StringDecoder.decode(new byte[]{}, 77) + info;
      } else {
         // The default is assigned first and only the third state overrides it, so a state
         // matching none of the three sends defaultResult unchanged.
         result = defaultResult;
         if (state.equals(AltStringDecoder.decode(new byte[]{}, 59))) {
            result = payId + AltStringDecoder.decode(new byte[]{}, 87) + info;
         }
      }

      // tradeId is appended for every state, the default included, so each message Unity receives
      // names the trade it belongs to.
      String message = result + AltStringDecoder.decode(new byte[]{}, 111) + tradeId;
      Log.e(this.TAG, StringDecoder.decode(new byte[]{}, 79) + message);
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 73), message);
   }

   /**
    * The TJ* methods forward analytics calls to the singleton with their arguments unchanged. The
    * string-typed overloads near the end of the class convert their text first.
    */
   public void TJBonus(double amount, int source) {
      GameCyveVia.getInstance().bonus(amount, source);
   }

   public void TJBuy(String item, int count, double price) {
      GameCyveVia.getInstance().buy(item, count, price);
   }

   public void TJChargeResult(String result) {
      GameCyveVia.getInstance().TJChargeResult(result);
   }

   public void TJCustomEvent(String eventId) {
      GameCyveVia.getInstance().TJCustomEvent(eventId);
   }

   /**
    * This overload passes the caller's map as given. TJEventValue(String, String, int) builds a
    * map from JSON and uses -1 to pick a different call.
    */
   public void TJEventValue(String eventId, HashMap<String, String> params, int value) {
      GameCyveVia.getInstance().TJEventValue(eventId, params, value);
   }

   public void TJPay(double money, double coin, int source) {
      GameCyveVia.getInstance().TJPay(money, coin, source);
   }

   public void TJPayAndBuy(double money, String item, int count, double price, int source) {
      GameCyveVia.getInstance().TJPayAndBuy(money, item, count, price, source);
   }

   public void TJProfileSignIn(String userId, String provider) {
      GameCyveVia.getInstance().profileSignIn(userId, provider);
   }

   public void TJProfileSignOff() {
      GameCyveVia.getInstance().profileSignOff();
   }

   public void TJUse(String item, int count, double price) {
      GameCyveVia.getInstance().use(item, count, price);
   }

   /**
    * Subscribed with ThreadMode.MAIN, so EventBus calls this on the main thread whichever thread
    * posted the EntryDescriptor. It receives events only while registered, between onCreate and
    * onDestroy.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void adevent(EntryDescriptor entry) {
      // A null entry is ignored, so nothing is logged or sent.
      if (entry != null) {
         String name = entry.getName();
         String type = entry.getType();
         int mode = entry.getMode();
         LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 78), AltStringDecoder.decode(new byte[]{}, 6) + entry.getLevel() + AltStringDecoder.decode(new byte[]{}, 41) + name);
         // Level 2 counts as a click. Level 3 counts as a result unless the type equals one
         // excluded value. Every other level is only logged.
         if (entry.getLevel() == 2) {
            this.AdClickedCall(name);
         } else if (entry.getLevel() == 3 && !type.equals(StringDecoder.decode(new byte[]{}, 88))) {
            LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 98), AltStringDecoder.decode(new byte[]{}, 248) + mode);
            // Mode 0 maps to success; every other mode, negative values included, maps to failure.
            if (mode == 0) {
               this.AdResultCall(true, entry);
            } else {
               this.AdResultCall(false, entry);
            }
         }
      }

   }

   /**
    * The call is packed into a Runnable and handed to MainThreadRunner instead of running on the
    * caller's thread. Every method below built this way returns without waiting for the Runnable.
    */
   public void applicationExit() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().applicationExit();
         }
      });
   }

   /**
    * Sends an authentication result to Unity. Empty or null input, which TextUtils.isEmpty both
    * treat as empty, is sent at once between two wrapping strings and the method returns.
    * Otherwise the text is parsed as JSON: code starts at 1 and state at 0. The code is read when
    * its key exists. Only when code is 0 and a data field exists is that field Base64-decoded,
    * parsed as JSON and its state read. The message is code, separator, raw result, separator,
    * state, so code 0 with a nested state of 2 gives 0, separator, result, separator, 2.
    */
   public void authCertifyCallUnity(String result) {
      LogUtils.debugAlt(this.TAG, result);
      if (TextUtils.isEmpty(result)) {
         UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 94), AltStringDecoder.decode(new byte[]{}, 199), AltStringDecoder.decode(new byte[]{}, 150) + result + AltStringDecoder.decode(new byte[]{}, 174));
         return;
      }

      // These defaults survive any skipped or failed step: a missing code key leaves 1, and
      // missing nested data or a missing state key leaves 0.
      int state = 0;
      int code = 1;
      boolean parsed = false;
      try {
         try {
            // The original result text, not the decoded payload, is what gets echoed to Unity
            // below.
            JSONObject json = new JSONObject(result);
            if (json.has(AltStringDecoder.decode(new byte[]{}, 200))) {
               code = json.getInt(StringDecoder.decode(new byte[]{}, 218));
               if (code == 0 && json.has(AltStringDecoder.decode(new byte[]{}, 243))) {
                  String decoded = Base64Util.decode(json.getString(StringDecoder.decode(new byte[]{}, 211)));
                  JSONObject data = new JSONObject(decoded);
                  if (data.has(AltStringDecoder.decode(new byte[]{}, 35))) {
                     state = data.getInt(StringDecoder.decode(new byte[]{}, 41));
                  }
               }
            }

            // Reached only when every parse step succeeded. A JSONException at any step leaves
            // parsed false while code keeps any value already read. For example, if code 0 was
            // read but the decoded data is not valid JSON, the result is parsed false, code 0,
            // state 0.
            parsed = true;
         } catch (JSONException e) {
            // A JSONException is only logged here, so the outer catch sees only other Throwables,
            // such as a runtime failure in the Base64 step.
            LogUtils.debugAlt(this.TAG, StringDecoder.decode(new byte[]{}, 98));
         }
      } catch (Throwable e) {
         // report with state 0 before passing the failure on
         UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 241), AltStringDecoder.decode(new byte[]{}, 72), code + StringDecoder.decode(new byte[]{}, 169) + result + AltStringDecoder.decode(new byte[]{}, 184) + "0");
         throw e;
      }

      String objectName;
      String methodName;
      StringBuilder builder = new StringBuilder();
      String stateSeparator;
      // parsed chooses between two Unity object/method pairs and two separators, so Unity can tell
      // a fully parsed reply from one that failed JSON parsing. The message layout is the same in
      // both branches.
      if (parsed) {
         objectName = StringDecoder.decode(new byte[]{}, 57);
         methodName = AltStringDecoder.decode(new byte[]{}, 162);
         builder.append(code);
         builder.append(StringDecoder.decode(new byte[]{}, 249));
         builder.append(result);
         stateSeparator = StringDecoder.decode(new byte[]{}, 121);
      } else {
         objectName = StringDecoder.decode(new byte[]{}, 61);
         methodName = StringDecoder.decode(new byte[]{}, 11);
         builder.append(code);
         builder.append(AltStringDecoder.decode(new byte[]{}, 97));
         builder.append(result);
         stateSeparator = AltStringDecoder.decode(new byte[]{}, 145);
      }

      // State goes last. It stays 0 unless the nested data supplied it.
      UnityPlayer.UnitySendMessage(objectName, methodName, builder.append(stateSeparator).append(state).toString());
   }

   public int authState() {
      return GameCyveVia.getInstance().authState();
   }

   /**
    * cashMoney, certification and checkOrderId forward their arguments directly on the calling
    * thread, with no Runnable.
    */
   public void cashMoney(int cashType, String firstText, String secondText, float money, int source) {
      GameCyveVia.getInstance().cashMoney(cashType, firstText, secondText, money, source);
   }

   public void certification(String name, String idNumber) {
      GameCyveVia.getInstance().certification(name, idNumber);
   }

   public void checkOrderId(String orderId) {
      GameCyveVia.getInstance().checkOrderId(orderId);
   }

   /**
    * Wrapped for MainThreadRunner like applicationExit; the singleton's closeAccount runs inside
    * the Runnable.
    */
   public void closeAccount() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().closeAccount();
         }
      });
   }

   /**
    * adName is final so the anonymous Runnable can capture it.
    */
   public void closeAd(final String adName) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().closeAd(adName);
         }
      });
   }

   public void closeAutoPos(String position) {
      GameCyveVia.getInstance().closeAutoPos(position);
   }

   public void closeMSGAD(String adName) {
      GameCyveVia.getInstance().closeMSGAD(adName);
   }

   public void downloadApp(String url) {
      GameCyveVia.getInstance().downloadApp(url);
   }

   /**
    * Dispatches EventMessage codes to the matching ...CallUnity method on the main thread.
    * Arguments are cast by position, so the poster must supply the types each case expects. For
    * example, code 11 needs String, Integer, String, String, and a different type throws
    * ClassCastException here. Codes 10 and 19, and any code not listed, do nothing.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void event(EventMessage message) {
      if (message != null) {
         Object[] args = message.getArgs();
         switch(message.getCode()) {
         case 0:
            // Code 0 is posted by login()'s callback and carries only the success flag.
            this.loginResultCallUnity((Boolean)args[0]);
            break;
         case 1:
         // Codes 1 and 2 come from getUserInfo and loginAndGetUserInfo and are handled the same
         // way.
         case 2:
            this.getUserInfoResultCallUnity((Boolean)args[0], (String)args[1]);
            break;
         case 3:
            this.requestPushInfoCallUnity((Boolean)args[0]);
            break;
         case 4:
            // The Integer argument is unboxed into requestGameParamCallUnity's int parameter; a
            // null there would throw NullPointerException.
            this.requestGameParamCallUnity((String)args[0], (Integer)args[1]);
            break;
         case 5:
            this.requestCashInfoCallUnity((Integer)args[0], (Integer)args[1], (String)args[2]);
            break;
         case 6:
            this.requestIntegralDataCallUnity((String)args[0], (String)args[1]);
            break;
         case 7:
            this.requestNetCashInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
            break;
         case 8:
            this.requestInviteInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
            break;
         case 9:
            this.requestGetSceneNameCallUnity();
            break;
         case 11:
            // Code 11 carries state, payId, info and tradeId in that order, matching
            // PayResultCallUnity's parameters. This is the path that fills the lost-trade lists.
            this.PayResultCallUnity((String)args[0], (Integer)args[1], (String)args[2], (String)args[3]);
            break;
         case 12:
            this.requestHbGroupInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
            break;
         case 13:
            this.requestQuestionCallUnity((String)args[0], (String)args[1]);
            break;
         case 14:
            this.requestCDKeyCallUnity((String)args[0], (String)args[1], (String)args[2]);
            break;
         case 15:
            this.requestPvpInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
            break;
         case 16:
            this.requestSurveyCallUnity((String)args[0], (String)args[1]);
            break;
         case 17:
            this.requestApkUpdateCallUnity((String)args[0]);
            break;
         case 18:
            this.requestGetNodeInfoCallUnity();
            break;
         case 20:
            // Code 20 sends an ad-start flag and name to onAdStart.
            this.onAdStart((Boolean)args[0], (String)args[1]);
            break;
         case 21:
            this.msgAdResultCall((String)args[0]);
            break;
         case 22:
            // Code 22 is posted by openWxCustomer's callback after it pulls two values from JSON.
            this.openWxCustomerResultCallUnity((String)args[0], (String)args[1]);
            break;
         case 23:
            this.reportUserDataCallUnity((String)args[0], (Integer)args[1], (String)args[2]);
            break;
         case 24:
            // Code 24 is the last case, so no break is needed.
            this.authCertifyCallUnity((String)args[0]);
         }
      }

   }

   /**
    * Forwarded directly, not through MainThreadRunner.
    */
   public void exposure(String firstText, String secondText) {
      GameCyveVia.getInstance().exposure(firstText, secondText);
   }

   /**
    * failLevel and finishLevel capture level and detail as finals and run the singleton call
    * inside the Runnable.
    */
   public void failLevel(final String level, final String detail) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().failLevel(level, detail);
         }
      });
   }

   public void finishLevel(final String level, final String detail) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().finishLevel(level, detail);
         }
      });
   }

   /**
    * gameHolidays and gameSystemBind forward directly with arguments unchanged.
    */
   public void gameHolidays() {
      GameCyveVia.getInstance().gameHolidays();
   }

   public void gameSystemBind(String firstText, String secondText, String thirdText, String fourthText, String fifthText, int number) {
      GameCyveVia.getInstance().gameSystemBind(firstText, secondText, thirdText, fourthText, fifthText, number);
   }

   /**
    * The gameSystem* wrappers add a leading numeric code: 1001 for login and register, 1002 for
    * query, 2001 for report. All login, query and register variants go to the singleton's
    * gameSystemLogin.
    */
   public void gameSystemLogin(String firstText, String secondText, String thirdText, String fourthText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, HashMap<String, String> extras, String fifthText, String sixthText, String seventhText) {
      GameCyveVia.getInstance().gameSystemLogin(1001, firstText, secondText, thirdText, fourthText, firstNumber, secondNumber, thirdNumber, fourthNumber, extras, fifthText, sixthText, seventhText);
   }

   /**
    * Takes the same arguments as the twelve-argument gameSystemLogin but sends code 1002.
    */
   public void gameSystemQuery(String firstText, String secondText, String thirdText, String fourthText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, HashMap<String, String> extras, String fifthText, String sixthText, String seventhText) {
      GameCyveVia.getInstance().gameSystemLogin(1002, firstText, secondText, thirdText, fourthText, firstNumber, secondNumber, thirdNumber, fourthNumber, extras, fifthText, sixthText, seventhText);
   }

   /**
    * Register differs from the longer login call only by putting "" in the second slot and
    * shifting its own strings one place right.
    */
   public void gameSystemRegister(String firstText, String secondText, String thirdText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, HashMap<String, String> extras, String fourthText, String fifthText, String sixthText) {
      GameCyveVia.getInstance().gameSystemLogin(1001, "", firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, extras, fourthText, fifthText, sixthText);
   }

   /**
    * Report uses code 2001 and a separate singleton method, passing extras before the last two
    * strings.
    */
   public void gameSystemReport(String firstText, int firstNumber, int secondNumber, int thirdNumber, HashMap<String, String> extras, String secondText, String thirdText) {
      GameCyveVia.getInstance().gameSystemReport(2001, firstText, firstNumber, secondNumber, thirdNumber, extras, secondText, thirdText);
   }

   /**
    * This method and the plain getters that follow return the singleton's value unchanged. Each
    * call queries it again; nothing is stored here.
    */
   public String getAdPositionParam(String position, String key) {
      return GameCyveVia.getInstance().getAdPositionParam(position, key);
   }

   public String getAndroidId() {
      return GameCyveVia.getInstance().getAndroidId();
   }

   public String getAppKey() {
      return GameCyveVia.getInstance().getAppKey();
   }

   public String getAppName() {
      return GameCyveVia.getInstance().getAppName();
   }

   public String getAppid() {
      return GameCyveVia.getInstance().getAppid();
   }

   public String getAssetsFileData(String fileName) {
      return GameCyveVia.getInstance().getAssetsFileData(fileName);
   }

   public boolean getAuditSwitch() {
      return GameCyveVia.getInstance().getAuditSwitch();
   }

   public String getAutoNodeInfo() {
      return GameCyveVia.getInstance().getAutoNodeInfo();
   }

   public int getBannerHeight(String adName) {
      return GameCyveVia.getInstance().getBannerHeight(adName);
   }

   /**
    * Starts an SDK request and returns nothing. Any answer would reach Unity through the EventBus
    * path, not this method.
    */
   public void getBlackConfig(String config) {
      GameCyveVia.getInstance().getBlackConfig(config);
   }

   public int getButtonType(int button) {
      return GameCyveVia.getInstance().getButtonType(button);
   }

   public String getBuyChannel() {
      return GameCyveVia.getInstance().getBuyChannel();
   }

   public String getBuyUserId() {
      return GameCyveVia.getInstance().getBuyUserId();
   }

   public void getCashConfig() {
      GameCyveVia.getInstance().getCashConfig();
   }

   public String getChannel() {
      return GameCyveVia.getInstance().getChannel();
   }

   public int getChargeStatus() {
      return GameCyveVia.getInstance().getChargeStatus();
   }

   public void getChatList() {
      GameCyveVia.getInstance().getChatList();
   }

   public String getConfigValue(String key) {
      return GameCyveVia.getInstance().getConfigValue(key);
   }

   public String getConfigVigameValue(String key) {
      return GameCyveVia.getInstance().getConfigVigameValue(key);
   }

   /**
    * Device-state getters also pass straight through on the calling thread.
    */
   public int getCurBatteryLev() {
      return GameCyveVia.getInstance().getCurBatteryLev();
   }

   public String getCustomSwitch(String key) {
      return GameCyveVia.getInstance().getCustomSwitch(key);
   }

   public String getDefaultFeeInfo() {
      return GameCyveVia.getInstance().getDefaultFeeInfo();
   }

   public int getDefaultPayType() {
      return GameCyveVia.getInstance().getDefaultPayType();
   }

   public String getDnid() {
      return GameCyveVia.getInstance().getDnid();
   }

   public long getElapsedRealtime() {
      return GameCyveVia.getInstance().getElapsedRealtime();
   }

   public int getGiftCtrlFlagUse(int gift) {
      return GameCyveVia.getInstance().getGiftCtrlFlagUse(gift);
   }

   public void getHbGroupMsg(int type, String message) {
      GameCyveVia.getInstance().getHbGroupMsg(type, message);
   }

   public int getHideAdFlag() {
      return GameCyveVia.getInstance().getHideAdFlag();
   }

   public String getImei() {
      return GameCyveVia.getInstance().getImei();
   }

   public String getImsi() {
      return GameCyveVia.getInstance().getImsi();
   }

   /**
    * The fetch-style calls here return void; results arrive later through event() handlers.
    */
   public void getIntegralData() {
      GameCyveVia.getInstance().getIntegralData();
   }

   public void getInviteDevoteList(int page, int size) {
      GameCyveVia.getInstance().getInviteDevoteList(page, size);
   }

   public void getInviteDrawList(int page, int size) {
      GameCyveVia.getInstance().getInviteDrawList(page, size);
   }

   public void getInviteInfo() {
      GameCyveVia.getInstance().getInviteInfo();
   }

   public int getIsHarmonyOs() {
      return GameCyveVia.getInstance().getIsHarmonyOs();
   }

   public boolean getKeyEnable() {
      return GameCyveVia.getInstance().getKeyEnable();
   }

   /**
    * Returns the Lifecycle owned by gameLifecycle. init() adds gameManager as an observer of this
    * Lifecycle, so the singleton receives the state changes that gameLifecycle drives from the
    * overrides below.
    */
   @Override
   public Lifecycle getLifecycle() {
      return this.gameLifecycle.getLifecycle();
   }

   /**
    * getLostOrderData and its V3 variant only trigger the singleton. The in-memory lost lists are
    * read through GetLostTradeIdList and GetLostTradeInfoList.
    */
   public void getLostOrderData() {
      GameCyveVia.getInstance().getLostOrderData();
   }

   public void getLostOrderDataV3() {
      GameCyveVia.getInstance().getLostOrderDataV3();
   }

   public String getLsn() {
      return GameCyveVia.getInstance().getLsn();
   }

   public void getMailConfig(String config) {
      GameCyveVia.getInstance().getMailConfig(config);
   }

   public int getMarketType() {
      return GameCyveVia.getInstance().getMarketType();
   }

   public int getMusicVolume() {
      return GameCyveVia.getInstance().getMusicVolume();
   }

   public String getNativeData(String key) {
      return GameCyveVia.getInstance().getNativeData(key);
   }

   public int getNetState() {
      return GameCyveVia.getInstance().getNetState();
   }

   public String getOaid() {
      return GameCyveVia.getInstance().getOaid();
   }

   public String getOpenGLVersion() {
      return GameCyveVia.getInstance().getOpenGLVersion();
   }

   /**
    * Order lookups take an id and forward it unchanged; the V3 variant calls the singleton's V3
    * method.
    */
   public void getOrderData(String orderId) {
      GameCyveVia.getInstance().getOrderData(orderId);
   }

   public void getOrderDataV3(String orderId) {
      GameCyveVia.getInstance().getOrderDataV3(orderId);
   }

   public String getPkgName() {
      return GameCyveVia.getInstance().getPkgName();
   }

   public String getPrjid() {
      return GameCyveVia.getInstance().getPrjid();
   }

   /**
    * Product-data calls return nothing here.
    */
   public void getProdouctData() {
      GameCyveVia.getInstance().getProdouctData();
   }

   public void getProdouctDataV3() {
      GameCyveVia.getInstance().getProdouctDataV3();
   }

   public int getQuestionResState() {
      return GameCyveVia.getInstance().getQuestionResState();
   }

   public void getQuestionWinConfig() {
      GameCyveVia.getInstance().getQuestionWinConfig();
   }

   public String getRedPacketSwitch() {
      return GameCyveVia.getInstance().getRedPacketSwitch();
   }

   public void getReportUserData() {
      GameCyveVia.getInstance().getReportUserData();
   }

   public String getSignature() {
      return GameCyveVia.getInstance().getSignature();
   }

   public int getSurveyResState() {
      return GameCyveVia.getInstance().getSurveyResState();
   }

   public void getSurveyVerForNet() {
      GameCyveVia.getInstance().getSurveyVerForNet();
   }

   public void getSurveyWinConfig() {
      GameCyveVia.getInstance().getSurveyWinConfig();
   }

   public String getTasksActvitys() {
      return GameCyveVia.getInstance().getTasksActvitys();
   }

   public String getUpdateInfo() {
      return GameCyveVia.getInstance().getUpdateInfo();
   }

   /**
    * Posts EventMessage code 1 with success and data from the callback. event() turns it into
    * getUserInfoResultCallUnity on the main thread, whatever thread the callback runs on.
    */
   public void getUserInfo(int type) {
      GameCyveVia.getInstance().getUserInfo(type, new GameCyveVia.ResultCallback() {
         @Override
         public void onResult(boolean success, String data) {
            EventBus.getDefault().post(new EventMessage(1, success, data));
         }
      });
   }

   /**
    * Appends one of two suffixes chosen by success, then logs and sends. For example, success true
    * with "abc" sends "abc" followed by the success suffix.
    */
   public void getUserInfoResultCallUnity(boolean success, String info) {
      if (success) {
         info = info + StringDecoder.decode(new byte[]{}, 205);
      } else {
         info = info + AltStringDecoder.decode(new byte[]{}, 232);
      }

      LogUtils.debugAlt(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 24) + info);
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 211), AltStringDecoder.decode(new byte[]{}, 236), info);
   }

   public void getUserSysInfo(String info) {
      GameCyveVia.getInstance().getUserSysInfo(info);
   }

   public String getUuid() {
      return GameCyveVia.getInstance().getUuid();
   }

   public void getVerForNet() {
      GameCyveVia.getInstance().getVerForNet();
   }

   public String getVerName() {
      return GameCyveVia.getInstance().getVerName();
   }

   public int getVideoLimitOpenNum() {
      return GameCyveVia.getInstance().getVideoLimitOpenNum();
   }

   public void getWeChatInfo(int type) {
      GameCyveVia.getInstance().getWeChatInfo(type);
   }

   public String getWifiSSID() {
      return GameCyveVia.getInstance().getWifiSSID();
   }

   public String getXyxConfigString() {
      return GameCyveVia.getInstance().getXyxConfigString();
   }

   public void hideUpdateWin() {
      GameCyveVia.getInstance().hideUpdateWin();
   }

   /**
    * Must run before anything that reads gameManager; onCreate calls it right after EventBus
    * registration. addObserver brings a new androidx observer up to the Lifecycle's current state
    * immediately, so initContext runs first and hands the singleton this activity before any such
    * callback.
    */
   public void init() {
      DebugHelper.getInstance().attach(this);
      this.gameManager = GameCyveVia.getInstance();
      this.gameManager.initContext(this);
      this.getLifecycle().addObserver(this.gameManager);
   }

   /**
    * Forwards the config number unchanged.
    */
   public void initGameConfig(int config) {
      GameCyveVia.getInstance().initGameConfig(config);
   }

   /**
    * The invite* methods forward their arguments to the singleton on the calling thread.
    */
   public void inviteADReport(int count) {
      GameCyveVia.getInstance().inviteADReport(count);
   }

   public void inviteBindWX(String firstText, String secondText, String thirdText, String fourthText) {
      GameCyveVia.getInstance().inviteBindWX(firstText, secondText, thirdText, fourthText);
   }

   public void inviteGetRankInfo() {
      GameCyveVia.getInstance().inviteGetRankInfo();
   }

   public void inviteLogin() {
      GameCyveVia.getInstance().inviteLogin();
   }

   public void invitePassReport(int level) {
      GameCyveVia.getInstance().invitePassReport(level);
   }

   public void inviteShare() {
      GameCyveVia.getInstance().inviteShare();
   }

   public void inviteVisit() {
      GameCyveVia.getInstance().inviteVisit();
   }

   public void inviteWithDraw(int id, float amount) {
      GameCyveVia.getInstance().inviteWithDraw(id, amount);
   }

   /**
    * The ad queries return the singleton's answer directly, so they are synchronous, unlike
    * openAd.
    */
   public boolean isAdBeOpenInLevel(String adName, int level) {
      return GameCyveVia.getInstance().isAdBeOpenInLevel(adName, level);
   }

   public boolean isAdReady(String adName) {
      return GameCyveVia.getInstance().isAdReady(adName);
   }

   public boolean isAdTypeExist(String adType) {
      return GameCyveVia.getInstance().isAdTypeExist(adType);
   }

   public boolean isBillingPointExist(String billingPoint) {
      return GameCyveVia.getInstance().isBillingPointExist(billingPoint);
   }

   /**
    * Unlike its neighbours this reads the gameManager field. That field is null until init() runs,
    * so a call before onCreate throws NullPointerException.
    */
   public boolean isExistModule(String module) {
      return this.gameManager.isExistModule(module);
   }

   public boolean isMoreGameBtn() {
      return GameCyveVia.getInstance().isMoreGameBtn();
   }

   public boolean isPayReady() {
      return GameCyveVia.getInstance().isPayReady();
   }

   public boolean isSupportExit() {
      return GameCyveVia.getInstance().isSupportExit();
   }

   public boolean isSupportSocialAgent(int agent) {
      return GameCyveVia.getInstance().isSupportSocialAgent(agent);
   }

   /**
    * Forwards the type and data unchanged.
    */
   public void kafkaReport(int type, String data) {
      GameCyveVia.getInstance().kafkaReport(type, data);
   }

   /**
    * Posts code 0 with only success. The callback's data string is dropped, so Unity learns only
    * success or failure.
    */
   public void login(int type) {
      GameCyveVia.getInstance().login(type, new GameCyveVia.ResultCallback() {
         @Override
         public void onResult(boolean success, String data) {
            EventBus.getDefault().post(new EventMessage(0, success));
         }
      });
   }

   /**
    * Posts code 2 with success and data, handled by event() the same way as getUserInfo's code 1.
    */
   public void loginAndGetUserInfo(int type) {
      GameCyveVia.getInstance().loginAndGetUserInfo(type, new GameCyveVia.ResultCallback() {
         @Override
         public void onResult(boolean success, String data) {
            EventBus.getDefault().post(new EventMessage(2, success, data));
         }
      });
   }

   /**
    * Maps the flag to one of two fixed strings and sends it to a fixed Unity object and method.
    */
   public void loginResultCallUnity(boolean success) {
      String result;
      if (success) {
         result = StringDecoder.decode(new byte[]{}, 75);
      } else {
         result = AltStringDecoder.decode(new byte[]{}, 219);
      }

      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 214), AltStringDecoder.decode(new byte[]{}, 169), result);
   }

   /**
    * Logs the result, then sends it to Unity unchanged. Event code 21 reaches this method.
    */
   public void msgAdResultCall(String result) {
      Log.e(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 50) + result);
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 232), AltStringDecoder.decode(new byte[]{}, 4), result);
   }

   public String nativeGetConfigString() {
      return GameCyveVia.getInstance().nativeGetConfigString();
   }

   /**
    * The netCash* methods forward directly to the singleton on the calling thread.
    */
   public void netCashAwardCoins(int coins) {
      GameCyveVia.getInstance().netCashAwardCoins(coins);
   }

   public void netCashBindAL(String account) {
      GameCyveVia.getInstance().netCashBindAL(account);
   }

   public void netCashBindWX(String firstText, String secondText, String thirdText, String fourthText) {
      GameCyveVia.getInstance().netCashBindWX(firstText, secondText, thirdText, fourthText);
   }

   public void netCashCustomWithDraw(String type, float amount) {
      GameCyveVia.getInstance().netCashCustomWithDraw(type, amount);
   }

   public void netCashEnterWallet() {
      GameCyveVia.getInstance().netCashEnterWallet();
   }

   public void netCashGetCoins() {
      GameCyveVia.getInstance().netCashGetCoins();
   }

   public void netCashGetNewWithDraw(String firstText, String secondText, float amount) {
      GameCyveVia.getInstance().netCashGetNewWithDraw(firstText, secondText, amount);
   }

   public void netCashGetPiggly() {
      GameCyveVia.getInstance().netCashGetPiggly();
   }

   public void netCashGetPigglyInfo() {
      GameCyveVia.getInstance().netCashGetPigglyInfo();
   }

   public void netCashGetRecordRequire(String type) {
      GameCyveVia.getInstance().netCashGetRecordRequire(type);
   }

   public void netCashGetRequireWithDraw(String firstText, String secondText, int amount) {
      GameCyveVia.getInstance().netCashGetRequireWithDraw(firstText, secondText, amount);
   }

   public void netCashGetUserInfo(String firstText, String secondText) {
      GameCyveVia.getInstance().netCashGetUserInfo(firstText, secondText);
   }

   public void netCashGetWithDrawConfig() {
      GameCyveVia.getInstance().netCashGetWithDrawConfig();
   }

   public void netCashLimitWithdraw(int id, float amount) {
      // This overload fixes the type argument to one decoded string. netCashLimitWithdraw(String,
      // int, float) lets the caller choose it.
      GameCyveVia.getInstance().netCashLimitWithdraw(AltStringDecoder.decode(new byte[]{}, 184), id, amount);
   }

   public void netCashLogin() {
      GameCyveVia.getInstance().netCashLogin();
   }

   public void netCashQuickAward(int firstNumber, String text, int secondNumber) {
      GameCyveVia.getInstance().netCashQuickAward(firstNumber, text, secondNumber);
   }

   public void netCashWXLogin(String firstText, String secondText, String thirdText, String fourthText) {
      GameCyveVia.getInstance().netCashWXLogin(firstText, secondText, thirdText, fourthText);
   }

   public void netCashWithDrawCoins(String type, int coins, float amount) {
      GameCyveVia.getInstance().netCashWithDrawCoins(type, coins, amount);
   }

   public void netCashWithdraw(int id, float amount) {
      // Same idea as the int/float netCashLimitWithdraw: the type is a fixed decoded string here,
      // and the String overload below takes it from the caller.
      GameCyveVia.getInstance().netCashWithdraw(AltStringDecoder.decode(new byte[]{}, 40), id, amount);
   }

   /**
    * All five arguments are final so the Runnable can capture them. extras is the caller's map
    * object, not a copy.
    */
   public void notifyNotification(final int id, final String content, final long delay, final int type, final HashMap<String, String> extras) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().notifyNotification(id, content, delay, type, extras);
         }
      });
   }

   /**
    * super runs first, so the Unity activity handles the result before gameLifecycle gets the
    * request code, result code and data.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      this.gameLifecycle.onActivityResult(this, requestCode, resultCode, data);
   }

   /**
    * Builds the message as success ("true" or "false"), separator, ad name. For example, true and
    * "video" give "true", separator, "video". Event code 20 reaches this method.
    */
   public void onAdStart(boolean success, String adName) {
      String message = Boolean.toString(success) + AltStringDecoder.decode(new byte[]{}, 64) + adName;
      Log.e(StringDecoder.decode(new byte[]{}, 226), AltStringDecoder.decode(new byte[]{}, 211) + message);
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 153), AltStringDecoder.decode(new byte[]{}, 102), message);
   }

   /**
    * super.onBackPressed is not called, so the Activity's default back handling does not run here;
    * only gameLifecycle.prepare() is called.
    */
   @Override
   public void onBackPressed() {
      this.gameLifecycle.prepare();
   }

   /**
    * Order matters. The orientation is requested before super.onCreate, the tap counters are
    * reset, EventBus registration comes next, then init() creates gameManager, test() adds the
    * overlay, and gameLifecycle.onCreate runs last with the saved state.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // If reading or applying the configured orientation throws, creation continues with the
      // default orientation.
      try {
         // configured screen orientation
         int orientation = AppConfig.getInstance().getScreenOrientation();
         this.setRequestedOrientation(orientation);
      } catch (Exception e) {
      }

      this.clickStartTime = 0L;
      this.clickTime = 0;
      super.onCreate(savedInstanceState);
      // Registered before init() and gameLifecycle.onCreate so events posted while they run
      // already reach the subscribers. The matching unregister is in onDestroy.
      EventBus.getDefault().register(this);
      this.init();
      // Runs after super.onCreate, so addContentView places the overlay on top of the content
      // already set up.
      this.test();
      this.gameLifecycle.onCreate(savedInstanceState, this);

      try {
         // When the show-version flag is set, hideUpdateWin is called. Any exception from
         // AppConfig or the call is ignored so creation is not interrupted.
         if (AppConfig.getInstance().isShowVersion()) {
            this.hideUpdateWin();
         }
      } catch (Exception e) {
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Unregistering stops EventBus from delivering to, and holding, a destroyed activity; it
      // pairs with register in onCreate.
      EventBus.getDefault().unregister(this);
      this.gameLifecycle.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // When the singleton's key flag is off, the event is reported as not handled and super is
      // skipped, so the Unity player never sees it. This needs gameManager, so it depends on
      // init().
      return !this.gameManager.getKeyEnable() ? false : super.onKeyDown(keyCode, event);
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      // Mirrors onKeyDown so key presses and releases are gated by the same flag.
      return !this.gameManager.getKeyEnable() ? false : super.onKeyUp(keyCode, event);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // super runs first, then the activity and new intent go to gameLifecycle.
      this.gameLifecycle.onNewIntent(this, intent);
   }

   /**
    * onPageStart and onPageEnd forward through MainThreadRunner with the page name captured as a
    * final.
    */
   public void onPageEnd(final String page) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().onPageEnd(page);
         }
      });
   }

   public void onPageStart(final String page) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().onPageStart(page);
         }
      });
   }

   @Override
   public void onPause() {
      super.onPause();
      // Keys are switched off with 0 as the second argument as soon as the activity pauses.
      this.gameManager.setKeyEnable(false, 0L);
      this.gameLifecycle.onPause(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Restores the flag from isKey(), passing 600 as the second argument where onPause passes 0.
      this.gameManager.setKeyEnable(this.gameManager.isKey(), 600L);
      this.gameLifecycle.onResume(this);
   }

   @Override
   public void onStart() {
      super.onStart();
      // onStart and onStop forward after super so gameLifecycle sees each change after the Unity
      // activity has handled it.
      this.gameLifecycle.onStart();
   }

   @Override
   public void onStop() {
      super.onStop();
      this.gameLifecycle.onStop();
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Forwards the focus flag after super has handled it.
      this.gameLifecycle.onWindowFocus(hasFocus);
   }

   /**
    * The open* methods built on MainThreadRunner hand the UI call to a Runnable. openAuth,
    * openAutoPos, openDeepLink, openIntegralActivity and the H5 openers call the singleton
    * directly.
    */
   public void openActivityNotice() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openActivityNotice();
         }
      });
   }

   public void openActivityPage() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openActivityPage();
         }
      });
   }

   public void openActivityWeb(final String url, final String title) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openActivityWeb(url, title);
         }
      });
   }

   public void openAd(final String adName) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openAd(adName);
         }
      });
   }

   public void openAppraise() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openAppraise();
         }
      });
   }

   public void openAuth() {
      GameCyveVia.getInstance().openAuth();
   }

   public void openAutoPos(String position) {
      GameCyveVia.getInstance().openAutoPos(position);
   }

   /**
    * Returns the singleton's int result; openZfbDp reuses the same call.
    */
   public int openDeepLink(String link) {
      return GameCyveVia.getInstance().openDeepLink(link);
   }

   public void openDialogWeb(final String url, final String title) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openDialogWeb(url, title);
         }
      });
   }

   public void openExitGame() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openExitGame();
         }
      });
   }

   public void openFeedback() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openFeedback();
         }
      });
   }

   /**
    * The url is captured as final and passed unchanged inside the Runnable.
    */
   public void openInnerUrl(final String url) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openInnerUrl(url);
         }
      });
   }

   public void openIntegralActivity() {
      GameCyveVia.getInstance().openIntegralActivity();
   }

   public void openMarket(final String packageName) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openMarket(packageName);
         }
      });
   }

   /**
    * Passes both the package name and the market string through unchanged.
    */
   public void openMarketPlus(final String packageName, final String market) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openMarketPlus(packageName, market);
         }
      });
   }

   public void openMiniProgram(final String programId, final String path) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openMiniProgram(programId, path);
         }
      });
   }

   public void openMoreGame() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openMoreGame();
         }
      });
   }

   public void openNewIntegralActivity(String data) {
      GameCyveVia.getInstance().openNewIntegralActivity(data);
   }

   public void openNewIntegralActivityV3(String data) {
      GameCyveVia.getInstance().openNewIntegralActivityV3(data);
   }

   public void openPrivacyPolicy() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openPrivacyPolicy();
         }
      });
   }

   public void openQuestionH5(String data) {
      GameCyveVia.getInstance().openQuestionH5(data);
   }

   public void openRank() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openRank();
         }
      });
   }

   public void openSurveyH5(String data) {
      GameCyveVia.getInstance().openSurveyH5(data);
   }

   public void openUrl(final String url) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openUrl(url);
         }
      });
   }

   public void openUserAgreement() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openUserAgreement();
         }
      });
   }

   public void openUserAgreementByWeb() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openUserAgreementByWeb();
         }
      });
   }

   public void openUserAgreementNoCompany() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openUserAgreementNoCompany();
         }
      });
   }

   /**
    * Parses the callback data as JSON for two strings and posts code 22 whatever happens. On
    * JSONException the values not yet read stay "", so Unity still gets a reply, possibly with
    * empty parts. The success flag is not forwarded.
    */
   public void openWxCustomer(String key, String extra) {
      GameCyveVia.getInstance().openWxCustomer(key, extra, new GameCyveVia.ResultCallback() {
         @Override
         public void onResult(boolean success, String data) {
            String secondValue = "";
            String firstValue = "";
            try {
               JSONObject json = new JSONObject(data);
               firstValue = json.getString(AltStringDecoder.decode(new byte[]{}, 199));
               secondValue = json.getString(StringDecoder.decode(new byte[]{}, 154));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            EventBus.getDefault().post(new EventMessage(22, firstValue, secondValue));
         }
      });
   }

   /**
    * Builds the Unity message as the first value, separator, second value, and logs it before
    * sending.
    */
   public void openWxCustomerResultCallUnity(String firstValue, String secondValue) {
      StringBuilder builder = new StringBuilder();
      builder.append(firstValue);
      builder.append(StringDecoder.decode(new byte[]{}, 87));
      builder.append(secondValue);
      LogUtils.debugPlain(AltStringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 47) + builder.toString());
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 84), AltStringDecoder.decode(new byte[]{}, 221), builder.toString());
   }

   /**
    * The four values captured here are passed to openYsAd, unlike the six-argument overload that
    * calls openYsAdLimitSize.
    */
   public void openYsAd(final String adName, final int firstValue, final int secondValue, final int thirdValue, final int fourthValue) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            // secondValue is not passed on
            GameCyveVia.getInstance().openYsAd(adName, firstValue, thirdValue, fourthValue);
         }
      });
   }

   /**
    * Reads an asset file named by a decoded string and uses its contents as the deep link. The
    * return value is openDeepLink's int result.
    */
   public int openZfbDp() {
      String link = this.getAssetsFileData(AltStringDecoder.decode(new byte[]{}, 165));
      return GameCyveVia.getInstance().openDeepLink(link);
   }

   /**
    * The orderPay overloads each capture their arguments and call the singleton overload with the
    * same parameter list inside a Runnable. Results come back as event code 11.
    */
   public void orderPay(final int payId) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId);
         }
      });
   }

   /**
    * Calls the singleton's orderPayWithType; orderPay(int, int, int, String) takes the same
    * arguments but calls the singleton's orderPay.
    */
   public void orderPayWithType(final int payId, final int payType, final int price, final String extra) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPayWithType(payId, payType, price, extra);
         }
      });
   }

   /**
    * The pvp* methods below forward on the calling thread with arguments unchanged.
    */
   public void pullLaunchAppList(String data) {
      GameCyveVia.getInstance().pullLaunchAppList(data);
   }

   public void pvpAdReport(int count) {
      GameCyveVia.getInstance().pvpAdReport(count);
   }

   public void pvpBindWX(String firstText, String secondText, String thirdText) {
      GameCyveVia.getInstance().pvpBindWX(firstText, secondText, thirdText);
   }

   public void pvpGameStart(String data) {
      GameCyveVia.getInstance().pvpGameStart(data);
   }

   public void pvpLogin(String firstText, String secondText, String thirdText) {
      GameCyveVia.getInstance().pvpLogin(firstText, secondText, thirdText);
   }

   public void pvpReceiveAward(String data) {
      GameCyveVia.getInstance().pvpReceiveAward(data);
   }

   public void pvpTicketReport(int firstNumber, int secondNumber) {
      GameCyveVia.getInstance().pvpTicketReport(firstNumber, secondNumber);
   }

   public void pvpWithDraw(String data) {
      GameCyveVia.getInstance().pvpWithDraw(data);
   }

   public void pvpWithDrawList(int page, int size) {
      GameCyveVia.getInstance().pvpWithDrawList(page, size);
   }

   public boolean redeemEnable() {
      return GameCyveVia.getInstance().redeemEnable();
   }

   public void reportBalance(int firstNumber, int secondNumber) {
      GameCyveVia.getInstance().reportBalance(firstNumber, secondNumber);
   }

   public void reportIntegral(String data) {
      GameCyveVia.getInstance().reportIntegral(data);
   }

   public void reportUserData(String data) {
      GameCyveVia.getInstance().reportUserData(data);
   }

   /**
    * Sends key#status#data, with the status string chosen by whether code is 0. For example, ("k",
    * 0, "d") gives "k#", the zero-code status, then "#d". Every non-zero code gets the same other
    * status.
    */
   public void reportUserDataCallUnity(String key, int code, String data) {
      LogUtils.debugAlt(this.TAG, data);
      String status;
      if (code == 0) {
         status = StringDecoder.decode(new byte[]{}, 21);
      } else {
         status = StringDecoder.decode(new byte[]{}, 71);
      }

      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 126), AltStringDecoder.decode(new byte[]{}, 227), key + "#" + status + "#" + data);
   }

   public void reportUserGameInfo(String firstText, String secondText, int firstNumber, String thirdText, String fourthText, String fifthText, int secondNumber, int thirdNumber, String sixthText) {
      GameCyveVia.getInstance().reportUserGameInfo(firstText, secondText, firstNumber, thirdText, fourthText, fifthText, secondNumber, thirdNumber, sixthText);
   }

   /**
    * Passes the update data to Unity as given; event code 17 reaches this method.
    */
   public void requestApkUpdateCallUnity(String data) {
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 57), data);
   }

   /**
    * Joins three strings with two different separators; the order Unity receives is first, second,
    * third.
    */
   public void requestCDKeyCallUnity(String firstText, String secondText, String thirdText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 244), firstText + AltStringDecoder.decode(new byte[]{}, 0) + secondText + StringDecoder.decode(new byte[]{}, 73) + thirdText);
   }

   /**
    * The text comes first in the message, then firstNumber and secondNumber, each after its own
    * separator, even though text is the last parameter.
    */
   public void requestCashInfoCallUnity(int firstNumber, int secondNumber, String text) {
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 253), AltStringDecoder.decode(new byte[]{}, 154), text + AltStringDecoder.decode(new byte[]{}, 222) + firstNumber + StringDecoder.decode(new byte[]{}, 236) + secondNumber);
   }

   /**
    * Only value is sent, turned into decimal text by "" + value, so 7 becomes "7".
    */
   public void requestGameParamCallUnity(String key, int value) {
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 8), AltStringDecoder.decode(new byte[]{}, 19), "" + value);
   }

   /**
    * Sends an empty message; the Unity method name alone carries the meaning. Event code 18
    * reaches this method.
    */
   public void requestGetNodeInfoCallUnity() {
      LogUtils.debug(StringDecoder.decode(new byte[]{}, 225), AltStringDecoder.decode(new byte[]{}, 7));
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 88), AltStringDecoder.decode(new byte[]{}, 1), "");
   }

   /**
    * Also sends an empty message, in reply to event code 9.
    */
   public void requestGetSceneNameCallUnity() {
      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 132), "");
   }

   /**
    * The code, then two texts with different separators between them; the same layout is used for
    * the invite, net-cash and pvp replies.
    */
   public void requestHbGroupInfoCallUnity(int code, String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 29), code + AltStringDecoder.decode(new byte[]{}, 3) + firstText + StringDecoder.decode(new byte[]{}, 217) + secondText);
   }

   public void requestIntegralDataCallUnity(String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 29), AltStringDecoder.decode(new byte[]{}, 198), firstText + StringDecoder.decode(new byte[]{}, 4) + secondText);
   }

   public void requestInviteInfoCallUnity(int code, String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 146), AltStringDecoder.decode(new byte[]{}, 206), code + AltStringDecoder.decode(new byte[]{}, 158) + firstText + StringDecoder.decode(new byte[]{}, 91) + secondText);
   }

   public void requestNetCashInfoCallUnity(int code, String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 254), AltStringDecoder.decode(new byte[]{}, 129), code + AltStringDecoder.decode(new byte[]{}, 168) + firstText + AltStringDecoder.decode(new byte[]{}, 63) + secondText);
   }

   /**
    * Maps the flag to one of two fixed strings, like loginResultCallUnity, but for event code 3.
    */
   public void requestPushInfoCallUnity(boolean success) {
      String result;
      if (success) {
         result = AltStringDecoder.decode(new byte[]{}, 123);
      } else {
         result = StringDecoder.decode(new byte[]{}, 32);
      }

      UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 227), AltStringDecoder.decode(new byte[]{}, 167), result);
   }

   public void requestPvpInfoCallUnity(int code, String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 117), code + StringDecoder.decode(new byte[]{}, 199) + firstText + StringDecoder.decode(new byte[]{}, 89) + secondText);
   }

   /**
    * Two texts joined by one separator, for event code 13; the survey reply for code 16 has the
    * same layout.
    */
   public void requestQuestionCallUnity(String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 211), AltStringDecoder.decode(new byte[]{}, 244), firstText + StringDecoder.decode(new byte[]{}, 201) + secondText);
   }

   public void requestSurveyCallUnity(String firstText, String secondText) {
      UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 26), firstText + StringDecoder.decode(new byte[]{}, 114) + secondText);
   }

   public void requestXyxConfig(String config) {
      GameCyveVia.getInstance().requestXyxConfig(config);
   }

   public void setAccountId(String accountId) {
      GameCyveVia.getInstance().setAccountId(accountId);
   }

   public void setAuthForceClose(boolean forceClose) {
      GameCyveVia.getInstance().setAuthForceClose(forceClose);
   }

   public void setDomainType(int domainType) {
      GameCyveVia.getInstance().setDomainType(domainType);
   }

   public void setGameName(String gameName) {
      GameCyveVia.getInstance().setGameName(gameName);
   }

   public void setGameSystemUrl(String url) {
      GameCyveVia.getInstance().setGameSystemUrl(url);
   }

   public void setHideAdFlag(int flag) {
      GameCyveVia.getInstance().setHideAdFlag(flag);
   }

   /**
    * Passes 0 as the second argument, like onPause, so a value set from Unity can later be
    * replaced by onPause or onResume.
    */
   public void setKeyEnable(boolean enabled) {
      GameCyveVia.getInstance().setKeyEnable(enabled, 0L);
   }

   public void setLogFlag(boolean enabled) {
      GameCyveVia.getInstance().setLogFlag(enabled);
   }

   public void setNodeInfo(String nodeInfo) {
      GameCyveVia.getInstance().setNodeInfo(nodeInfo);
   }

   public void setPayWxFirst() {
      GameCyveVia.getInstance().setPayWxFirst();
   }

   public void setPayZfbFirst() {
      GameCyveVia.getInstance().setPayZfbFirst();
   }

   public void setSceneName(String sceneName) {
      GameCyveVia.getInstance().setSceneName(sceneName);
   }

   public void setTjParameter(String parameter) {
      GameCyveVia.getInstance().setTjParameter(parameter);
   }

   public void setTrackArtifact(String artifact) {
      GameCyveVia.getInstance().setTrackArtifact(artifact);
   }

   /**
    * The map object itself is captured; share(String) builds a fresh map before using the same
    * call.
    */
   public void share(final HashMap<String, String> params) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().share(params);
         }
      });
   }

   /**
    * shockPhone and shockPhoneTime forward directly; the duration is passed unchanged.
    */
   public void shockPhone() {
      GameCyveVia.getInstance().shockPhone();
   }

   public void shockPhoneTime(long duration) {
      GameCyveVia.getInstance().shockPhoneTime(duration);
   }

   public void showMsgAD(String adName, String extra) {
      GameCyveVia.getInstance().showMsgAD(adName, extra);
   }

   public void showPayFailDialog() {
      GameCyveVia.getInstance().showPayFailDialog();
   }

   public void showToast(final String message) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().showToast(message);
         }
      });
   }

   /**
    * Calls DebugHelper directly, not through MainThreadRunner.
    */
   public void showYXDebugDialog() {
      DebugHelper.getInstance().showDebugDialog();
   }

   public void startLevel(final String level) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().startLevel(level);
         }
      });
   }

   /**
    * All five ranking values are captured and passed in the same order.
    */
   public void sumbitRankData(final String rankId, final int firstNumber, final int secondNumber, final int thirdNumber, final int fourthNumber) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().sumbitRankData(rankId, firstNumber, secondNumber, thirdNumber, fourthNumber);
         }
      });
   }

   /**
    * Adds a transparent FrameLayout, 10 dp wide and 60 dp tall, at gravity 53 (Gravity.TOP |
    * Gravity.RIGHT, 48 | 5), so it sits on the top-right edge over the Unity view. Its clicks
    * drive the clickTime and clickStartTime counter.
    */
   public void test() {
      FrameLayout overlay = new FrameLayout(this);
      overlay.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
      overlay.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            long now = System.currentTimeMillis();
            // five taps within two seconds of the first one invoke the configured class by reflection
            if (now - UnitySdkActivity.this.clickStartTime < 2000L) {
               UnitySdkActivity.this.clickTime = UnitySdkActivity.this.clickTime + 1;
               if (UnitySdkActivity.this.clickTime >= 5) {
                  UnitySdkActivity.this.clickTime = 0;
                  // Resetting both values makes the next tap start a new run.
                  UnitySdkActivity.this.clickStartTime = 0L;
                  LogUtils.debug(UnitySdkActivity.this.TAG, StringDecoder.decode(new byte[]{}, 253));
                  // The class name comes from ConfigManager. An empty or null value makes
                  // Class.forName fail, and the catch below logs the failure.
                  String className = ConfigManager.sharedInstance().getValue(AltStringDecoder.decode(new byte[]{}, 34));
                  LogUtils.debug(UnitySdkActivity.this.TAG, AltStringDecoder.decode(new byte[]{}, 167) + className);

                  try {
                     // The class must have a public no-argument constructor for newInstance, and
                     // the method must be public and take exactly one Activity parameter, which
                     // receives this activity.
                     Class<?> targetClass = Class.forName(className);
                     Object instance = targetClass.newInstance();
                     Class[] paramTypes = new Class[]{Activity.class};
                     Object[] args = new Object[]{UnitySdkActivity.this};
                     String methodName = ConfigManager.sharedInstance().getValueOrDefault(StringDecoder.decode(new byte[]{}, 31), AltStringDecoder.decode(new byte[]{}, 147));
                     // A method name that is empty after the config lookup with its default falls
                     // back to a second fixed name.
                     if (TextUtils.isEmpty(methodName)) {
                        methodName = StringDecoder.decode(new byte[]{}, 172);
                     }

                     Method method = targetClass.getMethod(methodName, paramTypes);
                     method.invoke(instance, args);
                  } catch (Exception e) {
                     // Any reflection failure is only logged, and the tap counter has already been
                     // reset.
                     LogUtils.debug(UnitySdkActivity.this.TAG, StringDecoder.decode(new byte[]{}, 6) + e.toString());
                  }
               }
            } else {
               UnitySdkActivity.this.clickTime = 1;
               UnitySdkActivity.this.clickStartTime = now;
            }

            // Logs the count after every tap, including 0 right after a fifth tap.
            LogUtils.debug(UnitySdkActivity.this.TAG, AltStringDecoder.decode(new byte[]{}, 143) + UnitySdkActivity.this.clickTime);
         }
      });
      // DensityUtil.dip2px supplies the pixel sizes for 10 and 60 on this screen.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dip2px(this, 10.0F), DensityUtil.dip2px(this, 60.0F));
      params.gravity = 53;
      this.addContentView(overlay, params);
   }

   public void updateADCfg() {
      GameCyveVia.getInstance().updateADCfg();
   }

   /**
    * updateOrderState and its V3 variant forward the order id unchanged.
    */
   public void updateOrderState(String orderId) {
      GameCyveVia.getInstance().updateOrderState(orderId);
   }

   public void updateOrderStateV3(String orderId) {
      GameCyveVia.getInstance().updateOrderStateV3(orderId);
   }

   public void useCDKey(String cdKey) {
      GameCyveVia.getInstance().useCDKey(cdKey);
   }

   /**
    * Returns the singleton's filtered text directly.
    */
   public String wordFilter(String text) {
      return GameCyveVia.getInstance().wordFilter(text);
   }

   public void wordFilterUpdate() {
      GameCyveVia.getInstance().wordFilterUpdate();
   }

   public void xyxAdClickExposure(boolean clicked, String adName) {
      GameCyveVia.getInstance().xyxAdClickExposure(clicked, adName);
   }

   /**
    * Four-argument bonus variant, forwarded unchanged to the singleton's matching overload.
    */
   public void TJBonus(String item, int count, double price, int source) {
      GameCyveVia.getInstance().bonus(item, count, price, source);
   }

   public void TJCustomEvent(String eventId, String label) {
      GameCyveVia.getInstance().TJCustomEvent(eventId, label);
   }

   /**
    * Turns a JSON object into a String map and sends it. Empty or null json does nothing. Keys
    * that are empty are skipped and each value is read with getString. A value of -1 sends a
    * custom event with the map instead of a valued event. For example, {"a":"1"} with -1 calls
    * TJCustomEvent(eventId, {a=1}).
    */
   public void TJEventValue(String eventId, String json, int value) {
      try {
         if (!TextUtils.isEmpty(json)) {
            HashMap<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject(json);
            Iterator keys = object.keys();

            String key;
            String item;
            while(keys.hasNext()) {
               key = keys.next().toString();
               item = object.getString(key);
               if (!TextUtils.isEmpty(key)) {
                  params.put(key, item);
               }
            }

            // -1 serves as the marker for no value; any other number, 0 included, goes to
            // TJEventValue.
            if (value == -1) {
               GameCyveVia.getInstance().TJCustomEvent(eventId, params);
            } else {
               GameCyveVia.getInstance().TJEventValue(eventId, params, value);
            }
         }

      } catch (Exception e) {
         // Any exception, malformed JSON included, is printed and the event is dropped.
         e.printStackTrace();
      }
   }

   /**
    * Double.parseDouble throws NumberFormatException for non-numeric text and NullPointerException
    * for null; neither is caught here.
    */
   public void TJPay(String money, String coin, int source) {
      GameCyveVia.getInstance().TJPay(Double.parseDouble(money), Double.parseDouble(coin), source);
   }

   /**
    * Same parsing as TJPay(String, String, int), for money and price; item and count pass through.
    */
   public void TJPayAndBuy(String money, String item, int count, String price, int source) {
      GameCyveVia.getInstance().TJPayAndBuy(Double.parseDouble(money), item, count, Double.parseDouble(price), source);
   }

   public void gameSystemLogin(String firstText, String secondText, String thirdText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, HashMap<String, String> extras, String fourthText, String fifthText, String sixthText) {
      GameCyveVia.getInstance().gameSystemLogin(1001, "", firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, extras, fourthText, fifthText, sixthText);
   }

   /**
    * Query by a single id: it uses code 1002, puts the id in the first slot and fills the others
    * with "" and 0.
    */
   public void gameSystemQuery(String userId) {
      GameCyveVia.getInstance().gameSystemLogin(1002, userId, "", "", "", 0, 0, 0, 0, "", "", "", "");
   }

   /**
    * Report variant without a map, still with code 2001.
    */
   public void gameSystemReport(String firstText, int firstNumber, int secondNumber, int thirdNumber, String secondText, String thirdText, String fourthText) {
      GameCyveVia.getInstance().gameSystemReport(2001, firstText, firstNumber, secondNumber, thirdNumber, secondText, thirdText, fourthText);
   }

   /**
    * Float amount variant; the int overload above forwards to the singleton's int version.
    */
   public void netCashGetRequireWithDraw(String firstText, String secondText, float amount) {
      GameCyveVia.getInstance().netCashGetRequireWithDraw(firstText, secondText, amount);
   }

   public void netCashLimitWithdraw(String type, int id, float amount) {
      GameCyveVia.getInstance().netCashLimitWithdraw(type, id, amount);
   }

   public void netCashWithdraw(String type, int id, float amount) {
      GameCyveVia.getInstance().netCashWithdraw(type, id, amount);
   }

   /**
    * Passes all five ints to the singleton's five-int openAd.
    */
   public void openAd(final String adName, final int firstValue, final int secondValue, final int thirdValue, final int fourthValue) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openAd(adName, firstValue, secondValue, thirdValue, fourthValue);
         }
      });
   }

   public void openFeedback(final String data) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openFeedback(data);
         }
      });
   }

   /**
    * The six-int variant calls openYsAdLimitSize with every value in order.
    */
   public void openYsAd(final String adName, final int firstValue, final int secondValue, final int thirdValue, final int fourthValue, final int fifthValue) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().openYsAdLimitSize(adName, firstValue, secondValue, thirdValue, fourthValue, fifthValue);
         }
      });
   }

   public void orderPay(final int payId, final int payType) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId, payType);
         }
      });
   }

   /**
    * Builds the map on the calling thread, then hands the finished map to the Runnable. Malformed
    * JSON is printed and nothing is shared.
    */
   public void share(String data) {
      try {
         JSONObject json = new JSONObject(data);
         Iterator<String> keys = json.keys();
         final HashMap<String, String> params = new HashMap<>();

         while(keys.hasNext()) {
            String key = keys.next();
            // JSONObject.getString returns the text form of values such as numbers, so non-string
            // values still enter the map as strings.
            params.put(key, json.getString(key));
         }

         MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
               GameCyveVia.getInstance().share(params);
            }
         });
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public void TJCustomEvent(String eventId, HashMap<String, String> params) {
      GameCyveVia.getInstance().TJCustomEvent(eventId, params);
   }

   /**
    * Overload without an extras map; it still uses code 1001 and "" in the second slot.
    */
   public void gameSystemLogin(String firstText, String secondText, String thirdText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, String fourthText, String fifthText, String sixthText, String seventhText) {
      GameCyveVia.getInstance().gameSystemLogin(1001, "", firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, fourthText, fifthText, sixthText, seventhText);
   }

   public void orderPay(final int payId, final String extra) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId, extra);
         }
      });
   }

   public void orderPay(final int payId, final int payType, final String extra) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId, payType, extra);
         }
      });
   }

   public void orderPay(final int payId, final int payType, final int price, final String extra) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId, payType, price, extra);
         }
      });
   }

   public void orderPay(final int payId, final int payType, final String firstText, final String secondText, final int number, final String thirdText, final String fourthText, final String fifthText) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(payId, payType, firstText, secondText, number, thirdText, fourthText, fifthText);
         }
      });
   }

   /**
    * Map-based orderPay captures the caller's map and passes it on inside the Runnable.
    */
   public void orderPay(final HashMap<String, String> params) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            GameCyveVia.getInstance().orderPay(params);
         }
      });
   }

   /**
    * EventBus String subscriber, run on the main thread. Three tokens are tested in order and only
    * the first match is handled. That branch splits the message and sends element [1], the part
    * after the first separator and before any second one. If the split yields no second element,
    * ArrayIndexOutOfBoundsException is thrown.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void event(String message) {
      if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, 13))) {
         // String.split treats its argument as a regular expression, so the decoded separator is
         // matched as a pattern.
         String value = message.split(AltStringDecoder.decode(new byte[]{}, 214))[1];
         UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 185), value);
      } else if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, 155))) {
         String value = message.split(AltStringDecoder.decode(new byte[]{}, 203))[1];
         // Prefixes a fixed string to the extracted part before sending; the third branch does the
         // same with its own prefix.
         UnityPlayer.UnitySendMessage(AltStringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 212) + value);
      } else if (!TextUtils.isEmpty(message) && message.contains(AltStringDecoder.decode(new byte[]{}, 203))) {
         String value = message.split(StringDecoder.decode(new byte[]{}, 95))[1];
         UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 90) + value);
      }
   }
}
