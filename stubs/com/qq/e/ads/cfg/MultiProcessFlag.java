// Stand-in for the Tencent ads SDK (GDT) multi-process switch (the stand-in runs in the app's one process).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean value) {
    }
}
