// Stand-in for the Sigmob ads SDK interstitial agent (not served).
package lib.channel.sigmob;

public class DownloadInfo extends SigmobAgent {
    public DownloadInfo() {
        super(false);
    }
}
