// Stand-in for the Tencent ads SDK (GDT) app-download confirmation policy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
