/*
 * Registry and dispatcher for ad requests: registerAd stores each request in adsById and asks the
 * plugin adapter with the matching name to load it, and later calls find it again by the id
 * carried in a JSON string. Adapters come from class names read out of XML asset files at
 * application start, and findPlugin matches them by name ignoring case. Shows pass through
 * openAdInternal, which copies the incoming request onto the stored one and hands it to
 * NativeAdManager or to the adapter on the main thread. Each activity gets FrameLayout containers
 * built lazily by getContainer, and the banner container is hidden or shown by shrinking or by
 * visibility according to layoutMode and viewState.
 */
package ad.base.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.nativebridge.NativeBridge;
import com.qq.e.base.IInApp;

import app.core.base.ComponentFactory;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadRunner;
import app.asset.io.MainThreadUtils;
import ad.base.common.state.activity.ActivityTracker;
import ad.nativead.manager.NativeAdManager;
import app.core.user.AppConfig;
import app.config.ConfigManager;
import app.settings2.ReportWriter;
import app.ad.view.AdContent;
import app.autotest.util.RandomJsonUtils;
import ad.util.text.codec.strings.StringDecoder;
import ad.util.text.codec.strings.TextDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class AdManager extends ComponentFactory {
  /**
   * Static and shared by every instance; loadPluginConfig clears and refills it and loadPlugins
   * reads it in order.
   */
  public static final List<String> pluginClassNames = new ArrayList<>();
  /**
   * Outer key is the activity's hashCode as decimal text, inner key a container name; several
   * names can point to the same FrameLayout. activityOnDestroy drops an activity's entry.
   */
  public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containersByActivity;
  public Application application;
  /**
   * Adapters created by loadPluginClass whose init returned true, searched in order by findPlugin.
   */
  public List<BaseAdAdapter> plugins;
  /**
   * Requests by id; registerAd adds, removeAd removes, and removeExpiredAds sweeps out closed and
   * expired ones whenever a show finds more than 30 entries.
   */
  public ConcurrentHashMap<Integer, AdRequest> adsById;
  public final NativeAdManager nativeAds = new NativeAdManager();
  /**
   * Used as the banner container's width, not its height: three fifths of the long screen side, or
   * -1 (match parent); also the fallback width when showBanner has no saved width.
   */
  public int bannerHeight;
  public boolean enabled;
  /**
   * 1 while the banner is marked shown and 0 while hidden; hideBanner and showBanner each return
   * early when it already holds their value.
   */
  public int viewState;
  /**
   * How the banner is hidden: 1 shrinks the container to 1x1 pixels, 2 shrinks it and sets it
   * GONE, any other value only sets it GONE.
   */
  public int layoutMode;
  /**
   * -3 means no width is saved; hideBanner saves the container's width here before shrinking it,
   * and showBanner restores it and resets this to -3.
   */
  public int savedWidth;
  
  public AdManager()
  {
    new Handler(Looper.getMainLooper());
    this.containersByActivity = new ConcurrentHashMap<>();
    this.application = null;
    this.plugins = new ArrayList<>();
    this.adsById = new ConcurrentHashMap<>();
    this.bannerHeight = -1;
    this.enabled = true;
    this.viewState = 1;
    this.layoutMode = 0;
    this.savedWidth = -3;
  }
  
  public static int getSavedWidth(AdManager paramAdManager)
  {
    return paramAdManager.savedWidth;
  }
  
  public static int getLayoutMode(AdManager paramAdManager)
  {
    return paramAdManager.layoutMode;
  }
  
  /**
   * Static accessors used by the anonymous Runnables below; the setter returns the value it
   * stored.
   */
  public static int setSavedWidth(AdManager paramAdManager, int paramInt)
  {
    paramAdManager.savedWidth = paramInt;
    return paramInt;
  }
  
  public static int getBannerHeight(AdManager paramAdManager)
  {
    return paramAdManager.bannerHeight;
  }
  
  public static AdManager getManager()
  {
    return (AdManager)ComponentFactory.getInstance(AdManager.class);
  }
  
  public void attachView(View paramView, String paramString)
  {
    // Does nothing when there is no current activity or getContainer refuses the name for this
    // activity.
    FrameLayout localFrameLayout = getContainer(paramString);
    if (localFrameLayout != null)
    {
      // For every name but two, the container is emptied first so it holds only the new view; the
      // two excepted containers keep their earlier children.
      if ((!StringDecoder.resolveString(new byte[]{}, 6).equals(paramString)) && (!StringDecoder.resolveString(new byte[]{}, 139).equals(paramString))) {
        localFrameLayout.removeAllViews();
      }
      // Two names get default layout params below; of the other names, two more get a click
      // listener with an empty body, so taps on the view are consumed without any action.
      if ((!TextDecoder.resolveString(new byte[]{}, 137).equals(paramString)) && (!StringDecoder.resolveString(new byte[]{}, 246).equals(paramString)))
      {
        if ((StringDecoder.resolveString(new byte[]{}, 179).equals(paramString)) || (StringDecoder.resolveString(new byte[]{}, 96).equals(paramString))) {
          // swallow clicks on these containers
          paramView.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View paramAnonymousView) {}
          });
        }
      }
      else
      {
        try
        {
          // The cast fails if the view holds params of another type; the catch then logs the
          // message and the view keeps what it had.
          FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)paramView.getLayoutParams();
          if (localLayoutParams == null)
          {
            // A view without params gets match-parent width, wrap-content height and gravity 17
            // (Gravity.CENTER).
            localLayoutParams = new FrameLayout.LayoutParams(-1, -2);
            localLayoutParams.gravity = 17;
          }
          paramView.setLayoutParams(localLayoutParams);
        }
        catch (Exception localException)
        {
          String str = localException.getMessage();
          LogUtils.debug(TextDecoder.resolveString(new byte[]{}, 163), str);
        }
      }
      // When the view already sits in a parent, that parent is added in its place, so the view
      // moves in together with its wrapper.
      localFrameLayout.addView(paramView.getParent() != null ? (View)paramView.getParent() : paramView);
    }
  }
  
  public boolean showAdResult(AdContent paramAdContent, AdContext paramAdContext)
  {
    // Shows content that already holds a loaded request; content without a controller returns
    // false at once.
    if ((paramAdContent != null) && (paramAdContent.getAdController() != null))
    {
      AdRequest localAdRequest;
      try
      {
        localAdRequest = paramAdContent.getAdController();
        // If no stored request has the controller's id, the bind step below ends in the catch and
        // the method returns false.
        AdRequest localStoredRequest = findAdById(localAdRequest.getId());
        HashMap<String, String> localHashMap = localAdRequest.getParams();
        // Requests of one type are left out of the report; all others write their params through
        // ReportWriter.
        if (!localAdRequest.getType().equals(TextDecoder.resolveString(new byte[]{}, 60))) {
          ReportWriter.writeReport(localHashMap);
        }
        // The stored request takes the values of the controller's request before the show, so
        // later lookups by id see them.
        localStoredRequest.bindRequest(localAdRequest);
        // More than 30 registered requests triggers a sweep of closed and expired ones.
        if (this.adsById.size() > 30) {
          removeExpiredAds();
        }
      }
      catch (Exception localException)
      {
        return false;
      }
      String str = TextDecoder.resolveString(new byte[]{}, 184);
      try
      {
        LogUtils.debugAlt(str, StringDecoder.resolveString(new byte[]{}, 252) + localAdRequest);
        // For two request types this queues invokeStartMethod 2000 ms later; NativeAdManager then
        // opens the content, and an exception there is logged and gives false.
        scheduleCheck(localAdRequest);
        return nativeAds.openEmbeddedAd(paramAdContent, paramAdContext);
      }
      catch (Exception localException)
      {
        LogUtils.debugWithThrowable(str, "", localException);
      }
    }
    return false;
  }
  
  public void onTimeOut(String paramString)
  {
    // The request is found by the id in the JSON, which may also update its params; an unknown id
    // ends the call here.
    final AdRequest localAdRequest = getAdFromMap(RandomJsonUtils.parseJsonToMap(paramString));
    if (localAdRequest == null) {
      return;
    }
    localAdRequest.release();
    // Released first, so the listener hears the state the request has after release.
    ActivityOverlayManager.getInstance().addAd(localAdRequest);
    final BaseAdAdapter localBaseAdAdapter = findPlugin(localAdRequest.getPluginName());
    if (localBaseAdAdapter != null) {
      // The adapter clears the timed-out ad and expired requests are swept on the main thread; any
      // Throwable there is logged and dropped. With no adapter by that name only the release and
      // the report happen.
      MainThreadRunner.runOnMainThread(new Runnable()
      {
        @Override
        public void run()
        {
          try
          {
            localBaseAdAdapter.clearTimeOutAd(localAdRequest);
            AdManager.this.removeExpiredAds();
          }
          catch (Throwable localThrowable)
          {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 25), TextDecoder.resolveString(new byte[]{}, 170));
          }
        }
      });
    }
  }
  
  public final void loadPlugins()
  {
    // Each configured name is tried in list order; plugins is not cleared first, so a second call
    // appends new instances next to the old ones.
    for (String str : pluginClassNames) {
      loadPluginClass(str);
    }
  }
  
  public void activityOnCreate(Activity paramActivity) {}
  
  public void activityOnDestroy(Activity paramActivity)
  {
    // Every adapter's onDestroy runs for whichever activity is destroyed, not only the one that
    // showed an ad.
    for (BaseAdAdapter localBaseAdAdapter : this.plugins) {
      if (localBaseAdAdapter != null) {
        localBaseAdAdapter.onDestroy();
      }
    }
    // Same key form as getContainer uses: the hashCode as decimal text.
    String str = "" + paramActivity.hashCode();
    if (this.containersByActivity.containsKey(str)) {
      this.containersByActivity.remove(str);
    }
  }
  
  public void activityOnPause(Activity paramActivity)
  {
    // Every adapter is paused regardless of which activity paused.
    for (BaseAdAdapter localBaseAdAdapter : this.plugins) {
      if (localBaseAdAdapter != null) {
        localBaseAdAdapter.onPause();
      }
    }
  }
  
  public void activityOnResume(Activity paramActivity)
  {
    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 186), StringDecoder.resolveString(new byte[]{}, 34));
    for (BaseAdAdapter localBaseAdAdapter : this.plugins) {
      if (localBaseAdAdapter != null) {
        localBaseAdAdapter.onResume();
      }
    }
  }
  
  public void applicationAttachBaseContext(Application paramApplication, Context paramContext)
  {
    // application must be set before loadPluginConfig, which lists and opens assets through it;
    // adapters get the base-context call only after all are loaded.
    this.application = paramApplication;
    loadPluginConfig();
    loadPlugins();
    if (this.plugins.size() > 0) {
      for (int i = 0; i < this.plugins.size(); i++) {
        this.plugins.get(i).applicationAttachBaseContext(paramApplication, paramContext);
      }
    }
  }
  
  public void applicationOnCreate(Application paramApplication)
  {
    this.application = paramApplication;
    // Does not load plugins; it only passes onCreate to those already loaded by
    // applicationAttachBaseContext or ActivityOverlayManager.init.
    if (this.plugins.size() > 0) {
      for (int i = 0; i < this.plugins.size(); i++) {
        this.plugins.get(i).applicationOnCreate(paramApplication);
      }
    }
  }
  
  /** Collects plugin class names from the XML files in the configured assets folder. */
  public void loadPluginConfig()
  {
    // Cleared first, so a reload replaces the earlier names rather than adding to them.
    AdManager.pluginClassNames.clear();
    try
    {
      // The folder name comes from ConfigManager; the file names come from listing that folder in
      // the app's assets.
      String pluginDir = ConfigManager.sharedInstance().getValue(StringDecoder.resolveString(new byte[]{}, 190));
      String[] fileNames = this.application.getAssets().list(pluginDir);
      if ((fileNames != null) && (fileNames.length > 0))
      {
        for (String fileName : fileNames)
        {
          // Only files with one suffix are parsed; each stream is closed in finally even when
          // parsing throws.
          if (fileName.endsWith(StringDecoder.resolveString(new byte[]{}, 144)))
          {
            InputStream localInputStream = this.application.getAssets().open(pluginDir + StringDecoder.resolveString(new byte[]{}, 65) + fileName);
            Element localDocumentElement;
            try
            {
              localDocumentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(localInputStream).getDocumentElement();
            }
            finally
            {
              localInputStream.close();
            }
            if (localDocumentElement != null)
            {
              // The text of the first element with one tag name is taken as a class name; further
              // elements with that tag are ignored and a name already in the list is not added
              // twice.
              Element localElement = (Element)localDocumentElement.getElementsByTagName(TextDecoder.resolveString(new byte[]{}, 254)).item(0);
              if (localElement != null)
              {
                if (!pluginClassNames.contains(localElement.getTextContent())) {
                  pluginClassNames.add(localElement.getTextContent());
                }
              }
            }
          }
        }
      }
    }
    catch (IOException | ParserConfigurationException | SAXException localException)
    {
      // The try covers the whole loop, so an I/O or parser error in one file stops the scan and
      // keeps the names collected before it.
      localException.printStackTrace();
    }
  }
  
  public Application getApplication()
  {
    return this.application;
  }
  
  public boolean loadAd(final AdSource paramAdSourceRequest)
  {
    // Returns true as soon as an adapter with the plugin name exists; the load itself runs later
    // on the main thread, so its outcome is not part of the result.
    final BaseAdAdapter localBaseAdAdapter = findPlugin(paramAdSourceRequest.getPluginName());
    if (localBaseAdAdapter != null)
    {
      MainThreadRunner.runOnMainThread(new Runnable()
      {
        @Override
        public void run()
        {
          localBaseAdAdapter.loadAdSource(paramAdSourceRequest);
        }
      });
      return true;
    }
    return false;
  }
  
  public int[] invokeStartMethod()
  {
    // Every path returns this same {0, 0} array.
    int[] arrayOfInt = { 0, 0 };
    Class<?> localClass;
    try
    {
      // Loads a class by a resolved name, creates it with its no-argument constructor and calls
      // one resolved no-argument method on it; each failure is printed or dropped and the method
      // returns normally.
      localClass = Class.forName(StringDecoder.resolveString(new byte[]{}, 19));
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      localClassNotFoundException.printStackTrace();
      return arrayOfInt;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return arrayOfInt;
    }
    catch (Throwable localThrowable)
    {
      return arrayOfInt;
    }
    String str = StringDecoder.resolveString(new byte[]{}, 166);
    try
    {
      localClass.getDeclaredMethod(str).invoke(localClass.newInstance());
      return arrayOfInt;
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      localNoSuchMethodException.printStackTrace();
      return arrayOfInt;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return arrayOfInt;
    }
    catch (Throwable localThrowable)
    {
      return arrayOfInt;
    }
  }
  
  public Activity getCurrentActivity()
  {
    Activity localActivity = ActivityTracker.getInstance().getActivity();
    // Prefers the resumed activity; after a pause it falls back to the last created or resumed
    // activity recorded by ActivityOverlayManager, and gives null only when both are empty.
    return localActivity == null ? ActivityOverlayManager.getInstance().getTopActivity() : localActivity;
  }
  
  public void hideAd(AdRequest paramAdRequest)
  {
    String str1 = TextDecoder.resolveString(new byte[]{}, 71) + paramAdRequest;
    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 218), str1);
    // The stored request with the same id takes the given one's values before closing; an unknown
    // id makes the call only log.
    AdRequest localAdRequest = findAdById(paramAdRequest.getId());
    if (localAdRequest != null)
    {
      localAdRequest.bindRequest(paramAdRequest);
      String pluginName = localAdRequest.getPluginName();
      BaseAdAdapter localBaseAdAdapter = findPlugin(pluginName);
      String str3 = TextDecoder.resolveString(new byte[]{}, 137) + pluginName
          + StringDecoder.resolveString(new byte[]{}, 51)
          + paramAdRequest.getAdId() + StringDecoder.resolveString(new byte[]{}, 2) + paramAdRequest.getAdType()
          + TextDecoder.resolveString(new byte[]{}, 248) + paramAdRequest.getType();
      LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 188), str3);
      // The adapter closes the ad unless its ad type is one of two (the first compared ignoring
      // case), or is a third type for which createAdResult finds native content; those are closed
      // by id through NativeAdManager. createAdResult also sets the given request as that
      // content's result.
      if ((!localAdRequest.getAdType().equalsIgnoreCase(StringDecoder.resolveString(new byte[]{}, 67)))
          && (!TextUtils.equals(localAdRequest.getAdType(), StringDecoder.resolveString(new byte[]{}, 25)))
          && ((!TextUtils.equals(localAdRequest.getAdType(), TextDecoder.resolveString(new byte[]{}, 76))) || (createAdResult(paramAdRequest) == null)))
      {
        if (localBaseAdAdapter != null)
        {
          localBaseAdAdapter.closeAD(localAdRequest);
        }
        else
        {
          // With no adapter by that name the close is only logged and the request keeps its state.
          String str4 = StringDecoder.resolveString(new byte[]{}, 102) + pluginName;
          LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 196), str4);
        }
      }
      else
      {
        nativeAds.closeNativeAdById(localAdRequest.getId());
      }
    }
  }
  
  public void hideBanner()
  {
    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 117), TextDecoder.resolveString(new byte[]{}, 113));
    // Already hidden, so nothing to do; viewState is set before the posted work runs, so a second
    // call before it runs also returns here.
    if (this.viewState == 0) {
      return;
    }
    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 45), TextDecoder.resolveString(new byte[]{}, 125));
    this.viewState = 0;
    MainThreadRunner.runOnMainThread(new Runnable()
    {
      @Override
      public void run()
      {
        // The container work runs on the main thread; with no current activity getContainer gives
        // null and only viewState has changed.
        FrameLayout localFrameLayout = AdManager.this.getContainer(TextDecoder.resolveString(new byte[]{}, 126));
        if (localFrameLayout != null)
        {
          int i = AdManager.getLayoutMode(AdManager.this);
          if (i != 1)
          {
            if (i == 2)
            {
              ViewGroup.LayoutParams localLayoutParams = localFrameLayout.getLayoutParams();
              // The width is saved only when nothing is saved (-3), so hiding twice keeps the real
              // width rather than the 1-pixel one.
              if (AdManager.getSavedWidth(AdManager.this) == -3) {
                AdManager.setSavedWidth(AdManager.this, localLayoutParams.width);
              }
              // Mode 2 shrinks to 1x1 and then falls through to GONE below.
              localLayoutParams.height = 1;
              localLayoutParams.width = 1;
              localFrameLayout.setLayoutParams(localLayoutParams);
            }
            // GONE (8) for every mode except 1.
            localFrameLayout.setVisibility(8);
          }
          else
          {
            // shrink instead of hiding so the banner keeps running
            ViewGroup.LayoutParams localLayoutParams = localFrameLayout.getLayoutParams();
            if (AdManager.getSavedWidth(AdManager.this) == -3) {
              AdManager.setSavedWidth(AdManager.this, localLayoutParams.width);
            }
            localLayoutParams.height = 1;
            localLayoutParams.width = 1;
            localFrameLayout.setLayoutParams(localLayoutParams);
          }
        }
      }
    });
  }
  
  public boolean isEnabled()
  {
    return this.enabled;
  }
  
  public void showBanner()
  {
    // Returns while viewState is 1, which is also its starting value, so this does nothing until
    // hideBanner has run once.
    if (this.viewState == 1) {
      return;
    }
    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 150), TextDecoder.resolveString(new byte[]{}, 171));
    this.viewState = 1;
    MainThreadRunner.runOnMainThread(new Runnable()
    {
      @Override
      public void run()
      {
        FrameLayout localFrameLayout1 = AdManager.this.getContainer(TextDecoder.resolveString(new byte[]{}, 114));
        FrameLayout localFrameLayout2 = AdManager.this.getContainer(StringDecoder.resolveString(new byte[]{}, 253));
        // If either of two other containers holds a child, the banner is hidden again instead of
        // shown; hideBanner proceeds because viewState was set to 1 just before posting.
        if (((localFrameLayout1 != null) && (localFrameLayout1.getChildCount() > 0)) || ((localFrameLayout2 != null) && (localFrameLayout2.getChildCount() > 0)))
        {
          AdManager.this.hideBanner();
          return;
        }
        FrameLayout localFrameLayout3 = AdManager.this.getContainer(TextDecoder.resolveString(new byte[]{}, 48));
        if (localFrameLayout3 != null)
        {
          int i = AdManager.getLayoutMode(AdManager.this);
          if (i != 1)
          {
            if (i == 2)
            {
              FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)localFrameLayout3.getLayoutParams();
              localLayoutParams.height = -2;
              // Restores the saved width, or bannerHeight if none is saved, then clears the save
              // to -3; for example hiding a 1080-pixel-wide container saves 1080 and this puts
              // 1080 back with wrap-content height.
              localLayoutParams.width = AdManager.getSavedWidth(AdManager.this) != -3 ? AdManager.getSavedWidth(AdManager.this)
                  : AdManager.getBannerHeight(AdManager.this);
              AdManager.setSavedWidth(AdManager.this, -3);
              localFrameLayout3.setLayoutParams(localLayoutParams);
            }
            // VISIBLE (0) for every mode but 1; mode 1 never changed the visibility, so it only
            // resizes.
            localFrameLayout3.setVisibility(0);
          }
          else
          {
            FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)localFrameLayout3.getLayoutParams();
            String str = TextDecoder.resolveString(new byte[]{}, 144)
                + AdManager.getBannerHeight(AdManager.this)
                + StringDecoder.resolveString(new byte[]{}, 171) + localLayoutParams.width
                + TextDecoder.resolveString(new byte[]{}, 169)
                + AdManager.getSavedWidth(AdManager.this);
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 225), str);
            localLayoutParams.height = -2;
            // Same restore as mode 2, after logging the sizes involved.
            localLayoutParams.width = AdManager.getSavedWidth(AdManager.this) != -3 ? AdManager.getSavedWidth(AdManager.this)
                : AdManager.getBannerHeight(AdManager.this);
            AdManager.setSavedWidth(AdManager.this, -3);
            localFrameLayout3.setLayoutParams(localLayoutParams);
          }
        }
      }
    });
  }
  
  public AdRequest findAd(String paramString)
  {
    // Null or empty text gives null without parsing.
    if (TextUtils.isEmpty(paramString)) {
      return null;
    }
    // Parses the JSON and looks up by its id, which may also update the request's params.
    return getAdFromMap(RandomJsonUtils.parseJsonToMap(paramString));
  }
  
  public AdRequest findAdById(int paramInt)
  {
    // Negative ids are never looked up and give null.
    if (paramInt < 0) {
      return null;
    }
    return this.adsById.get(paramInt);
  }
  
  /** Returns the container for the given key, creating the activity's default containers on first use. */
  public FrameLayout getContainer(String paramString)
  {
    // Without a current activity there is nowhere to add views, so null. Because this may add
    // views to the activity, it belongs on the main thread, where the Runnables in this class call
    // it.
    Activity localActivity = getCurrentActivity();
    if (localActivity == null) {
      return null;
    }
    // Two names are served only when the activity implements IInApp and give null for other
    // activities; all other names are served for any activity.
    if ((!paramString.equals(TextDecoder.resolveString(new byte[]{}, 19))) && (!paramString.equals(TextDecoder.resolveString(new byte[]{}, 30))) || ((localActivity instanceof IInApp)))
    {
      // Containers are kept per activity under its hashCode as text.
      String str1 = "" + localActivity.hashCode();
      HashMap<String, FrameLayout> localHashMap = this.containersByActivity.get(str1);
      if (localHashMap != null)
      {
        // An existing map that lacks the name falls through to create a full-screen container for
        // it below.
        if (localHashMap.containsKey(paramString)) {
          return localHashMap.get(paramString);
        }
      }
      else
      {
        // On first use for an activity five FrameLayouts are added over its content, each with a
        // tag, and stored under one or two names each; later calls reuse them.
        localHashMap = new HashMap<>();
        FrameLayout localFrameLayout1 = new FrameLayout(localActivity);
        localFrameLayout1.setTag(StringDecoder.resolveString(new byte[]{}, 150));
        localActivity.addContentView(localFrameLayout1, new FrameLayout.LayoutParams(-1, -1));
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 174), localFrameLayout1);
        FrameLayout localFrameLayout2 = new FrameLayout(localActivity);
        FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(-1, -1);
        // Gravity 81 is bottom with horizontal centering.
        localLayoutParams1.gravity = 81;
        localFrameLayout2.setTag(StringDecoder.resolveString(new byte[]{}, 91));
        localActivity.addContentView(localFrameLayout2, localLayoutParams1);
        localHashMap.put(TextDecoder.resolveString(new byte[]{}, 238), localFrameLayout2);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 88), localFrameLayout2);
        FrameLayout localFrameLayout3 = new FrameLayout(localActivity);
        localFrameLayout3.setTag(StringDecoder.resolveString(new byte[]{}, 20));
        WindowManager localWindowManager = (WindowManager)localActivity.getSystemService(TextDecoder.resolveString(new byte[]{}, 72));
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        int i = localDisplayMetrics.widthPixels;
        int j = localDisplayMetrics.heightPixels;
        // normalize to portrait: i is the short side, j the long side
        if (i >= j)
        {
          // Swapped so that i is the short side and j the long side whatever the current
          // orientation.
          int k = j;
          j = i;
          i = k;
        }
        // Example: on an 1800x2000 screen the ratio 0.9 is above 0.8, so the width is 2000*3/5 =
        // 1200 pixels; on a 1080x2400 screen the ratio 0.45 gives 1440 only when AppConfig's
        // orientation is 0, otherwise -1 (match parent).
        if (((float)i / j > 0.8) || (AppConfig.getInstance().getScreenOrientation() == 0)) {
          this.bannerHeight = (j * 3 / 5);
        } else {
          this.bannerHeight = -1;
        }
        String str2 = TextDecoder.resolveString(new byte[]{}, 67) + this.bannerHeight + TextDecoder.resolveString(new byte[]{}, 100) + localDisplayMetrics.heightPixels;
        LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 30), str2);
        // bannerHeight is the width here, with wrap-content height and bottom-center gravity.
        FrameLayout.LayoutParams localLayoutParams2 = new FrameLayout.LayoutParams(this.bannerHeight, -2);
        localLayoutParams2.gravity = 81;
        localActivity.addContentView(localFrameLayout3, localLayoutParams2);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 169), localFrameLayout3);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 72), localFrameLayout3);
        FrameLayout localFrameLayout4 = new FrameLayout(localActivity);
        FrameLayout.LayoutParams localLayoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        localFrameLayout4.setTag(StringDecoder.resolveString(new byte[]{}, 106));
        localActivity.addContentView(localFrameLayout4, localLayoutParams3);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 37), localFrameLayout4);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 67), localFrameLayout4);
        FrameLayout localFrameLayout5 = new FrameLayout(localActivity);
        FrameLayout.LayoutParams localLayoutParams4 = new FrameLayout.LayoutParams(-1, -1);
        localFrameLayout5.setTag(TextDecoder.resolveString(new byte[]{}, 166));
        localActivity.addContentView(localFrameLayout5, localLayoutParams4);
        localHashMap.put(TextDecoder.resolveString(new byte[]{}, 254), localFrameLayout5);
        localHashMap.put(StringDecoder.resolveString(new byte[]{}, 233), localFrameLayout5);
        this.containersByActivity.put(str1, localHashMap);
        // A name among the defaults is returned now; any other name gets its own container below.
        if (localHashMap.get(paramString) != null) {
          return localHashMap.get(paramString);
        }
      }
      // The extra container fills the activity, is tagged with the name and is remembered, so
      // later calls for the same name return it.
      FrameLayout localFrameLayout = new FrameLayout(localActivity);
      FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
      localFrameLayout.setTag(paramString);
      localActivity.addContentView(localFrameLayout, localLayoutParams);
      localHashMap.put(paramString, localFrameLayout);
      this.containersByActivity.put(str1, localHashMap);
      return localFrameLayout;
    }
    return null;
  }
  
  public void refreshLayout()
  {
    MainThreadRunner.runOnMainThread(new Runnable()
    {
      @Override
      public void run()
      {
        // Hides one container: mode 1 shrinks it to 1x1, every other mode sets it INVISIBLE (4)
        // and keeps its size; viewState and savedWidth are left untouched.
        FrameLayout localFrameLayout = AdManager.this.getContainer(TextDecoder.resolveString(new byte[]{}, 155));
        String str = StringDecoder.resolveString(new byte[]{}, 137) + AdManager.getLayoutMode(AdManager.this);
        Log.i(StringDecoder.resolveString(new byte[]{}, 94), str);
        if (localFrameLayout != null)
        {
          if (AdManager.getLayoutMode(AdManager.this) != 1)
          {
            localFrameLayout.setVisibility(4);
          }
          else
          {
            ViewGroup.LayoutParams localLayoutParams = localFrameLayout.getLayoutParams();
            localLayoutParams.height = 1;
            localLayoutParams.width = 1;
            localFrameLayout.setLayoutParams(localLayoutParams);
          }
        }
      }
    });
  }
  
  public int getLayoutMode()
  {
    return this.layoutMode;
  }
  
  public void onAdEvent(String paramString, int paramInt) {}
  
  public final AdRequest getAdFromMap(HashMap<String, String> paramHashMap)
  {
    // Looks up by id with parameter updating turned on.
    return findAdByMap(paramHashMap, true);
  }
  
  public void loadAdFromData(String paramString)
  {
    HashMap<String, String> localHashMap = RandomJsonUtils.parseJsonToMap(paramString);
    final AdRequest localAdRequest = getAdFromMap(localHashMap);
    if (localAdRequest != null)
    {
      // The params are updated from the whole map again, whatever its size, before the show.
      localAdRequest.updateParams(localHashMap);
      // The lock covers only posting the Runnable; openAdInternal itself runs later on the main
      // thread with a host from createAdHost.
      synchronized (this)
      {
        MainThreadRunner.runOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            AdManager localAdManager = AdManager.this;
            AdRequest localRequest = localAdRequest;
            localAdManager.openAdInternal(localRequest, localAdManager.createAdHost(localRequest));
          }
        });
      }
    }
  }
  
  public void checkAd(String paramString)
  {
    // An unknown id does nothing; otherwise the request's adapter checks it on the main thread,
    // and with no adapter by that name only a log line is written.
    final AdRequest localAdRequest = getAdFromMap(RandomJsonUtils.parseJsonToMap(paramString));
    if (localAdRequest != null)
    {
      synchronized (this)
      {
        MainThreadRunner.runOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            String pluginName = localAdRequest.getPluginName();
            BaseAdAdapter localBaseAdAdapter = AdManager.this.findPlugin(pluginName);
            if (localBaseAdAdapter != null)
            {
              localBaseAdAdapter.checkAD(localAdRequest);
            }
            else
            {
              String str2 = TextDecoder.resolveString(new byte[]{}, 78) + pluginName;
              LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 203), str2);
            }
          }
        });
      }
    }
  }
  
  public AdContent fetchAdResult(String paramString)
  {
    // Same as requestAd with all four numbers zero.
    return requestAd(paramString, 0, 0, 0, 0);
  }
  
  public void removeExpiredAds()
  {
    // registerAd holds the same lock while it adds, so a sweep and a registration do not overlap.
    synchronized (this)
    {
      Iterator<Integer> localIterator = this.adsById.keySet().iterator();
      while (localIterator.hasNext())
      {
        Integer localInteger = localIterator.next();
        AdRequest localAdRequest = this.adsById.get(localInteger);
        // Closed and expired requests are recycled and then removed through the key iterator,
        // which a ConcurrentHashMap allows during iteration.
        if ((localAdRequest != null) && ((localAdRequest.getState() == AdRequest.STATE_CLOSED) || (localAdRequest.getState() == AdRequest.STATE_EXPIRED)))
        {
          localAdRequest.recycle();
          localIterator.remove();
        }
      }
    }
  }
  
  public void showBannerView()
  {
    MainThreadRunner.runOnMainThread(new Runnable()
    {
      @Override
      public void run()
      {
        FrameLayout localFrameLayout = AdManager.this.getContainer(StringDecoder.resolveString(new byte[]{}, 48));
        if (localFrameLayout != null)
        {
          // Mode 1 grows the container to match parent both ways; other modes make it VISIBLE (0)
          // and request a layout.
          if (AdManager.getLayoutMode(AdManager.this) != 1)
          {
            localFrameLayout.setVisibility(0);
            localFrameLayout.requestLayout();
          }
          else
          {
            ViewGroup.LayoutParams localLayoutParams = localFrameLayout.getLayoutParams();
            localLayoutParams.height = -1;
            localLayoutParams.width = -1;
            localFrameLayout.setLayoutParams(localLayoutParams);
          }
          // If the container already has children while viewState is 1, hideBanner runs and hides
          // it again.
          if ((localFrameLayout.getChildCount() > 0) && (AdManager.this.getViewState() == 1)) {
            AdManager.this.hideBanner();
          }
        }
      }
    });
  }
  
  public final void loadPluginClass(String paramString)
  {
    // A null name is skipped without trying to load anything.
    if (paramString == null) {
      return;
    }
    ClassLoader localClassLoader = AdManager.class.getClassLoader();
    try
    {
      assert localClassLoader != null;
      Class<?> adapterClass = localClassLoader.loadClass(paramString);
      // Only classes that extend BaseAdAdapter are created, through their no-argument constructor.
      if (BaseAdAdapter.class.isAssignableFrom(adapterClass))
      {
        BaseAdAdapter localBaseAdAdapter = (BaseAdAdapter)adapterClass.newInstance();
        // The adapter is kept only if init accepts getCurrentActivity(), which is null when no
        // activity has been created or resumed yet; any exception, including a missing class, is
        // printed and the name skipped.
        if (localBaseAdAdapter.init(getCurrentActivity())) {
          this.plugins.add(localBaseAdAdapter);
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public void onPluginEvent(String paramString) {}

  /** Closes every ad that is showing (the game is about to exit). */
  public void closeAll()
  {
    for (AdRequest localAdRequest : this.adsById.values()) {
      // Only showing or shown requests are closed; hideAd looks each up again by id and binds it
      // onto itself.
      if ((localAdRequest.getState() == AdRequest.STATE_SHOWING) || (localAdRequest.getState() == AdRequest.STATE_SHOWN)) {
        hideAd(localAdRequest);
      }
    }
  }
  
  public void closeAdById(String paramString)
  {
    // An unknown id does nothing; otherwise hideAd runs on the main thread.
    final AdRequest localAdRequest = getAdFromMap(RandomJsonUtils.parseJsonToMap(paramString));
    if (localAdRequest != null)
    {
      synchronized (this)
      {
        MainThreadRunner.runOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            AdManager.this.hideAd(localAdRequest);
          }
        });
      }
    }
  }
  
  public void dispatchAdClose(String paramString)
  {
    EventDispatcher.getInstance2().sendWithoutParams(paramString);
  }
  
  public boolean openAdInternal(AdRequest paramAdRequest, final AdContext paramAdContext)
  {
    // Returns false after logging when no request with this id is registered.
    final AdRequest localAdRequest = findAdById(paramAdRequest.getId());
    if (localAdRequest != null)
    {
      HashMap<String, String> localHashMap = localAdRequest.getParams();
      // Requests of one type are left out of the report.
      if (!paramAdRequest.getType().equals(StringDecoder.resolveString(new byte[]{}, 248))) {
        ReportWriter.writeReport(localHashMap);
      }
      // The stored request takes the incoming request's values; from here on it is the one opened.
      localAdRequest.bindRequest(paramAdRequest);
      String pluginName = localAdRequest.getPluginName();
      if (this.adsById.size() > 30) {
        removeExpiredAds();
      }
      String str2 = TextDecoder.resolveString(new byte[]{}, 254) + localAdRequest;
      LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 60), str2);
      // Queued before the open, so for its two request types invokeStartMethod runs 2000 ms later
      // whichever path is taken.
      scheduleCheck(localAdRequest);
      final BaseAdAdapter localBaseAdAdapter = findPlugin(pluginName);
      String adType = localAdRequest.getAdType();
      // Sets the banner container's gravity for matching types before any view is attached.
      adjustLayoutGravity(localAdRequest);
      // With no adapter the show error is reported on the request and any native data stored for
      // its id is removed.
      if (localBaseAdAdapter == null)
      {
        localAdRequest.reportShowError("", TextDecoder.resolveString(new byte[]{}, 138) + pluginName);
        String str4 = TextDecoder.resolveString(new byte[]{}, 36) + pluginName;
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 164), str4);
        nativeAds.removeNativeData(localAdRequest.getId());
        return false;
      }
      // Two ad types (ignoring case) go straight to NativeAdManager; other types go there only
      // when createAdResult finds native content and the ad type is a third one, otherwise the
      // adapter opens them.
      if ((!adType.equalsIgnoreCase(TextDecoder.resolveString(new byte[]{}, 107)))
          && (!adType.equalsIgnoreCase(TextDecoder.resolveString(new byte[]{}, 65))))
      {
        if (createAdResult(paramAdRequest) != null)
        {
          String str5 = localAdRequest.getAdType();
          if (TextUtils.equals(TextDecoder.resolveString(new byte[]{}, 191), str5)) {
            return nativeAds.dispatchNativeAd(localAdRequest, paramAdContext);
          }
        }
        // The request is prepared and marked before the open is posted, so its changed state is
        // already in place when the adapter runs.
        localAdRequest.prepareShow();
        localAdRequest.markShowing();
        MainThreadUtils.post(new Runnable()
        {
          @Override
          public void run()
          {
            // The caller's context is used when given; otherwise a host from createAdHost, which
            // reads the current activity and container at call time.
            if (paramAdContext != null) {
              localBaseAdAdapter.openAD(localAdRequest, paramAdContext);
            } else {
              localBaseAdAdapter.openAD(localAdRequest, AdManager.this.createAdHost(localAdRequest));
            }
          }
        });
        // True means the open was posted, not that it has run or succeeded.
        return true;
      }
      return nativeAds.dispatchNativeAd(localAdRequest, paramAdContext);
    }
    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 66), TextDecoder.resolveString(new byte[]{}, 81));
    return false;
  }
  
  public void pauseOrResumeAd(String paramString, boolean paramBoolean)
  {
    // Looked up without updating params; true resumes the request and false pauses it, and an
    // unknown id does nothing.
    AdRequest localAdRequest = findAdByMap(RandomJsonUtils.parseJsonToMap(paramString), false);
    if (localAdRequest != null)
    {
      if (paramBoolean) {
        localAdRequest.resume();
      } else {
        localAdRequest.pause();
      }
    }
  }
  
  public ConcurrentHashMap<Integer, AdRequest> getAds()
  {
    return this.adsById;
  }
  
  public AdContent requestAd(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // The name and four numbers are turned into a parameter map through NativeBridge.
    HashMap<String, String> localHashMap = RandomJsonUtils.parseJsonToMap(NativeBridge.buildRequestParams(paramString, paramInt1, paramInt2, paramInt3, paramInt4, 0));
    // Only a map with one key is wrapped in a new AdRequest, which is not registered and serves to
    // fetch native content by its id; otherwise null after logging.
    if (localHashMap.containsKey(TextDecoder.resolveString(new byte[]{}, 249))) {
      return createAdResult(new AdRequest(localHashMap));
    }
    String str = StringDecoder.resolveString(new byte[]{}, 75) + paramString;
    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 243), str);
    return null;
  }
  
  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }
  
  public void removeAd(AdRequest paramAdRequest)
  {
    if (paramAdRequest != null)
    {
      int i = paramAdRequest.getId();
      // The id leaves the map, native data goes for two ad types, and the request is recycled even
      // when it was not in the map.
      if (this.adsById.containsKey(i)) {
        this.adsById.remove(Integer.valueOf(i));
      }
      String str = paramAdRequest.getAdType();
      if ((str.equalsIgnoreCase(TextDecoder.resolveString(new byte[]{}, 92))) || (str.equalsIgnoreCase(TextDecoder.resolveString(new byte[]{}, 51)))) {
        nativeAds.removeNativeData(i);
      }
      paramAdRequest.recycle();
    }
  }
  
  public void registerAd(String paramString)
  {
    final AdRequest localAdRequest = new AdRequest();
    // Only text that validate accepts is registered, under the id the request holds after
    // validation.
    if (localAdRequest.validate(paramString))
    {
      synchronized (this)
      {
        // Stored before the load is posted, so a lookup by id finds it while the load is pending.
        this.adsById.put(localAdRequest.getId(), localAdRequest);
        MainThreadRunner.runOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            String str = localAdRequest.getPluginName();
            BaseAdAdapter localBaseAdAdapter = AdManager.this.findPlugin(str);
            if (localBaseAdAdapter != null)
            {
              // For four ad-type checks, one of them a substring match, a listener stores loaded
              // content in NativeAdManager under the request id, where createAdResult and
              // canShowAd read it; errors are only logged.
              if ((localAdRequest.getAdType().equals(StringDecoder.resolveString(new byte[]{}, 217)))
                  || (localAdRequest.getAdType().equals(TextDecoder.resolveString(new byte[]{}, 130)))
                  || (localAdRequest.getAdType().contains(TextDecoder.resolveString(new byte[]{}, 5)))
                  || (localAdRequest.getAdType().equals(StringDecoder.resolveString(new byte[]{}, 134)))) {
                localAdRequest.setListener(new AdRequest.ResultListener()
                {
                  @Override
                  public void onError(String paramAnonymousString1, String paramAnonymousString2)
                  {
                    String str1 = StringDecoder.resolveString(new byte[]{}, 236) + localAdRequest.getId();
                    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 193), str1);
                  }
                  
                  @Override
                  public void onSuccess(AdContent paramAnonymousAdContent)
                  {
                    nativeAds.putNativeData(localAdRequest.getId(), paramAnonymousAdContent);
                    String str1 = TextDecoder.resolveString(new byte[]{}, 188) + localAdRequest.getId();
                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 91), str1);
                  }
                });
              }
              // The loading step is marked on the request before its adapter is asked to load, and
              // the ad type is counted with EventDispatcher.
              localAdRequest.startLoading();
              localBaseAdAdapter.loadAD(localAdRequest);
              EventDispatcher.getInstance2().trackRequest(localAdRequest.getAdType());
            }
            else
            {
              // With no adapter the error is reported on the request, which stays in the map.
              localAdRequest.reportError("", TextDecoder.resolveString(new byte[]{}, 217) + str);
              String str2 = TextDecoder.resolveString(new byte[]{}, 43) + str;
              LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 84), str2);
            }
          }
        });
      }
    }
  }
  
  public AdContent createAdResult(AdRequest paramAdRequest)
  {
    if (paramAdRequest != null)
    {
      String str = StringDecoder.resolveString(new byte[]{}, 78) + paramAdRequest.getId()
          + TextDecoder.resolveString(new byte[]{}, 139) + paramAdRequest.getAdType();
      LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 122), str);
      // Native content is found only if a load listener stored it under this id; otherwise null.
      AdContent localAdContent = (AdContent)nativeAds.getNativeDataById(paramAdRequest.getId());
      if (localAdContent != null) {
        // The content's controller takes this request as its result, so callers that pass a
        // request change the stored content too.
        localAdContent.getAdController().setResult(paramAdRequest);
      }
      return localAdContent;
    }
    LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 17), StringDecoder.resolveString(new byte[]{}, 148));
    return null;
  }
  
  public boolean canShowAd(AdRequest paramAdRequest)
  {
    // True only when native content has been stored for the request's id.
    return nativeAds.getNativeDataById(paramAdRequest.getId()) != null;
  }
  
  public int getAdStatus(int adId)
  {
    AdRequest localAdRequest = findAdById(adId);
    if (localAdRequest != null) {
      return localAdRequest.getStatus();
    }
    // Unknown or negative ids give STATE_NONE.
    return AdRequest.STATE_NONE;
  }
  
  public void closeAd(String paramString)
  {
    nativeAds.closeNativeAD(paramString);
  }
  
  public boolean isTestMode()
  {
    return false;
  }
  
  public int getViewState()
  {
    return this.viewState;
  }
  
  public final AdRequest findAdByMap(HashMap<String, String> paramHashMap, boolean paramBoolean)
  {
    if (paramHashMap == null) {
      return null;
    }
    // The id is read from one key and parsed as an int; a value that is not a number throws
    // NumberFormatException to the caller.
    String str = paramHashMap.get(TextDecoder.resolveString(new byte[]{}, 44));
    if (str == null) {
      return null;
    }
    AdRequest localAdRequest = this.adsById.get(Integer.parseInt(str));
    // Params are updated only when asked and the map has more than 5 entries, so a map holding
    // little beyond the id looks up without changing the request.
    if ((paramBoolean) && (localAdRequest != null) && (paramHashMap.size() > 5)) {
      localAdRequest.updateParams(paramHashMap);
    }
    return localAdRequest;
  }
  
  public AdContext createAdHost(final AdRequest paramAdRequest)
  {
    // The activity and the parent container are read at each call, so the host follows whichever
    // activity is current when the adapter uses it.
    return new ActivityViewHost()
    {
      @Override
      public Activity getActivity()
      {
        return AdManager.this.getCurrentActivity();
      }
      
      @Override
      public ViewGroup getParent()
      {
        return AdManager.this.getContainer(paramAdRequest.getType());
      }
      
      @Override
      public void handleViewEvent(View paramAnonymousView, String paramAnonymousString)
      {
        // For two ad types or one request type, each view event also counts as a click on the
        // request before the view is attached.
        if ((paramAdRequest != null) && ((paramAdRequest.getAdType().equals(TextDecoder.resolveString(new byte[]{}, 220)))
            || (paramAdRequest.getAdType().equals(TextDecoder.resolveString(new byte[]{}, 37)))
            || (paramAdRequest.getType().equals(StringDecoder.resolveString(new byte[]{}, 66))))) {
          paramAdRequest.onClick();
        }
        AdManager.getManager().attachView(paramAnonymousView, paramAnonymousString);
      }
    };
  }
  
  public void setLayoutMode(int paramInt)
  {
    this.layoutMode = paramInt;
  }
  
  public final void scheduleCheck(AdRequest paramAdRequest)
  {
    // For two request types, invokeStartMethod runs 2000 ms later on the main thread; a null
    // request or other types do nothing.
    if (paramAdRequest != null && (paramAdRequest.getType().equals(StringDecoder.resolveString(new byte[]{}, 237))
        || paramAdRequest.getType().equals(StringDecoder.resolveString(new byte[]{}, 65)))) {
      MainThreadUtils.runOnMainThreadDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          AdManager.this.invokeStartMethod();
        }
      }, 2000L);
    }
  }
  
  public BaseAdAdapter findPlugin(String paramString)
  {
    for (BaseAdAdapter localBaseAdAdapter : this.plugins) {
      // The first adapter whose name equals the given one ignoring case; a null name matches none.
      if ((localBaseAdAdapter != null) && (localBaseAdAdapter.getName().equalsIgnoreCase(paramString))) {
        return localBaseAdAdapter;
      }
    }
    return null;
  }
  
  public final void adjustLayoutGravity(AdRequest paramAdRequest)
  {
    String str4 = paramAdRequest.getAdType();
    String str3 = paramAdRequest.getType();
    String str1 = TextDecoder.resolveString(new byte[]{}, 42) + str4
        + TextDecoder.resolveString(new byte[]{}, 222) + str3
        + StringDecoder.resolveString(new byte[]{}, 24) + paramAdRequest.getGravity();
    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 148), str1);
    // The container's gravity changes only for two ad types or two request types.
    if ((TextUtils.equals(str4, StringDecoder.resolveString(new byte[]{}, 29)))
        || (TextUtils.equals(str4, TextDecoder.resolveString(new byte[]{}, 209)))
        || (TextUtils.equals(str3, StringDecoder.resolveString(new byte[]{}, 67)))
        || (TextUtils.equals(str3, StringDecoder.resolveString(new byte[]{}, 169))))
    {
      try
      {
        int i = paramAdRequest.getGravity();
        FrameLayout localFrameLayout = getContainer(TextDecoder.resolveString(new byte[]{}, 221));
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)localFrameLayout.getLayoutParams();
        // Example: gravity 40 gives bottom-centered (81); gravity 130 gives top-centered (49) and
        // stores 30 as a parameter.
        if (i < 100)
        {
          localLayoutParams.gravity = 81;
        }
        else
        {
          // values from 100 up mean top alignment; the rest is stored as a parameter
          int j = i - 100;
          String str2 = StringDecoder.resolveString(new byte[]{}, 10);
          paramAdRequest.setParam(str2, "" + j);
          localLayoutParams.gravity = 49;
        }
        localFrameLayout.setLayoutParams(localLayoutParams);
      }
      catch (Exception localException)
      {
        LogUtils.debugWithThrowable(StringDecoder.resolveString(new byte[]{}, 137), StringDecoder.resolveString(new byte[]{}, 7), localException);
      }
    }
  }
}
