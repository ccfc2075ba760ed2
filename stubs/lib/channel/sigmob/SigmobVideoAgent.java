// Stand-in for the Sigmob ads SDK reward video agent (not served); also takes the SDK's app id.
package lib.channel.sigmob;

import ad.base.core.AdSource;

public class SigmobVideoAgent extends SigmobAgent {
    public SigmobVideoAgent() {
        super(true);
    }

    public void loadAdSource(AdSource adSource) {
        appId = adSource.getAppId();
    }
}
