package app.telephony.storage;

public final class DownloadInfo {

    /** Told about a FileStorage's results; no member is called on it. */
    public interface StorageCallback {
    }
}
