// Stand-in for the Tencent ads SDK (GDT) marker of an activity that hosts the app's own ad containers.
package com.qq.e.base;

public interface IInApp {
}
