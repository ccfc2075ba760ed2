// Stand-in for the Sigmob ads SDK native (message) agent (not served).
package lib.channel.sigmob;

public class Base64Decoder extends SigmobAgent {
    public Base64Decoder() {
        super(false);
    }
}
