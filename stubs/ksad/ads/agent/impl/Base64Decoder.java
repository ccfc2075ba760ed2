// Stand-in for the Kuaishou ads SDK interstitial video agent (not served).
package ksad.ads.agent.impl;

public class Base64Decoder extends KsAgent {
    public Base64Decoder() {
        super(false);
    }
}
