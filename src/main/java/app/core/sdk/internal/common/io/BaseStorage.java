package app.core.sdk.internal.common.io;

import org.json.JSONObject;

/** Something kept as JSON; subclasses add their fields to toJson/fromJson. */
public class BaseStorage {

    public JSONObject toJson() {
        return new JSONObject();
    }

    public void fromJson(JSONObject json) {
    }

    public void onLoaded() {
    }
}
