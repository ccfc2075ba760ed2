// Stand-in for the Kuaishou ads SDK native template agent (not served).
package ksad.ads.agent.impl;

public class AssetHelper extends KsAgent {
    public AssetHelper() {
        super(false);
    }
}
