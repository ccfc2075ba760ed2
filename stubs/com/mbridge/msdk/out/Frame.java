// Stand-in for the Mintegral SDK frame of native ads (the stand-in loads no frames).
package com.mbridge.msdk.out;

public class Frame {
}
