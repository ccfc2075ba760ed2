// Stand-in for the Mintegral SDK on/off state (e.g. of the native advanced ad's close button).
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive, negative
}
