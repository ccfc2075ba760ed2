// Stand-in for the Kuaishou ads SDK native agent (not served).
package ksad.ads.agent.impl;

public class EventMessage extends KsAgent {
    public EventMessage() {
        super(false);
    }
}
