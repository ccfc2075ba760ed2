// Stand-in for the Mintegral SDK splash load listener.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int requestType);

    void onLoadFailed(MBridgeIds ids, String msg, int requestType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
