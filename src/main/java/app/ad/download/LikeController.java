/*
 * Holds the ad list for a "guess you like" section and requests it through
 * NativeAdLoader.loadLikeAd. The loadLike flag blocks repeat requests: it is set before the
 * request and cleared only by the failure callback or by setLoadLike.
 */
package app.ad.download;

import app.asset.io.LogUtils;
import app.common.util.text.IntentKeys.StringDecoder;
import app.common.util.text.IntentKeys.StringDecoder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢 控制类
 */
public class LikeController {
    // 广告列表数据
    private List<NativeAd> likeDataList;
    // 加载猜你喜欢广告的标志
    private boolean loadLike;
    // 广告类型
    private int likeAdType = 4;

    public List<NativeAd> getLikeDataList() {
        return likeDataList;
    }

    public boolean isLoadLike() {
        return loadLike;
    }

    /**
     * 加载数据
     */

    public void loadAd(NativeAdLoader loader) {
        // Created lazily, so the success callback always has a list to fill.
        if (likeDataList == null) {
            likeDataList = new ArrayList<>();
        }
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 7), StringDecoder.resolveString(new byte[]{}, 164) + likeDataList.size());
        if (!loadLike) {// 只加载一次，失败后可重新加载
            loadLike = true;
            loader.loadLikeAd(likeAdType, new NativeAdLoader.ListLoadListener() {
                @Override
                public void loadSuccess(List<NativeAd> list) {
                    // A null or empty result keeps the previous ads and leaves loadLike true, so
                    // later calls send no new request.
                    if (list != null && list.size() > 0) {
                        // The same list object is refilled, so anyone holding the list from
                        // getLikeDataList sees the new ads.
                        likeDataList.clear();
                        likeDataList.addAll(list);
                        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 145), StringDecoder2.resolveString(new byte[]{}, 111) + likeDataList.size());
                    }
                }

                @Override
                public void loadFailed(String msg) {
                    loadLike = false;
                    LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 150), StringDecoder2.resolveString(new byte[]{}, 238) + msg);
                }
            });
        }
    }

    public void setLikeDataList(List<NativeAd> likeDataList) {
        this.likeDataList = likeDataList;
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }
}
