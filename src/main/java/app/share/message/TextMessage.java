/*
 * Text payload for sharing that holds one string, reports type 1 and stores it in a Bundle under
 * one fixed key.
 */
package app.share.message;

import android.os.Bundle;

/**
 * @Description Share Text
 */
public class TextMessage implements Base64Decoder.Message {

    public String text;

    public TextMessage() {
        // The no-argument form leaves text null.
        this((String) null);
    }

    public TextMessage(String str) {
        this.text = str;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("_wxtextobject_text", this.text);
    }
}
