// Stand-in for the Kuaishou ads SDK draw video feed agent (not served).
package ksad.ads.agent.impl;

public class DrawAgent extends KsAgent {
    public DrawAgent() {
        super(false);
    }
}
