package app.share.message;

import android.os.Bundle;

public final class Base64Decoder {

    /** A share payload: its type and its fields in the share Bundle. */
    public interface Message {
        int getType();

        void toBundle(Bundle bundle);
    }
}
