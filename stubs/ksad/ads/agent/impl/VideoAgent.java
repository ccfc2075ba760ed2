// Stand-in for the Kuaishou ads SDK reward video agent (not served).
package ksad.ads.agent.impl;

public class VideoAgent extends KsAgent {
    public VideoAgent() {
        super(true);
    }
}
