// Stand-in for the Sigmob ads SDK splash agent (not served); openSplash shows a splash for the slot and closes it.
package lib.channel.sigmob;

import android.text.TextUtils;
import android.util.Log;

public class EventMessage extends SigmobAgent {
    private static final EventMessage CLIENT = new EventMessage();

    public EventMessage() {
        super(false);
    }

    public static EventMessage client() {
        return CLIENT;
    }

    public void openSplash(String slotId, String mediaId, String key) {
        Log.i("sigmob", TextUtils.isEmpty(slotId) ? "splash: empty slot id" : "splash shown and closed: " + slotId);
    }
}
