/*
 * Holds one native ad's content (title, images, video, target links, action type), which callers
 * fill through setters and then attach to host views. registerView stores the container and
 * interaction listener, fires one show callback and show report when the view is attached while
 * shown, subscribes to download progress for apkUrl, and posts the binding of click listeners.
 * Each click runs handleClick, which reports the first click and then acts according to the
 * integer type: download, web page, deeplink, app launch, intent, activity or JSON link.
 * loadVideoAd either downloads the video or reuses a file path cached in preferences, then
 * prepares a MiniVideoView and relays its events to the video listener. destroyAd releases the
 * player and, when asked, drops listeners and content.
 */
package app.ad.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.device.info.DeviceInfoUtil;
import com.jump.JumpActivity;
import com.splash.SplashActivity;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.DrawableIds;
import app.bitmap.loader.HashUtils;
import app.bitmap.loader.PackageUtils;
import app.core.codec.StringDecoder;
import app.core.codec.StringDecoder2;
import app.deeplink.helper.Helper;
import app.deeplink.helper.Jumper;
import app.deeplink.model.JumpDeepData;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Mutable per-ad state with no locking; click handling and loadWebPage create and attach Android
 * views, so they must run on the main thread.
 */
public class NativeAd implements Serializable {

    /**
     * Download address for type 1. It is also the key under which registerView subscribes to
     * download progress and destroyAd unregisters, so set it before calling registerView.
     */
    private String apkUrl;//apk 下载地址 或 链接
    private Bitmap logo;//广告logo
    private String desc;//广告描述
    /**
     * handleClick acts only on 1 to 8. Any other value still triggers the click callback and the
     * first-click reports, and then does nothing.
     */
    private int type;//交互类型 1-下载 2-网页 3-deeplink 4-唤起应用 5-启动应用 6-Intent打开 7-跳转Activity 8-json链接
    /**
     * Its meaning depends on type: a package name for 1, 3 and 5, a page URL for 2, the suffix of
     * the app link for 4, a URI for 6, an intent extra for 7 and the page to fall back to for 8.
     */
    private String openUrl;//跳转地址
    /**
     * Its meaning also depends on type: the jump link for 3, the target package for 4, the page
     * loaded on failure for 6, and JSON text mapping package names to links for 8.
     */
    private String fallbackUrl;//备用地址
    /**
     * Package used by openApp's market fallback; the download callbacks overwrite it whenever they
     * report a non-empty package.
     */
    private String pkgName;//包名
    private String tittle;//广告标题
    /**
     * Created anew by loadVideoAd and released by onVideoError and destroyAd; loadVideo does
     * nothing while it is null.
     */
    private MiniVideoView mediaView;//广告视频布局
    private String iconUrl;//广告图标
    private String buttonDesc;//广告按钮
    private List<String> imgList;//广告图片列表
    private Context context;//上下文
    private WebView webView;
    /**
     * Set by registerView. It hosts inline web pages and supplies the hash code for
     * launchFallbackActivity, so those click paths need registerView to have run.
     */
    private ViewGroup containerView;//广告主体容器
    private  String trackUrl;//上报追踪 地址
    private NativeAdLoader.VideoListener videoListener;//视频监听
    private String  appId;
    private  String slotId;
    private String posId ;
    private String videoUrl;
    private String apkPath;
    /**
     * Set once the player reports prepared. A later error is then treated as a play error rather
     * than a load failure, and setVideoListener replays the loaded event.
     */
    private boolean videoLoaded = false;
    /**
     * The DownloadResult handed back after a successful APK download; destroyAd removes it from
     * DownloadManager under apkUrl.
     */
    private DownloadManager.DownloadResult downloadListener;
    /**
     * Starts true and is cleared on the first shown attach, so onShow and showReport happen once
     * per instance, even across both registerView overloads and repeated attaches.
     */
    private boolean reportPending = true;
    private String renderType;
    private NativeAdLoader.ClickListener interactionListener;//交互监听
    private NativeAdLoader.DownloadListener2 downLoadListener;//下载监听


    private String pendingError = null;//视频下载失败的错误信息，设置监听时回调
    private boolean firstClick = true;//首次 点击 上报 点击地址



    /**
     * Counts type-1 clicks while the app is not installed. The download callbacks for failure,
     * success and uninstall reset it to 0, so the next click can start a new download; until then
     * extra clicks only show a toast.
     */
    private int clickCount = 0;


    /**
     * Log tag, decoded once per instance and reused by every log call and by the static getTag.
     */
    private String tag = StringDecoder.decode(new byte[]{}, 224);

    /**
     * Recomputed on every type-1 click from openUrl, so an install made between clicks switches
     * the click to launching the app.
     */
    private boolean installed;

//    广告类型
    public static final String TypeMiniVideo = null;

    public static final String TypeRewardVideo = null;

    public static final String TypeVideoMsg = null;

    public static final String TypeIMGMsg = null;

    public static final String TypeBanner = null;

    public static final String TypePlaque = null;

    public static final String TypePlaqueVideo = null;

    /**
     * The context is used to create views, start activities and reach the PackageManager. Where it
     * is not an Activity, the activity starts below add FLAG_ACTIVITY_NEW_TASK.
     */
    public NativeAd(Context contex) {
        context = contex;
    }

    /**
     * Converts by display density and rounds to the nearest pixel by adding 0.5 before truncating:
     * 20dp at density 2.625 gives 52.5 + 0.5 = 53.0, which becomes 53.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * 处理广告点击事件
     * 根据广告类型执行不同的点击处理逻辑
     */
    private void handleClick() {
        // 触发点击回调
        if (interactionListener != null) {
            // The host callback runs on every click, before the reports and before the
            // type-specific action.
            interactionListener.onClick();
        }

        // 第一次点击时发送点击上报
        if (firstClick) {
            // The flag is cleared before the requests are sent, so later clicks never report
            // again, even if these requests fail.
            firstClick = false;
            clickReport();
            trackReport(trackUrl);
        }

        LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 193)+type);

        // 根据广告类型处理不同类型的点击事件
        switch (type) {
            // openUrl is treated as a package name. If it is installed the app is launched;
            // otherwise the first click announces onDownloadStart and then starts downApk.
            case 1:
                // 下载类型：检查是否已安装，未安装则开始下载
                installed = PackageUtils.isPackageInstalled(context, openUrl);
                if (installed) {
                    launchPackage(openUrl);
                } else {
                    // The prefix increment makes the first click yield 1 and start the download.
                    // Later clicks yield 2, 3 and so on and get a toast until a download callback
                    // resets the counter to 0.
                    if (++clickCount == 1) {
                        // 首次点击：开始下载APK
                        if (downLoadListener != null) {
                            downLoadListener.onDownloadStart(apkUrl);
                        }
                        downApk();
                    } else {
                        // 重复点击下载按钮提示
                        Toast.makeText(context, StringDecoder2.decode(new byte[]{}, 45), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // 网页类型：在WebView中打开
                loadWebPage(openUrl);
                break;
            case 3:
                // deeplink类型：通过深度链接跳转
                openDeepLink(fallbackUrl, openUrl);
                break;
            case 4:
                // 唤起应用类型：打开指定应用
                openApp(openUrl, fallbackUrl, false);
                break;
            case 5:
                // 启动应用类型：通过包名启动应用
                launchPackage(openUrl);
                break;
            case 6:
                // 通过系统Intent打开URL，失败则在WebView中打开备用地址
                openUrlWithIntent();
                break;
            case 7:
                // 跳转Activity类型：启动相应的Activity
                launchFallbackActivity();
                break;
            case 8:
                // jsonobject类型：解析并尝试打开JSON中的链接，失败则使用降级链接
                handleJsonLink(openUrl, fallbackUrl);
                break;
        }
    }

    /**
     * Makes the whole container the click target, routing through the static performClick into
     * handleClick.
     */
    private void bindClickListener(ViewGroup adView) {
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAd.performClick(NativeAd.this);
            }
        });
    }

    /**
     * Prepares mediaView with a local file path and the render type, adapting the player's
     * callbacks to the host's NativeAdLoader.VideoListener. The given DownloadResult is used only
     * to unregister it when loading fails.
     */
    private void loadVideo(String videoUrl, DownloadManager.DownloadResult downloadListener) {
        if (mediaView != null) {
            mediaView.prepare(videoUrl, new VideoListener() {
                @Override
                public void onVideoDownloadFail() {

                }

                @Override
                public void onVideoDownloaded(String vPath) {

                }

                // The player is released first. If it had been prepared, the error counts as a
                // play error; otherwise it is a load failure, and the video URL is marked failed
                // in DownloadManager and the listener is removed. That cleanup only runs when a
                // video listener is set.
                @Override
                public void onVideoError(String msg) {
                    if (mediaView != null) {
                        mediaView.release();
                    }
                    if (videoListener != null) {
                        if (videoLoaded) {
                            videoListener.onVideoPlayError(msg);
                            Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 175) + msg);
                        } else {
                            videoListener.onVideoLoadFailed(msg);
                            DownloadManager.getInstance().setVideoDownloadFailed(getVideoUrl(NativeAd.this));
                            DownloadManager.getInstance().removeListener(getVideoUrl(NativeAd.this), downloadListener);
                            Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 94) + msg);
                        }
                    }
                }

                // After notifying the host, playback restarts for every render type except the two
                // compared here, which makes the video loop. renderType must be non-null by this
                // point.
                @Override
                public void onVideoFinish() {
                    if (videoListener != null) {
                        videoListener.onVideoPlayFinish();
                    }
                    if (!NativeAd.getRenderType2(NativeAd.this).equals(StringDecoder2.decode(new byte[]{}, 148))) {
                        if (!NativeAd.getRenderType2(NativeAd.this).equals(StringDecoder2.decode(new byte[]{}, 8))) {
                            if (NativeAd.getMediaView2(NativeAd.this) != null) {
                                NativeAd.getMediaView2(NativeAd.this).play();
                            }
                        }
                    }
                }

                @Override
                public void onVideoPause() {
                    if (videoListener != null) {
                        videoListener.onVideoPause();
                    }
                }

                // videoLoaded is set before the host is notified, so a listener registered later
                // still receives onVideoLoaded from setVideoListener.
                @Override
                public void onVideoPrepared() {
                    videoLoaded = true;
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 93));
                    if (videoListener != null) {
                        videoListener.onVideoLoaded();
                    }
                }

                @Override
                public void onVideoStartPlay() {
                    if (videoListener != null) {
                        videoListener.onVideoPlayStart();
                    }
                }
            }, renderType);
        }
    }

    /**
     * Every non-null view in the list gets the same handler and null entries are skipped; unlike
     * the single-view overload, the container itself is not made clickable here.
     */
    private void bindClickListeners(List<View> clickViews) {
        for (int i = 0; i < clickViews.size(); i++) {
            View clickView = clickViews.get(i);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NativeAd.performClick(NativeAd.this);
                    }
                });
            }

        }
    }

    /**
     * The hash comes from the first non-empty source among the first image, videoUrl and iconUrl.
     * With imgList empty and videoUrl "v.mp4", it is the hex digest of "v.mp4"; if no source is
     * set, the hash part is empty. It is joined with appId, slotId, appKey and the current
     * milliseconds using decoded separators.
     */
    private String buildClickUrl() {
        String urlBuilder = "";
        String appKey = DeviceInfoUtil.getAppKey();
        try {
            String dataToEncode = "";
            String imageLink = "";
            if (imgList != null && !imgList.isEmpty() && !TextUtils.isEmpty(imgList.get(0))) {
                imageLink = imgList.get(0);
                dataToEncode = HashUtils.digestToHex(imageLink);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                imageLink = videoUrl;
                dataToEncode = HashUtils.digestToHex(imageLink);
            } else if (!TextUtils.isEmpty(iconUrl)) {
                imageLink = iconUrl;
                dataToEncode = HashUtils.digestToHex(imageLink);
            }
            urlBuilder
                    = appId
                    + StringDecoder2.decode(new byte[]{}, 87) + slotId
                    + StringDecoder2.decode(new byte[]{}, 203) + appKey
                    + StringDecoder2.decode(new byte[]{}, 128) + System.currentTimeMillis()
                    + StringDecoder2.decode(new byte[]{}, 117) + dataToEncode;
            return urlBuilder;
        } catch (Exception e) {
            return urlBuilder;
        }
    }

    /**
     * Uses the same source choice and hashing as buildClickUrl, but starts with posId instead of
     * appId and uses its own separators.
     */
    private String buildShowUrl() {
        String urlBuilder = "";
        String appKey = DeviceInfoUtil.getAppKey();
        try {
            String dataToEncode = "";
            String imageLink = "";
            if (imgList != null && !imgList.isEmpty() && !TextUtils.isEmpty(imgList.get(0))) {
                imageLink = imgList.get(0);
                dataToEncode = HashUtils.digestToHex(imageLink);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                imageLink = videoUrl;
                dataToEncode = HashUtils.digestToHex(imageLink);
            } else if (!TextUtils.isEmpty(iconUrl)) {
                imageLink = iconUrl;
                dataToEncode = HashUtils.digestToHex(imageLink);
            }
            urlBuilder
                    = posId
                    + StringDecoder.decode(new byte[]{}, 36) + slotId
                    + StringDecoder2.decode(new byte[]{}, 223) + appKey
                    + StringDecoder2.decode(new byte[]{}, 160) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, 65) + dataToEncode;
            return urlBuilder;
        } catch (Exception e) {
            return urlBuilder;
        }
    }


    /**
     * 处理JSON链接逻辑
     * 尝试解析JSON中的链接并打开，如果失败则加载降级URL
     */
    private void handleJsonLink(String fUrl, String fallbackUrl) {
        if (!TextUtils.isEmpty(fallbackUrl)) {
            try {
                fallbackUrl = fallbackUrl.replace(StringDecoder.decode(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 52));
                // 创建JSONObject对象
                JSONObject jsonObject = new JSONObject(fallbackUrl);

                // 遍历JSONObject中的键值对
                for (Iterator<String> key = jsonObject.keys(); key.hasNext();) {
                    String pkg = key.next();

                    String value = jsonObject.getString(pkg);
                    // 尝试打开应用
                    if (openApp(value, pkg, true)) {
                        return; // 成功打开应用，退出方法
                    }
                }
                // Reached when no pair opens; a parse error and an empty fallbackUrl end in the
                // same page load.
                loadWebPage(fUrl); // 加载降级URL
            } catch (Exception e) {
                loadWebPage(fUrl); // 加载降级URL
            }
        } else {
            loadWebPage(fUrl); // 加载降级URL
        }
    }


    /**
     * 打开应用
     * @param openUrl 要打开的应用链接
     * @param pkg 包名
     * @param isJson 是否来自JSON
     * @return 是否成功打开应用
     */
    private  boolean openApp(String openUrl, String pkg, boolean isJson) {
        // 构造应用链接Uri
        Uri uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 173) + openUrl);
        // The URI is a decoded prefix followed by openUrl. NEW_TASK is added because the context
        // may not be an Activity.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 31), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A package restricts resolution to that app. When pkg is null, a JSON caller gets false
        // without any attempt, while a direct caller lets any handler resolve the intent.
        if (pkg != null) {
            // 设置包名
            intent.setPackage(pkg);
        } else if (isJson) {
            // 如果是从JSON来的但包名为null，返回false
            return false;
        }

        // Success means only that startActivity did not throw. On failure the market is opened for
        // the pkgName field, not for the pkg argument, and only if AdManager reports a current
        // activity.
        try {
            // 尝试启动Activity
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 启动失败，记录日志
            LogUtils.debugPlain(tag, StringDecoder2.decode(new byte[]{}, 203)+ e.toString());
            // 如果失败，尝试打开应用市场
            Activity activity = AdManager.shared().getCurrentActivity();
            if (activity != null){
                DeviceInfoUtil.tryOpenMarket(activity,pkgName);
            }else{
                LogUtils.debugPlain(tag,StringDecoder.decode(new byte[]{}, 68));
            }

            return false;
        }
    }

    /**
     * Each call builds a new WebView, loads url and wraps it in a FrameLayout with a 28dp close
     * button at the top right, 20dp from the top and 10dp from the right.
     */
    private void loadWebPage(String url) {
        webView = createWebView();
        webView.loadUrl(url);
        final FrameLayout frameLayout = new FrameLayout(context);
        if (webView != null) {
            // A view can have only one parent and addView throws otherwise, so it is detached from
            // any earlier parent first.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            frameLayout.addView(webView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(DrawableIds.resourceIdTwo);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(28), dpToPx(28));
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.topMargin = dpToPx(20);
        closeParams.rightMargin = dpToPx(10);
        frameLayout.addView(closeButton, closeParams);

        // For all but two render types, the layout is handed to BitmapCache and shown by starting
        // SplashActivity; the two excluded types are shown inline over containerView, which must
        // then be set. renderType must be non-null.
        if (!renderType.equals(StringDecoder.decode(new byte[]{}, 188)) && !renderType.equals(StringDecoder2.decode(new byte[]{}, 129))) {
            BitmapCache.setRootView(frameLayout);
            Intent intent = new Intent(context, SplashActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            containerView.setBackgroundColor(Color.WHITE);
            containerView.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Closing removes the layout from wherever it was placed. For the non-inline render types
        // it also notifies BitmapCache with the context.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) frameLayout.getParent();
                if (parent != null) {
                    parent.removeView(frameLayout);
                }
                if (!NativeAd.getRenderType2(NativeAd.this).equals(StringDecoder2.decode(new byte[]{}, 99)) && !NativeAd.getRenderType2(NativeAd.this).equals(StringDecoder.decode(new byte[]{}, 225))) {
                    BitmapCache.notifyCacheChanged(NativeAd.getContext(NativeAd.this));
                }
            }
        });
    }


    /**
     * JavaScript, DOM storage, multiple windows and automatic window opening are enabled, while
     * file and content access are turned off. The wide viewport together with overview mode fits
     * the page to the screen width.
     */
    private WebView createWebView() {
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(true); // 设置webview中的滚动条
        webSettings.setDefaultTextEncodingName(StringDecoder.decode(new byte[]{}, 206)); // 编码
        webSettings.setJavaScriptEnabled(true); // 设置webview运行JavaScript
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT); // 默认缓存模式
        webSettings.setAllowFileAccess(false); // 不允许访问本地文件
        webSettings.setDomStorageEnabled(true); // 使用DOM存储 API
        webSettings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowContentAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(true);



        // Empty URLs stay in the WebView (false). URLs with the decoded prefix get default
        // handling; all others are sent out as a browsable intent, and returning true stops the
        // WebView from loading them itself.
        webView.setWebViewClient(
                new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 153) + url);

                        if (TextUtils.isEmpty(url)) {
                            return false;
                        }
                        if (url.startsWith(StringDecoder.decode(new byte[]{}, 32))) {
                            return super.shouldOverrideUrlLoading(view,url);
                        } else {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(StringDecoder.decode(new byte[]{}, 5));
                                intent.setData(Uri.parse(url));
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                // Clearing the component and selector makes the intent resolve
                                // only by its action, data and category.
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                NativeAd.getContext(NativeAd.this).startActivity(intent);
                                return true;
                            } catch (Exception e) {
                                // When no activity accepts the intent, loading falls back to the
                                // WebView's default handling.
                                return super.shouldOverrideUrlLoading(view,url);
                            }
                        }
                    }
                }
        );
        return webView;
    }


    // 当前无操作
    private void clearState() {
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Asks DownloadManager for apkUrl, passing 1 where loadVideoAd passes 0, and relays each
     * callback to the host listener along with apkUrl. Failure, success and uninstall reset
     * clickCount so a later type-1 click can download again.
     */
    public void downApk() {
        DownloadManager.getInstance().downLod(context, apkUrl, 1, new DownloadManager.DownloadListener2() {
            @Override
            public void onDownloadFail(String message) {
                if (downLoadListener != null) {
                    downLoadListener.onDownloadFailed(message, apkUrl);
                }
                clickCount = 0;
            }

            @Override
            public void onDownloadSuccess(String filePath, DownloadManager.DownloadResult downloadResult) {
                clickCount = 0;
                // Kept so destroyAd can remove this result from DownloadManager.
                downloadListener = downloadResult;
                if (downLoadListener != null) {
                    downLoadListener.onDownloadFinish(apkUrl);
                }

            }

            @Override
            public void onDownloading(int progress) {
                if (downLoadListener != null) {
                    downLoadListener.onDownloading(progress, apkUrl);
                }

            }

            // A reported package replaces pkgName only when it is non-empty.
            @Override
            public void installed(String pkg) {
                if (!TextUtils.isEmpty(pkg)) {
                    pkgName = pkg;
                }
                if (downLoadListener != null) {
                    downLoadListener.onInstalled(pkg, apkUrl);
                }
            }

            // An uninstall is reported to the host as a download failure with a decoded message.
            @Override
            public void uninstalled(String pkg) {
                if (!TextUtils.isEmpty(pkg)) {
                    pkgName = pkg;
                }
                clickCount = 0;
                if (downLoadListener != null) {
                    downLoadListener.onDownloadFailed(StringDecoder.decode(new byte[]{}, 161), apkUrl);
                }
            }
        });
    }



    /**
     * 点击上报
     *  */

    public void clickReport() {
        // Fire-and-forget: the result is only logged and nothing retries.
        ApiRequester.getInstance().fetchUrl(context, buildClickUrl(), new ApiRequester.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Log.i(NativeAd.getTag(NativeAd.this), StringDecoder2.decode(new byte[]{}, 155) + responseBody);
            }

            @Override
            public void onFail(String error) {
                Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 211) + error);
            }
        });
    }

    /**
     * Called from the attach listener in registerView, which clears reportPending first so this
     * runs once per instance.
     */
    public void showReport() {
        ApiRequester.getInstance().fetchUrl(context, buildShowUrl(), new ApiRequester.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
               Log.i(NativeAd.getTag(NativeAd.this),  StringDecoder2.decode(new byte[]{}, 179)+ responseBody);
            }

            @Override
            public void onFail(String error) {
                Log.i(NativeAd.getTag(NativeAd.this), StringDecoder2.decode(new byte[]{}, 77)+ error);
            }
        });
    }

    /**
     * A null or empty URL sends nothing; handleClick passes trackUrl here on the first click only.
     */
    public void trackReport(String trackUrl) {
        if (!TextUtils.isEmpty(trackUrl)){
            Log.e(tag, StringDecoder2.decode(new byte[]{}, 169) +trackUrl);

            ApiRequester.getInstance().fetchUrl(context, trackUrl, new ApiRequester.ResponseCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 63) + responseBody);
                }

                @Override
                public void onFail(String error) {
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder.decode(new byte[]{}, 134) + error);
                }
            });
        }
    }


    // 通过包名启动应用（不启动自身）
    public void launchPackage(String pkg) {
        // Null and the app's own package are ignored. getLaunchIntentForPackage returns null when
        // the package has no launch activity available to this app, and then only a log line is
        // written.
        PackageManager packageManager = context.getPackageManager();
        if (pkg != null && !pkg.equals(context.getPackageName())) {
            Intent launchIntent = packageManager.getLaunchIntentForPackage(pkg);
            if (launchIntent != null) {
                if (!(context instanceof Activity)) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(launchIntent);
            } else {
                Log.i(StringDecoder.decode(new byte[]{}, 34), StringDecoder2.decode(new byte[]{}, 109));
            }
        }
    }


    public String getOpenUrl() {
        return openUrl;
    }

    public int getType() {
        return type;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTittle() {
        return tittle;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public MiniVideoView getMediaView() {
        return mediaView;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getRenderType() {
        return renderType;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setFallbackUrl(String fallbackUrl){ this.fallbackUrl = fallbackUrl;}

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Type 7 runs clearState before the new type is stored.
     */
    public void setType(int type) {
        if (type == 7) {
            clearState();
        }
        this.type = type;
    }

    /**
     * Replays state the listener missed: onVideoLoaded if the player was already prepared, and
     * onVideoLoadFailed if a download error was recorded. Both can fire, and the argument must be
     * non-null whenever either replay applies.
     */
    public void setVideoListener(NativeAdLoader.VideoListener videoListener) {
        this.videoListener = videoListener;
        if (videoLoaded) {
            videoListener.onVideoLoaded();
        }
        if (pendingError != null) {
            this.videoListener.onVideoLoadFailed(pendingError);
        }
    }

    /**
     * A cached file path is looked up in preferences under videoUrl. On a miss the video is
     * downloaded and the path is stored; on a hit the player is prepared directly. An empty
     * videoUrl reports a load failure to any current listener.
     */
    public void loadVideoAd() {
        if (TextUtils.isEmpty(videoUrl)) {
            if (videoListener != null) {
                videoListener.onVideoLoadFailed(StringDecoder2.decode(new byte[]{}, 231));
            }
        }
        // Each call replaces mediaView, so a player from an earlier call is no longer reachable
        // from this instance.
        mediaView = new MiniVideoView(context);
        String videoPath = PreferenceUtils.getString(StringDecoder2.decode(new byte[]{}, 24), videoUrl, "");
        if (TextUtils.isEmpty(videoPath)) {
            DownloadManager.getInstance().downLod(context, videoUrl, 0, new DownloadManager.DownloadResult() {
                @Override
                public void onDownloadFail(String message) {
                    // The error is stored so that a listener set later through setVideoListener
                    // still receives it.
                    setPendingError(NativeAd.this, message);
                    if (getVideoListener(NativeAd.this) != null) {
                        getVideoListener(NativeAd.this).onVideoLoadFailed(message);
                    }
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadSuccess(String filePath, DownloadManager.DownloadResult downloadResult) {
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder2.decode(new byte[]{}, 2));
                    String str = getVideoUrl(NativeAd.this);
                    // Caching the path under videoUrl lets the next loadVideoAd skip the download.
                    PreferenceUtils.putString2(StringDecoder2.decode(new byte[]{}, 24), str, filePath);
                    NativeAd.loadVideo(NativeAd.this, filePath, downloadResult);
                }
            });
        } else {
            String downloadedVideoPath = videoPath;
            // With a cached file, the anonymous result is passed only so that onVideoError can
            // remove it from DownloadManager.
            loadVideo(downloadedVideoPath, new DownloadManager.DownloadResult() {
                @Override
                public void onDownloadFail(String message) {
                    setPendingError(NativeAd.this, message);
                    if (getVideoListener(NativeAd.this) != null) {
                        getVideoListener(NativeAd.this).onVideoLoadFailed(message);
                    }
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadSuccess(String filePath, DownloadManager.DownloadResult downloadResult) {
                }
            });
        }
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    /**
     * The player is always released. With z true, the download result is removed under apkUrl
     * before apkUrl is nulled (the order matters), and content and listeners are cleared; type,
     * trackUrl, containerView and interactionListener are kept.
     */
    public void destroyAd(boolean z) {
        MiniVideoView miniVideoView = mediaView;
        if (miniVideoView != null) {
            miniVideoView.release();
            mediaView = null;
        }
        if (z) {
            if (downloadListener != null) {
                DownloadManager.getInstance().removeListener(apkUrl, downloadListener);
            }
            tittle = null;
            desc = null;
            iconUrl = null;
            logo = null;
            buttonDesc = null;
            imgList = null;
            pkgName = null;
            videoUrl = null;
            videoListener = null;
            mediaView = null;
            apkUrl = null;
            openUrl = null;
            webView = null;
            downLoadListener = null;
        }
    }

    /**
     * Lets the host trigger the same path as a view click, including the first-click reports.
     */
    public void customClickAd() {
        handleClick();
    }

    /**
     * The show check runs on each attach but fires once, and only while the view is shown.
     * interactionListener must be non-null, since onShow is called on it without a check.
     */
    public void registerView(final ViewGroup adView, NativeAdLoader.ClickListener interactionListener) {
        containerView = adView;
        this.interactionListener = interactionListener;
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (adView.isShown() && isReportPending(NativeAd.this)) {
                    getInteractionListener(NativeAd.this).onShow();
                    setReportPending(NativeAd.this, false);
                    showReport();
                } else {
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder2.decode(new byte[]{}, 12));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // Subscribes under the apkUrl current at this moment, so later changes to apkUrl are not
        // followed. At 100% the button text changes to a decoded label and finish is reported.
        DownloadManager.getInstance().setDownloadProgressListener(apkUrl, new DownloadManager.DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (downLoadListener != null) {
                    downLoadListener.onDownloading(progress, apkUrl);
                    if (progress == 100) {
                        buttonDesc = StringDecoder2.decode(new byte[]{}, 38);
                        downLoadListener.onDownloadFinish(apkUrl);
                    }
                }

            }
        });
        // Posting defers binding until the view's message queue runs it, so clicks before then are
        // not handled.
        adView.post(new Runnable() {
            @Override
            public void run() {
                NativeAd.bindClickListener(NativeAd.this, adView);
            }
        });
    }

    /**
     * Same as the single-view overload, except that only the listed views become clickable and a
     * different decoded label is used at 100%.
     */
    public void registerView(final ViewGroup adView, final List<View> clickViews, NativeAdLoader.ClickListener interactionListener) {
        containerView = adView;
        this.interactionListener = interactionListener;
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (adView.isShown() && isReportPending(NativeAd.this)) {
                    getInteractionListener(NativeAd.this).onShow();
                    setReportPending(NativeAd.this, false);
                    showReport();
                } else {
                    Log.i(NativeAd.getTag(NativeAd.this), StringDecoder2.decode(new byte[]{}, 234));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        DownloadManager.getInstance().setDownloadProgressListener(this.apkUrl, new DownloadManager.DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (downLoadListener != null) {
                    downLoadListener.onDownloading(progress, apkUrl);
                    if (progress == 100) {
                        buttonDesc = StringDecoder2.decode(new byte[]{}, 136);
                        downLoadListener.onDownloadFinish(apkUrl);
                    }
                }

            }
        });
        adView.post(new Runnable() {
            @Override
            public void run() {
                NativeAd.bindClickListeners(NativeAd.this, clickViews);
            }
        });
    }

    public void setDownLoadListener(NativeAdLoader.DownloadListener2 downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /**
     * Requires both a link and a package. It stops if a decoded class name cannot be loaded, then
     * hands the link to Helper.jump with the package and jumpType 0.
     */
    public void openDeepLink(String fallbackUrl, String pkg) {

        if (TextUtils.isEmpty(fallbackUrl)) {
            Log.i(tag, StringDecoder.decode(new byte[]{}, 141));
        } else if (TextUtils.isEmpty(pkg)) {
            Log.i(tag,  StringDecoder.decode(new byte[]{}, 215));
        } else {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 54));
            } catch (Exception e) {
                Log.i(tag, StringDecoder.decode(new byte[]{}, 145));
                return;
            }
            Jumper jumper = Helper.jump(
                    context,
                    fallbackUrl
            );
            JumpDeepData deepData = new JumpDeepData();
            deepData.packageName = pkg;
            deepData.jumpType = 0;
            jumper.jump(deepData);
        }
    }


    /**
     * JumpActivity is started only when the class lookup fails; if the class loads, the click does
     * nothing. The extras carry the container's hash code and openUrl, so containerView must be
     * set.
     */
    private void launchFallbackActivity() {

        try {
            Class.forName(StringDecoder.decode(new byte[]{}, 109));
        } catch (Exception e) {

            Intent intent2 = new Intent(context, JumpActivity.class);
            String valueOf = String.valueOf(containerView.hashCode());
            intent2.putExtra(StringDecoder2.decode(new byte[]{}, 188), valueOf);
            String openUrl = this.openUrl;
            intent2.putExtra(StringDecoder2.decode(new byte[]{}, 76), openUrl);
            if (!(context instanceof Activity)) {
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent2);

        }


    }

    /**
     * Any exception, including no activity accepting the intent, falls back to showing fallbackUrl
     * in a WebView.
     */
    private void openUrlWithIntent() {
        try {
            Log.i(tag, StringDecoder.decode(new byte[]{}, 156) + openUrl);
            Intent intent = new Intent();
            intent.setAction(StringDecoder2.decode(new byte[]{}, 204));
            Uri data = Uri.parse(openUrl);
            intent.setData(data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            loadWebPage(fallbackUrl);
        }
    }

    /**
     * These static helpers each read or write one field, or forward to one private method, for the
     * anonymous classes above; setters return the value they assign.
     */
    public static int setClickCount(NativeAd instance, int count) {
        return instance.clickCount = count;
    }

    public static MiniVideoView getMediaView2(NativeAd instance) {
        return instance.mediaView;
    }

    public static DownloadManager.DownloadResult setDownloadListener(NativeAd instance, DownloadManager.DownloadResult listener) {
        return instance.downloadListener = listener;
    }

    public static String getTag(NativeAd instance) {
        return instance.tag;
    }

    public static String setPkgName(NativeAd instance, String pkgName) {
        return instance.pkgName = pkgName;
    }

    public static NativeAdLoader.VideoListener getVideoListener(NativeAd instance) {
        return instance.videoListener;
    }

    public static Context getContext(NativeAd instance) {
        return instance.context;
    }

    public static String getApkUrl2(NativeAd instance) {
        return instance.apkUrl;
    }

    public static NativeAdLoader.DownloadListener2 getDownLoadListener(NativeAd instance) {
        return instance.downLoadListener;
    }

    public static boolean isReportPending(NativeAd instance) {
        return instance.reportPending;
    }

    public static String getRenderType2(NativeAd instance) {
        return instance.renderType;
    }

    public static void loadVideo(NativeAd instance, String videoPath, DownloadManager.DownloadResult listener) {
        instance.loadVideo(videoPath, listener);
    }

    public static boolean setReportPending(NativeAd instance, boolean pending) {
        return instance.reportPending = pending;
    }

    public static void bindClickListener(NativeAd instance, ViewGroup adView) {
        instance.bindClickListener(adView);
    }

    public static void bindClickListeners(NativeAd instance, List<View> clickViews) {
        instance.bindClickListeners(clickViews);
    }

    public static String getVideoUrl(NativeAd instance) {
        return instance.videoUrl;
    }

    public static String setPendingError(NativeAd instance, String pendingError) {
        return instance.pendingError = pendingError;
    }

    public static boolean isVideoLoaded(NativeAd instance) {
        return instance.videoLoaded;
    }

    public static boolean setVideoLoaded(NativeAd instance, boolean videoLoaded) {
        return instance.videoLoaded = videoLoaded;
    }

    public static String setButtonDesc(NativeAd instance, String buttonDesc) {
        return instance.buttonDesc = buttonDesc;
    }

    public static NativeAdLoader.ClickListener getInteractionListener(NativeAd instance) {
        return instance.interactionListener;
    }

    /**
     * The single entry point the bound view listeners use to reach handleClick.
     */
    public static void performClick(NativeAd instance) {
        instance.handleClick();
    }

}
