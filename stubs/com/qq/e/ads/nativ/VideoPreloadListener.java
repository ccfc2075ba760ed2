// Stand-in for the Tencent ads SDK (GDT) video preload listener.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int code, String msg);
}
