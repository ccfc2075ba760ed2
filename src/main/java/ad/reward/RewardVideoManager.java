/*
 * Loads, caches and shows rewarded video ads from the com.qq.e SDK for the aggregation layer, with
 * each ad keyed by its AdRequest's request id. scheduleAd either starts a load right away or parks
 * the request in pendingRequests when a cached ad already has the same placement id. loadAd builds
 * a RewardVideoAD whose listener turns SDK events into AdRequest notifications, then caches the ad
 * in loadedAds. showAd sets currentRequest and rewarded, takes the ad out of the cache and
 * displays it. Close and load-error callbacks hand one parked request back to scheduleAd.
 */
package ad.reward;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import ad.support.text.codec.decode.StringDecoder;
import ad.support.text.codec.decode.StringDecoder2;
import com.device.info.DeviceInfoUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯激励视频的广告对象
 */
public class RewardVideoManager extends AdWinLossReporter {

    /**
     * Set by onReward, onVideoComplete, or an onError whose message matches; reset in showAd;
     * onADClose reads it to choose between rewarded close and show failure.
     */
    public boolean rewarded = false;
    /**
     * The request last passed to showAd; the expose, reward, click and close callbacks report to
     * it instead of the request captured at load time.
     */
    public AdRequest currentRequest;
    /**
     * Ads created by loadAd, keyed by request id; an entry leaves when its ad is shown or its load
     * fails, and scheduleAd scans the remaining values for placement matches.
     */
    public final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Requests held back by scheduleAd, keyed by request id, so scheduling the same id twice keeps
     * a single entry.
     */
    public final SparseArray<AdRequest> pendingRequests = new SparseArray<>();

    /**
     * 加载激励视频
     *
     * @param request AdRequest
     */
    public final void loadAd(final AdRequest request) {
        if (request != null) {
            request.markRequested();
        }
        // Load-phase callbacks below report to the captured request, while display-phase callbacks
        // report to currentRequest.
        RewardVideoAD ad = new RewardVideoAD(AdManager.getManager().getApplication(), request.getPlacementId(), new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                String message = StringDecoder2.decode(new byte[]{}, 46) + request.getRequestId();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 175), message);
                //加载成功后，将广告的扩展信息写入请求
                RewardVideoAD rewardVideoAD = loadedAds.get(request.getRequestId());
                // The value is copied into the request only when the extra info map holds a
                // non-empty string under that key.
                if (rewardVideoAD != null &&
                        rewardVideoAD.getExtraInfo() != null &&
                        !TextUtils.isEmpty((String) rewardVideoAD.getExtraInfo().get(StringDecoder2.decode(new byte[]{}, 95)))) {
                    request.putExtra(StringDecoder2.decode(new byte[]{}, 164), (String) rewardVideoAD.getExtraInfo().get(StringDecoder.resolveString(new byte[]{}, 253)));
                }
                request.notifyAdLoaded();
            }

            @Override
            public void onVideoCached() {
                String message = StringDecoder.resolveString(new byte[]{}, 13) + request.getRequestId();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 204), message);
                RewardVideoAD rewardVideoAD = loadedAds.get(request.getRequestId());
                // In bidding mode, readiness waits on the bid: a callback is installed first, then
                // the eCPM is submitted; onSuccess marks the request ready and onFail reports a
                // loss.
                if (request.isBidding()) {
                    if (rewardVideoAD == null) {
                        request.notifyLoadFail("", StringDecoder.resolveString(new byte[]{}, 204));
                        return;
                    }
                    request.setRequestCallback(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onFail() {
                            LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 14), StringDecoder.resolveString(new byte[]{}, 231));
                            reportLoss(loadedAds, request);
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 73), StringDecoder2.decode(new byte[]{}, 204));
                            request.notifyReady();
                        }
                    });
                    // getECPM returning -1 is treated as no price, so the load fails instead of
                    // entering the bid.
                    if (rewardVideoAD.getECPM() != -1) {
                        request.submitEcpm(rewardVideoAD.getECPM());
                    } else {
                        request.notifyLoadFail("", StringDecoder.resolveString(new byte[]{}, 243));
                    }
                } else {
                    // Requests that are not bidding become ready as soon as the video is cached.
                    request.notifyReady();
                }
            }

            @Override
            public void onADShow() {
                String message = StringDecoder.resolveString(new byte[]{}, 161) + request.getRequestId();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 60), message);
            }

            @Override
            public void onADExpose() {
                String message = StringDecoder2.decode(new byte[]{}, 94) + currentRequest.getRequestId();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 75), message);
                if (currentRequest != null) {
                    currentRequest.notifyExpose();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 58),
                        StringDecoder.resolveString(new byte[]{}, 176) + map.toString() + StringDecoder2.decode(new byte[]{}, 189) + currentRequest.getRequestId());
                if (currentRequest != null) {
                    currentRequest.notifyReward();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 26), StringDecoder.resolveString(new byte[]{}, 107));
                if (currentRequest != null) {
                    currentRequest.notifyClick();
                }
            }

            @Override
            public void onVideoComplete() {
                String message = StringDecoder2.decode(new byte[]{}, 118) + currentRequest.getRequestId();
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 120), message);
                rewarded = true;
            }

            @Override
            public void onADClose() {
                String message = StringDecoder.resolveString(new byte[]{}, 114) + currentRequest.getRequestId() + StringDecoder2.decode(new byte[]{}, 251) + rewarded;
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 83), message);
                // Closing without any reward signal counts as a show failure and shows a short
                // toast; the close itself is reported in either case.
                if (rewarded) {
                    if (currentRequest != null) {
                        currentRequest.notifyRewardedClose();
                    }
                } else {
                    if (currentRequest != null) {
                        currentRequest.notifyShowFail("", StringDecoder2.decode(new byte[]{}, 222));
                    }
                    Toast.makeText(AdManager.getManager().getApplication(), StringDecoder.resolveString(new byte[]{}, 0), Toast.LENGTH_SHORT).show();
                }
                if (currentRequest != null) {
                    currentRequest.notifyClose();
                }
                // SparseArray keeps keys sorted, so valueAt(0) is the pending request with the
                // lowest request id, not necessarily the first one queued.
                if (pendingRequests.size() > 0) {
                    AdRequest pendingRequest = pendingRequests.valueAt(0);
                    pendingRequests.remove(pendingRequest.getRequestId());
                    scheduleAd(pendingRequest);
                }
            }

            @Override
            public void onError(AdError error) {
                LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 201) + error.getErrorMsg());
                // Error codes 4014 and 4015, or a request already showing or shown, are handled as
                // display-phase errors; every other error is handled as a load failure.
                if (error.getErrorCode() == 4015 || error.getErrorCode() == 4014 ||
                        request.getState() == AdRequest.STATE_SHOWING || request.getState() == AdRequest.STATE_SHOWN) {
                    // An error message containing this text marks the user as rewarded, so the
                    // later close reports a rewarded close instead of a show failure.
                    if (error.getErrorMsg().contains(StringDecoder2.decode(new byte[]{}, 56))) {
                        rewarded = true;
                    } else {
                        if (currentRequest != null) {
                            currentRequest.notifyShowFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                        }
                    }
                } else {
                    // The failed ad is dropped so scheduleAd stops matching its placement, and one
                    // parked request is loaded in its place.
                    request.notifyLoadFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    loadedAds.remove(request.getRequestId());
                    if (pendingRequests.size() > 0) {
                        AdRequest pendingRequest = pendingRequests.valueAt(0);
                        pendingRequests.remove(pendingRequest.getRequestId());
                        scheduleAd(pendingRequest);
                    }
                }
            }
        });
        // The request's custom param and custom extra are serialized into JSON and sent as
        // server-side verification custom data, with the Android ID as the user id.
        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put(StringDecoder2.decode(new byte[]{}, 14), request.getCustomParam());
            extInfo.put(StringDecoder2.decode(new byte[]{}, 117), request.getCustomExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Throwable is caught so that failing to build verification options only logs, and the
        // load still goes ahead.
        try {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfoUtil.getAndroidId())
                    .setCustomData(extInfo.toString())
                    .build());
        } catch (Throwable e) {
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 96), StringDecoder.resolveString(new byte[]{}, 48));
        }
        ad.loadAD();
        loadedAds.put(request.getRequestId(), ad);
    }

    /**
     * 聚合层展示激励视频
     *
     * @param request AdRequest
     * @param context AdContext
     */
    public void showAd(AdRequest request, AdContext context) {
        String message = StringDecoder2.decode(new byte[]{}, 97) + request.getRequestId();
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 134), message);
        // Reset before each show so that a reward from an earlier show cannot turn this close into
        // a rewarded close.
        rewarded = false;
        currentRequest = request;
        RewardVideoAD rewardVideoAD = loadedAds.get(request.getRequestId());
        // The failure reason comes from the first check that fails, in this order: no cached ad,
        // ad already shown, null context, null activity.
        if (rewardVideoAD == null || rewardVideoAD.hasShown() || context == null || context.getActivity() == null) {
            String errorReason = rewardVideoAD == null ? StringDecoder.resolveString(new byte[]{}, 135) : rewardVideoAD.hasShown() ? StringDecoder2.decode(new byte[]{}, 14) : context == null ? StringDecoder2.decode(new byte[]{}, 85) : context.getActivity() == null ? StringDecoder.resolveString(new byte[]{}, 154) : StringDecoder2.decode(new byte[]{}, 208);
            request.notifyShowFail("", errorReason);
            return;
        }
        // A win is reported and the ad is removed from the cache before it is shown, so it cannot
        // be shown twice and scheduleAd no longer treats its placement as cached.
        reportWin(loadedAds, request);
        loadedAds.remove(currentRequest.getRequestId());
        rewardVideoAD.showAD(context.getActivity());
    }

    /**
     * 聚合层开始调度激励视频
     *
     * @param request AdRequest
     */
    public void scheduleAd(AdRequest request) {
        String message = StringDecoder2.decode(new byte[]{}, 121) + request.getRequestId();
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 207), message);
        // Each cached ad whose placement id matches parks the request. For example, two cached ads
        // on placement "A" and request 7 for "A" give exist = 2, one pendingRequests entry under
        // key 7, and no load.
        if (loadedAds.size() >= 1) {
            int exist = 0;
            for (int i = 0; i < loadedAds.size(); i++) {
                RewardVideoAD cachedAd = loadedAds.valueAt(i);
                String cachedPlacementId = findPlacementId(cachedAd);
                if (request.getPlacementId().equals(cachedPlacementId)) {
                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 208), StringDecoder2.decode(new byte[]{}, 188));
                    exist++;
                    pendingRequests.put(request.getRequestId(), request);
                }
            }
            if (exist != 0) {
                return;
            }
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 36), StringDecoder.resolveString(new byte[]{}, 75));
        }
        // With an empty cache or no placement match, the request loads right away.
        loadAd(request);
    }

    /**
     * 上报Loss
     *
     * @param request AdRequest
     */
    public void showLoaded(AdRequest request) {
        // Only reports a loss for this request against loadedAds through the inherited reportLoss;
        // nothing is displayed.
        reportLoss(loadedAds, request);
    }

    /**
     * 通过反射取广告对象中第一个字符串类型的字段值
     */
    public final String findPlacementId(RewardVideoAD ad) {
        // Returns the value of the first declared field of the runtime class that holds a String,
        // or null when there is none. Superclass fields are not searched, and getDeclaredFields
        // has no guaranteed order, so which string wins depends on the runtime.
        try {
            Class<?> clz = ad.getClass();
            Field[] declaredFields = clz.getDeclaredFields();
            for (Field field : declaredFields) {
                // setAccessible lets private fields be read; if a read is refused, the method logs
                // and returns null instead of throwing.
                Field targetField = clz.getDeclaredField(field.getName());
                targetField.setAccessible(true);
                Object result = targetField.get(ad);
                if (result instanceof String) {
                    return (String) result;
                }
            }
        } catch (NoSuchFieldException e) {
            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 107) + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 104), StringDecoder.resolveString(new byte[]{}, 180) + e.getMessage());
        }
        return null;
    }

}
