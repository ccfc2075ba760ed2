// Stand-in for the Tencent ads SDK (GDT) marker of the app's start (launcher) activity.
package com.qq.e.base;

public interface IStart {
}
