/*
 * Shows one MBridge native advanced ad at a time through a shared instance. loadAd creates a
 * handler, sizes it, inflates the custom layout with its close button, registers listeners and
 * starts loading. While a handler exists or an ad is loaded, new requests get an error and wait in
 * pendingAds. The close button and destroyAd release the handler and then load the waiting request
 * with the lowest id. On load success the request receives an AdRequestContext whose binder
 * measures the shown container once, saves its size for later loads and resumes the handler.
 */
package ad.reward;

import static com.bellerex.sr.MobvistaAdapter.TAG;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ad.view.AdContent;
import app.ad.view.AdRequestContext;
import app.asset.io.PreferenceUtils;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.text.codec.StringDecoder;
import app.text.codec.TextDecoder;
import app.ui.feedback.DensityUtil;
import app.ui.feedback.ViewUtils;

import java.util.List;

/*
管理MBridge原生广告的加载、暂停、恢复与释放
 */
public class NativeAdManager {


    /**
     * Shared instance; the constructor also assigns it, so any direct construction replaces what
     * getInstance returns.
     */
    public static NativeAdManager instance; // 单例实例
    /**
     * Set by onLoadSuccessed and cleared by onClose, onLoadFailed and destroyAd; together with
     * nativeHandler it decides whether loadAd must queue a request.
     */
    public boolean adLoaded; // 标记广告是否加载成功
    public ImageView closeButton; // 关闭按钮
    /**
     * Holds the handler's ad view group, because inflate with attachToRoot true returns the root
     * rather than the inflated layout.
     */
    public View adView;
    public MBNativeAdvancedHandler nativeHandler; // 原生广告处理器
    /**
     * Last measured container width in pixels, saved to preferences on layout and read back at the
     * next load as a size fallback.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Requests that arrived while an ad was busy, keyed by request id; a second request with the
     * same id replaces the first.
     */
    public SparseArray<AdRequest> pendingAds = new SparseArray<>();


    public SparseArray<Boolean> loadedFlags = new SparseArray<>();

    public  NativeAdManager() {
        instance = this;
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }


    public void logHandlerState() {
        if (nativeHandler != null) {
            Log.i(TAG, TextDecoder.decode(new byte[]{}, 33));
        }
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, 78)+adLoaded);
        Log.i(TAG, StringDecoder.decode(new byte[]{}, 128)+request.getId());
        // Busy check: the request is parked and told it failed right away, and it is only loaded
        // later by the close button or destroyAd.
        if (adLoaded || nativeHandler != null) {
            pendingAds.put(request.getId(), request);
            request.onError("", StringDecoder.decode(new byte[]{}, 209));
            return;
        }

        if (nativeHandler == null) {
            nativeHandler = new MBNativeAdvancedHandler(AdManager.getManager().getCurrentActivity(), "", request.getUnitId());
            // A missing or non-numeric size parameter makes Integer.valueOf throw
            // NumberFormatException before any sizing happens.
            int width =  Integer.valueOf(request.getParams().get(StringDecoder.decode(new byte[]{}, 207)));
            int height = Integer.valueOf(request.getParams().get(StringDecoder.decode(new byte[]{}, 60)));
            adWidth = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, 95), TextDecoder.decode(new byte[]{}, 205), 0);
            adHeight = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 77), 0);
            // Size priority: explicit request size, then the saved container size, then 500x500.
            // Example: params 0x0 with a saved width of 1080 gives setNativeViewSize(970, 500).
            if (width != 0 && height != 0 ) {
                nativeHandler.setNativeViewSize(width, height);
            }else if (adWidth != 0 && adHeight != 0) {
                nativeHandler.setNativeViewSize(adWidth-110, 500);
            }else {
                nativeHandler.setNativeViewSize(500, 500);
            }
            nativeHandler.setCloseButtonState(MBMultiStateEnum.negative);
            nativeHandler.setPlayMuteState(1);
            nativeHandler.autoLoopPlay(3);
            // 设置自定义UI
            ViewGroup adContainer = new RelativeLayout(AdManager.getManager().getCurrentActivity());
            adView = LayoutInflater.from(AdManager.getManager().getCurrentActivity()).inflate(LayoutIds.native_ad_layout, nativeHandler.getAdViewGroup(), true);
            // The close button is looked up inside the handler's view group, where the custom
            // layout was just attached.
            closeButton = adView.findViewById(ViewIds.ad_image);

            // 调整关闭按钮的布局参数
            RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButton.setLayoutParams(closeButtonParams);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the ad and releases the handler, then starts the next waiting
                    // request; adLoaded is not changed here.
                    AdManager.getManager().closeAd(request.getAdKey());
                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 54)+request.getId());
                    if (nativeHandler != null) {
                        nativeHandler.onPause();
                        nativeHandler.release();
                        nativeHandler = null;
                    }
                    if (pendingAds.size() == 0) return ;
                    if (pendingAds.size() > 0) {
                        // SparseArray keeps keys sorted ascending, so keyAt(0) is the lowest
                        // waiting id. Example: with ids 7 and 3 waiting, request 3 is loaded
                        // first.
                        int pendingAdsId = pendingAds.keyAt(0);
                        AdRequest pendingAd = pendingAds.get(pendingAdsId);
                        loadAd(pendingAd);
                        pendingAds.remove(pendingAdsId);
                    }


                }
            });

            nativeHandler.setAdListener(new NativeAdvancedAdListener() {
                @Override
                public void closeFullScreen(MBridgeIds ids) {
                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 39)+ids.getUnitId());
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    Log.i(TAG, TextDecoder.decode(new byte[]{}, 144));
                    request.onClicked();
                }

                @Override
                public void onClose(MBridgeIds ids) {
                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 36)+ids.getUnitId());
                    // Clears only the loaded flag; the handler stays alive until the close button,
                    // destroyAd or onDestroy releases it.
                    adLoaded = false;

                    // finishPlayback is called only for requests whose format matches one specific
                    // value; other formats just close.
                    if (request.getFormat().equals(StringDecoder.decode(new byte[]{}, 65))) {
                        request.finishPlayback();
                    }
                    AdManager.getManager().closeAd(request.getAdKey());
                }

                @Override
                public void onLeaveApp(MBridgeIds ids) {
                    Log.i(TAG, TextDecoder.decode(new byte[]{}, 131)+ids.getUnitId());
                }

                @Override
                public void onLoadFailed(MBridgeIds ids, String s) {
                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 114)+ids.getUnitId()+ TextDecoder.decode(new byte[]{}, 114)+s);

                    // Passes the SDK's error text to the request. The handler remains non-null, so
                    // later loadAd calls keep being queued until it is released.
                    request.onError("",s);

                    adLoaded = false; // 标记广告加载失败
                }

                @Override
                public void onLoadSuccessed(MBridgeIds ids) {
                    // The flag is set before the request is marked loaded, so a loadAd call made
                    // from within markLoaded is queued.
                    adLoaded = true; // 标记广告加载成功
                    request.markLoaded();
                    Log.i(TAG, TextDecoder.decode(new byte[]{}, 239)+request.getId());
                    // The context carries adView as the container and a binder that runs when the
                    // request lays the ad into a group.
                    AdRequestContext context = new AdRequestContext(AdManager.getManager().getApplication(), request);
                    context.setPlacement(TextDecoder.decode(new byte[]{}, 92));
                    context.setContainer(adView);
                    context.setGroupBinder(new AdContent.GroupBinder() {
                        @Override
                        public void bind(ViewGroup group, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                            Log.i(TAG, TextDecoder.decode(new byte[]{}, 129)+request.getId());
                            group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // 移除监听器，避免重复调用
                                    group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Width and height are written to preferences here so a later
                                    // load without explicit size can use width minus 110 by 500.
                                    adWidth = group.getWidth();
                                    PreferenceUtils.putInt2(TextDecoder.decode(new byte[]{}, 34), TextDecoder.decode(new byte[]{}, 169), adWidth);
                                    adHeight = group.getHeight();
                                    PreferenceUtils.putInt2(TextDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 77), adHeight);
                                    // 打印尺寸
                                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 251) + group.getWidth() + StringDecoder.decode(new byte[]{}, 249) + group.getHeight());
                                    // Logs the same size converted to dp for the current
                                    // activity's density.
                                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 229) + DensityUtil.toDp(AdManager.getManager().getCurrentActivity(), group.getWidth())+ StringDecoder.decode(new byte[]{}, 77) + DensityUtil.toDp(AdManager.getManager().getCurrentActivity(), group.getHeight()));

                                }
                            });
                            // 在广告绑定完成后恢复Handler
                            if (nativeHandler !=null ) {
                                nativeHandler.onResume();
                            }
                        }
                    });
                    // Hands the prepared context to the request, which is expected to call the
                    // binder when it displays the ad.
                    request.attachContext(context);
                }

                @Override
                public void onLogImpression(MBridgeIds ids) {
                    Log.i(TAG, StringDecoder.decode(new byte[]{}, 199)+ids.getUnitId());
                    // Forwards the SDK impression callback to the request for reporting.
                    request.reportImpression();
                }

                @Override
                public void showFullScreen(MBridgeIds ids) {
                    Log.i(TAG, TextDecoder.decode(new byte[]{}, 3)+ids.getUnitId());
                }
            });

            // 调用加载方法
            nativeHandler.load(); // 触发广告加载
        }
    }

    // 暂停Native广告
    public void pauseAd() {
        // Pausing is skipped when no handler exists, so it is harmless before load or after
        // release.
        if (nativeHandler != null) {
            Log.i(TAG, TextDecoder.decode(new byte[]{}, 36));
            nativeHandler.onPause();
        }
    }

    // 销毁Native广告，并加载下一个等待中的请求
    public void destroyAd(AdRequest request) {

        // Order: reset the request, detach the view, pause and release the handler, then clear it
        // so the following loadAd is not queued again.
        request.reset();
        ViewUtils.removeFromParent(adView);
        adLoaded = false;
        nativeHandler.onPause();
        nativeHandler.release();
        nativeHandler=null;
        if (pendingAds.size() == 0) return ;
        if (pendingAds.size() > 0) {
            // Same lowest-id pick as the close button; the entry is removed only after loadAd has
            // been started.
            int pendingAdsId = pendingAds.keyAt(0);
            AdRequest pendingAd = pendingAds.get(pendingAdsId);
            loadAd(pendingAd);
            pendingAds.remove(pendingAdsId);
        }
    }

    /**
     * Mirrors pauseAd and resumes playback only if a handler is still alive.
     */
    public void resumeAd() {
        if (nativeHandler != null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, 151));
            nativeHandler.onResume();
        }
    }

    // 页面销毁时释放原生广告处理器
    public void onDestroy() {
        // Releases without pausing first, and leaves adLoaded and pendingAds untouched.
        if (nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
    }
}
