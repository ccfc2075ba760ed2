/*
 * File payload for sharing that reports type 6 and writes its bytes and path into a Bundle under
 * fixed keys.
 */
package app.share.message;

import android.os.Bundle;

/**
 * @Description Share File
 */
public class FileMessage implements Base64Decoder.Message {

    public byte[] fileData = null;
    public String filePath = null;

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void toBundle(Bundle bundle) {
        // Both fields start null and are stored even when still null.
        bundle.putByteArray("_wxfileobject_fileData", this.fileData);
        bundle.putString("_wxfileobject_filePath", this.filePath);
    }

    public void setFlags(int i) {

    }
}
