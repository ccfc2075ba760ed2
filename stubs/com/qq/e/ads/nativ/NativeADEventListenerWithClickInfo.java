// Stand-in for the Tencent ads SDK (GDT) self-render native ad event listener told which view was clicked.
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListenerWithClickInfo {
    void onADExposed();

    void onADClicked(View view);

    void onADError(AdError error);

    void onADStatusChanged();
}
