/*
 * Gathers class references to activities, views, content providers, services, ad and analytics
 * adapters, bridges and helpers into one array. This includes NativeLogger, RatioFrameLayout and
 * PluginBase defined above. Nothing in this class reads the array. Loading ClassRegistry resolves
 * every listed class, because the class literals are evaluated when an instance is created. A type
 * that cannot be found at that point makes construction fail.
 */
package com.seltalor;

import com.ixletro.view.CountDownView;
import com.glide.image.UrlImageView;
import com.jalravia.api.TrackerFacade;
import com.pelvitor.EventReporter;
import com.telvirix.EventFacade;
import com.talmetec.AnalyticsAdapter;
import com.entry.EntryActivity;
import com.cf.plugin.PluginManager;
import com.ripple.loading.RippleLoadingView;
import com.launcher.router.RouterActivity;
import com.demo.ui.DemoActivity;
import com.ads.sigmob.SigmobAdapter;
import com.eam.applog.AppLogReporter;
import com.plugin.base.PluginBase;
import com.dorvalia.view.RatioFrameLayout;
import com.alvanex.NativeLogger;
import com.bellerex.sr.MobvistaAdapter;
import com.nativeutils.NativeUtils;
import com.background.BackgroundService;
import com.welrotec.OutlineTextView;
import com.belvavex.StatsHelper;
import com.ralvolor.PopupActivity;
import com.customprogress.CustomProgressView;
import com.timer.CountdownView;
import com.galronix.adapter.GdtAdapter;
import com.proxy.ProxyActivity;
import com.nativeloader.NativeLoader;
import com.nativehelper.NativeHelper;
import com.customimage.CustomImageView;
import com.fullscreen.FullScreenActivity;
import com.solbelix.agent.AgentManager;
import com.channel.adapter.ChannelAdapter;
import com.device.info.DeviceInfoUtil;
import com.reporting.ReportSender;
import com.launcher.AppLauncher;
import com.cyvevia.UnitySdkActivity;
import com.registry3.ServiceRegistryB;
import com.registryc.ServiceRegistryC;
import com.ads.adapter.AdAdapter;
import com.r.startup.AppInitializer;
import com.fenridor.SignUpActivity;
import com.nativeconfig.NativeConfig;
import com.landscape.LandscapeActivity;
import com.display.DisplayActivity;
import com.portrait.PortraitActivity;
import com.szkrrj.PopupDialogActivity;
import com.content.ContentActivity;
import com.customlayout.CustomLayout;
import com.app.nativekeys.NativeKeys;
import com.app.fileprovider.AdFileProvider;
import com.app.adapter.AdapterRegistry;
import com.app.analytics.AnalyticsUtil;
import com.app.provider.ProviderRegistry;
import com.app.kuaishou.KuaishouAdapter;
import com.obvara.EventAdapter;
import com.velvolor.report.GdtReporter;
import com.vk.adnetwork.AdNetworkAdapter;
import com.nativelog.NativeLogBridge;
import com.splash.SplashActivity;
import com.nativeevent.NativeEventBridge;
import com.x.analytics.AnalyticsSdkAdapter;
import com.x.analytics2.UmengAnalyticsAgent;
import com.sdk.imageview.ScaledImageView;
import com.customtext.CustomTextView;
import com.sdk.fileprovider.ContentFileProvider;
import com.initprovider.InitProvider;
import com.quaneto.HeadlineAdapter;

/**
 * Has no methods. The only state is the public array, which callers read directly as a field of an
 * instance.
 */
public class ClassRegistry {
  /**
   * The field is per instance, so each new ClassRegistry builds its own array. Entries are ordered
   * roughly by kind, with adapters and reporters first, then views, then activities, providers,
   * services and bridges last. Several simple names appear twice, such as WebViewActivity,
   * ServiceRegistry, CyveVia and NativeBridge. Java allows only one import per simple name, so the
   * repeats are written fully qualified. To add an entry whose simple name already exists, use its
   * full package name too.
   */
  public Class[] clzz = {
      DemoActivity.class,
      HeadlineAdapter.class,
      GdtAdapter.class,
      KuaishouAdapter.class,
      SigmobAdapter.class,
      MobvistaAdapter.class,
      GdtReporter.class,
      AppLogReporter.class,
      AnalyticsSdkAdapter.class,
      PluginManager.class,
      UmengAnalyticsAgent.class,
      AdNetworkAdapter.class,
      AgentManager.class,
      ChannelAdapter.class,
      AdAdapter.class,
      PluginBase.class,
      AppInitializer.class,
      UrlImageView.class,
      CountDownView.class,
      RatioFrameLayout.class,
      CountdownView.class,
      CustomImageView.class,
      RippleLoadingView.class,
      ScaledImageView.class,
      CustomTextView.class,
      OutlineTextView.class,
      CustomProgressView.class,
      CustomLayout.class,
      RouterActivity.class,
      EntryActivity.class,
      com.garralia.WebViewActivity.class,
      com.webview.WebViewActivity.class,
      PopupActivity.class,
      SignUpActivity.class,
      ContentActivity.class,
      DisplayActivity.class,
      UnitySdkActivity.class,
      PopupDialogActivity.class,
      FullScreenActivity.class,
      ProxyActivity.class,
      PortraitActivity.class,
      LandscapeActivity.class,
      SplashActivity.class,
      ContentFileProvider.class,
      AdFileProvider.class,
      InitProvider.class,
      AppLauncher.class,
      com.services.ServiceRegistry.class,
      BackgroundService.class,
      com.servicehub.ServiceRegistry.class,
      ServiceRegistryC.class,
      AnalyticsAdapter.class,
      ProviderRegistry.class,
      EventReporter.class,
      com.welnofen.ServiceRegistry.class,
      EventAdapter.class,
      AdapterRegistry.class,
      ServiceRegistryB.class,
      EventFacade.class,
      com.hostbridge.CyveVia.class,
      com.clientbridge.CyveVia.class,
      TrackerFacade.class,
      StatsHelper.class,
      NativeHelper.class,
      NativeLogBridge.class,
      com.nativecore.NativeBridge.class,
      NativeEventBridge.class,
      NativeLogger.class,
      AnalyticsUtil.class,
      NativeConfig.class,
      NativeUtils.class,
      NativeKeys.class,
      NativeLoader.class,
      com.nativebridge.NativeBridge.class,
      ReportSender.class,
      DeviceInfoUtil.class
  };
}
