/*
 * Shows splash-screen ads through the com.qq.e SDK's SplashAD in one of two ways. showSplashAd
 * inflates a splash layout into an app container, then fetches and shows the ad in one step.
 * Alternatively, fetchSplashAd fetches an ad and caches it by request ID, and showCachedAd later
 * attaches that ad to a given AdContext. The single instance holds the current views, the active
 * request, and the adActive and presentation flags. Every teardown ends in removeContainer, which
 * detaches the layout, cancels the timeout and clears adActive. SDK events go to the AdRequest
 * when one exists; otherwise they are reported directly against posId.
 */
package ad.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.ui.feedback.ViewUtils;
import app.core.user.AppConfig;
import ad.resource.generated.AdDefaults;
import ad.resource.generated.ResLayout;
import ad.support.text.codec.strings.StringDecoder;
import ad.support.text.codec.strings.TextDecoder;

/**
 * Inherits reportWin and reportLoss, which are both handed adCache together with the request.
 */
public class SplashManager extends AdWinLossReporter {

    /**
     * Set by the constructor, so the most recently constructed manager is the one stored;
     * getInstance creates one only while this is still null.
     */
    public static SplashManager instance = null;

    /**
     * 开屏广告的广告容器
     */
    public RelativeLayout adContainer;
    /**
     * 添加广告的内容容器
     */
    public ViewGroup contentContainer;
    /**
     * 开屏广告展示时的倒计时文字
     */
    public TextView countdownView;

    /**
     * 展示预加载广告时对应的请求，非预加载展示时为空
     */
    public AdRequest currentRequest = null;

    /**
     * 广告位 ID，用于上报
     */
    public String posId = "";
    /**
     * 标记开屏广告是否处于展示流程中
     */
    public boolean adActive = false;

    /**
     * 是否已回调 onADPresent，关闭时据此上报
     */
    public boolean isPresented = false;

    /**
     * 预加载获取到的广告对象，由请求 ID 作为索引，获取对应的广告
     */
    public final SparseArray<SplashAD>
            adCache = new SparseArray();

    /**
     * 展示超时后关闭开屏
     */
    public final Runnable timeout = new Runnable() {
        // Does nothing once adActive is false, that is, after removeContainer has already torn the
        // splash down.
        @Override
        public void run() {
            if (adActive) {
                dismissSplash();
            }
        }
    };
    /**
     * Created with no arguments, so it is bound to the looper of the thread that constructs the
     * manager; it only carries the timeout runnable.
     */
    public final Handler handler = new Handler();

    public SplashManager() {
        instance = this;
    }

    /**
     * The constructor stores the new object into instance itself, so the created reference is not
     * needed here.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            new SplashManager();
        }
        return instance;
    }

    /**
     * 显示预加载的广告
     *
     * @param request 预加载时的请求
     * @param context 展示广告的上下文
     */
    public void showCachedAd(
            final AdRequest request,
            final AdContext context) {
        // Without an activity nothing can be inflated, so the request fails and any cached ad for
        // it stays in adCache.
        if (context == null || context.getActivity() == null) {
            LogUtils.debugAlt(
                    StringDecoder.resolveString(new byte[]{}, 39),
                    StringDecoder.resolveString(new byte[]{}, 115));
            request.fail("", TextDecoder.decode(new byte[]{}, 59));
            return;
        }
        // The cache is keyed by the request ID used in fetchSplashAd, so a request can only show
        // the ad it fetched itself.
        final SplashAD spread = adCache.get(request.getRequestId());
        if (spread != null) {
            attachAdView(context, spread, request);
            // reportWin gets the cache while this entry is still present; removing it afterwards
            // means a second call for the same request finds nothing and fails.
            reportWin(adCache, request);
            adCache.remove(request.getRequestId());
        } else {
            request.fail("", StringDecoder.resolveString(new byte[]{}, 169));
        }
    }

    /**
     * 开屏广告预加载：构建 SplashAD 并只拉取广告，广告对象按请求 ID 缓存
     */
    public void fetchSplashAd(
            final AdRequest request) {
        // Built on the application, not an activity; the display target is supplied only later,
        // when showAd runs in attachAdView.
        final SplashAD spread = new SplashAD(AdManager.getManager().getApplication(), request.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 121),
                        StringDecoder.resolveString(new byte[]{}, 224));
                // Presentation is reported only at dismissal, because onADPresent merely sets the
                // shared flag; clearing it here stops a later dismissal from reporting it twice.
                if (isPresenting) {
                    request.onPresent();
                    isPresenting = false;
                }
                SplashManager.getInstance().dismissSplash();
            }

            @Override
            public void onADPresent() {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 194),
                        StringDecoder.resolveString(new byte[]{}, 67));
                //标记已展示，关闭时再通知请求
                isPresenting = true;
            }

            @Override
            public void onADClicked() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 253),
                        StringDecoder.resolveString(new byte[]{}, 180));
                request.onClick();
            }

            @Override
            public void onADTick(long l) {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 139),
                        StringDecoder.resolveString(new byte[]{}, 175) + l + StringDecoder.resolveString(new byte[]{}, 18));
            }

            @Override
            public void onADExposure() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 130),
                        StringDecoder.resolveString(new byte[]{}, 145));
                request.onExposure();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 5),
                        StringDecoder.resolveString(new byte[]{}, 80) + expireTimestamp);
                //将广告的额外信息写入请求
                final SplashAD spread = adCache.get(request.getRequestId());
                // The extra value is copied into the request only when the extra-info map exists
                // and the entry is a non-empty string.
                if (spread != null && spread.getExtraInfo() != null && !TextUtils.isEmpty((String) spread.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 238)))) {
                    request.putExtra(TextDecoder.decode(new byte[]{}, 20), (String) spread.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 217)));
                }
                request.markLoaded();
                // When the request asks to show on load, the ad first enters bidding: a callback
                // is installed, the eCPM is passed on, and notifyLoaded runs only from onSuccess.
                // Otherwise the request is told at once that it is loaded.
                if (request.shouldShowOnLoad()) {
                    if (spread == null) {
                        request.fallback("", TextDecoder.decode(new byte[]{}, 127));
                    } else {
                        request.setBidCallback(new AdRequest.BidCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 132), StringDecoder.resolveString(new byte[]{}, 210));
                                request.notifyLoaded();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 79), TextDecoder.decode(new byte[]{}, 203));
                                /*
                                 * 竞价失败时的上报调用
                                 */
                                reportLoss(adCache, request);
                            }
                        });
                        // An eCPM of -1 means no price, so the request falls back instead of
                        // bidding.
                        if (spread.getECPM() != -1) {
                            request.reportEcpm(spread.getECPM());
                        } else {
                            request.fallback("", StringDecoder.resolveString(new byte[]{}, 101));
                        }
                    }
                } else {
                    request.notifyLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 125),
                        TextDecoder.decode(new byte[]{}, 40) + adError.getErrorCode() + TextDecoder.decode(new byte[]{}, 224) + adError.getErrorMsg());
                // These four codes tear down any splash on screen and end the request with fail;
                // every other code lets the request fall back.
                if ((adError.getErrorCode()) == 5012 || (adError.getErrorCode()) == 4004 || (adError.getErrorCode()) == 4005 || adError.getErrorCode() == 4015) {
                    SplashManager.getInstance().dismissSplash();
                    request.fail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    request.fallback(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        // fetchAdOnly loads without showing; the ad is cached right afterwards so showCachedAd and
        // the onADLoaded lookup can find it by request ID.
        spread.fetchAdOnly();
        adCache.put(request.getRequestId(), spread);
    }

    /**
     * 非预加载逻辑的广告显示方式
     *
     * @param posId 广告位 ID
     * @param appId 初始化 SDK 使用的应用 ID
     * @param tag   未使用
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void showSplashAd(
            final String posId, String appId, final String tag) {
        LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 53),
                StringDecoder.resolveString(new byte[]{}, 166));
        //初始化 SDK
        GdtInitializer.init(appId);
        // Set before validating, so even the failure branch passes through dismissSplash with
        // adActive raised, and removeContainer lowers it again.
        adActive = true;
        // Both IDs must be non-empty; otherwise any pending request fails and is closed, and the
        // splash is torn down without inflating anything.
        if (appId == null || appId.length() == 0 || posId == null || posId.length() == 0) {
            if (currentRequest != null) {
                currentRequest.fail("", StringDecoder.resolveString(new byte[]{}, 36));
                currentRequest.close();
            }
            dismissSplash();
        } else {
            // Kept for the direct reports in showAdIn's callbacks and for the close event in
            // dismissSplash.
            this.posId = posId;

            Activity activity = AdManager.getManager().getCurrentActivity();

            adContainer = (RelativeLayout) activity.getLayoutInflater()
                    .inflate(ResLayout.splash, null);
            // The splash layout fills the AdManager container in both directions.
            ViewGroup container = AdManager.getManager().getContainer(TextDecoder.decode(new byte[]{}, 119));
            container.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            contentContainer = adContainer.findViewById(AdDefaults.contentId);
            //添加配置提供的附加视图
            View summary = AppConfig.getInstance().buildView(AdManager.getManager().getCurrentActivity(), false);
            // The config may supply no view, in which case the content area holds only the ad.
            if (summary != null) {
                contentContainer.addView(summary);
            }
            countdownView = adContainer.findViewById(AdDefaults.countdownId);
            // Starts hidden, although onADTick keeps writing the countdown text into it.
            countdownView.setVisibility(View.INVISIBLE);

            showAdIn(AdManager.getManager().getCurrentActivity(), contentContainer, posId);
        }
    }

    /**
     * 关闭请求并移除开屏容器
     *
     * @param request 对应的请求
     */
    public void closeAndRelease(AdRequest request) {
        // Closes the given request, which need not be currentRequest, then removes the container
        // through the singleton; this also cancels the timeout and clears adActive.
        request.close();
        SplashManager.getInstance().removeContainer();
    }

    /**
     * 关闭开屏，该方法为生命周期控制调用
     */
    public void dismissSplash() {
        // With currentRequest cleared, SDK callbacks that arrive afterwards take their
        // direct-report branches.
        if (currentRequest != null) {
            currentRequest.close();
            currentRequest = null;
        }
        // The close event is reported only if an ad was presented and the splash is still active,
        // which holds only before removeContainer below lowers adActive.
        if (isPresented && adActive)
            AdRequest.report(TextDecoder.decode(new byte[]{}, 123), AdRequest.AdEvent.CLOSE, posId);

        removeContainer();
    }

    /**
     * 预加载竞败上报
     *
     * @param request 对应缓存请求
     */
    public void cacheAd(AdRequest request) {
        // Reports a loss for a preloaded ad; the entry itself is left in adCache.
        reportLoss(adCache, request);
    }

    /**
     * 移除开屏广告容器并取消超时
     */
    public void removeContainer() {
        // The pending timeout is cancelled so that a later run cannot dismiss a newer splash that
        // has set adActive again.
        ViewUtils.removeFromParent(adContainer);
        adContainer = null;
        handler.removeCallbacks(timeout);
        adActive = false;
    }

    /**
     * One flag shared by the listeners of every preloaded ad; it is set in onADPresent and cleared
     * in onADDismissed.
     */
    public boolean isPresenting = false;

    /**
     * 构建广点通开屏广告，拉取并展示在容器中
     *
     * @param activity       上下文
     * @param adContainer    放置开屏的容器
     * @param adPlacementId  广告位 ID
     */
    public final void showAdIn(
            final Activity
                    activity, final
                    ViewGroup
                    adContainer, final String
                    adPlacementId) {
        int i = 0;
        // Each event goes to currentRequest when a preloaded request is active, and is otherwise
        // reported directly with posId; fetchAndShowIn loads the ad and displays it in the given
        // container in one call.
        new SplashAD(activity, adPlacementId, new SplashADListener() {

            @Override
            public void onADClicked() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 55),
                        StringDecoder.resolveString(new byte[]{}, 214));
                if (currentRequest != null) {
                    currentRequest.onClick();
                } else {
                    AdRequest.report(TextDecoder.decode(new byte[]{}, 177), AdRequest.AdEvent.CLICK, posId);
                }
            }

            @Override
            public void onADTick(long l) {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 46),
                        TextDecoder.decode(new byte[]{}, 11) + l + StringDecoder.resolveString(new byte[]{}, 201));
                // The remaining milliseconds are rounded to whole seconds; for example, l = 2600
                // gives 3 and l = 400 gives 0.
                countdownView.setText(
                        String.format(TextDecoder.decode(new byte[]{}, 87), Math.round((float) l / 1000f))
                );
                //倒计时显示为 0 时关闭开屏
                if (countdownView.getText().toString().contains(String.valueOf(0)) && l % 1000 < 500) {
                    LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 187),
                            StringDecoder.resolveString(new byte[]{}, 17));
                    //开屏关闭
                    dismissSplash();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 255),
                        StringDecoder.resolveString(new byte[]{}, 108));
                dismissSplash();
            }

            @Override
            public void onADExposure() {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 250),
                        StringDecoder.resolveString(new byte[]{}, 175));
            }

            @Override
            public void onADLoaded(long l) {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 194),
                        TextDecoder.decode(new byte[]{}, 0) + l);
                // Without a request, a LOAD event and a SHOW event are reported together.
                if (currentRequest != null) {
                    currentRequest.markLoaded();
                } else {
                    AdRequest.report(StringDecoder.resolveString(new byte[]{}, 28), AdRequest.AdEvent.LOAD, posId);
                    AdRequest.report(StringDecoder.resolveString(new byte[]{}, 83), AdRequest.AdEvent.SHOW, posId);
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.debugAlt(TextDecoder.decode(new byte[]{}, 20),
                        StringDecoder.resolveString(new byte[]{}, 68));
                if (currentRequest != null) {
                    currentRequest.onPresent();
                } else {
                    AdRequest.report(StringDecoder.resolveString(new byte[]{}, 169), AdRequest.AdEvent.PRESENT, posId);
                }
                // Recorded so that dismissSplash reports a close event only for an ad that
                // actually appeared.
                isPresented = true;
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 126),
                        StringDecoder.resolveString(new byte[]{}, 144) + adError.getErrorCode() + StringDecoder.resolveString(new byte[]{}, 133) + adError.getErrorMsg());
                // The splash is removed before the error is handed on.
                dismissSplash();
                if (currentRequest != null) {
                    currentRequest.fallback(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdRequest.report(StringDecoder.resolveString(new byte[]{}, 5), AdRequest.AdEvent.FAIL, posId);
                }
            }
        }, i).fetchAndShowIn(adContainer);
    }

    /**
     * 布局加载完成之后，将广告显示在对应的 Context 中的 Activity 上
     *
     * @param context 展示广告的上下文
     * @param splash  预加载的开屏广告
     * @param request 对应的请求
     */
    public void attachAdView(AdContext context, final SplashAD splash, AdRequest request) {
        // Raised first so that the timeout posted after layout can still dismiss this splash.
        adActive = true;
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 223),
                TextDecoder.decode(new byte[]{}, 131));
        // Any previous splash is detached and its request closed before both fields are replaced.
        if (this.adContainer != null) {
            ViewGroup viewGroup = (ViewGroup) this.adContainer.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.adContainer);
            }
            if (this.currentRequest != null) {
                this.currentRequest.close();
            }
        }
        currentRequest = request;
        // Inflated with no parent, then attached through the AdContext rather than an AdManager
        // container.
        this.adContainer = (RelativeLayout) context.getActivity().getLayoutInflater().inflate(ResLayout.splash, null);
        context.attachView(adContainer, TextDecoder.decode(new byte[]{}, 27));

        contentContainer = adContainer.findViewById(AdDefaults.contentId);

        countdownView = adContainer.findViewById(AdDefaults.countdownId);
        countdownView.setVisibility(View.INVISIBLE);

        contentContainer.setVisibility(View.VISIBLE);
        // showAd waits for a layout pass so the content container has its real size, which is
        // logged as its height.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 79),
                        TextDecoder.decode(new byte[]{}, 168) + contentContainer.getHeight());
                splash.showAd(contentContainer);
                // The 6000 ms timeout starts only once the ad has been handed to the container,
                // and dismisses the splash if adActive is still true at that point.
                handler.postDelayed(timeout, 6000);

                //仅执行一次
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
