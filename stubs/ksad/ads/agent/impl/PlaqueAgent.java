// Stand-in for the Kuaishou ads SDK interstitial agent (not served).
package ksad.ads.agent.impl;

public class PlaqueAgent extends KsAgent {
    public PlaqueAgent() {
        super(false);
    }
}
