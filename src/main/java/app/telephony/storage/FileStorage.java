package app.telephony.storage;

import java.io.File;

import org.json.JSONObject;

import app.core.sdk.internal.common.io.BaseStorage;
import app.asset.io.FileUtils;
import app.core.sdk.internal.common.log.Logger;

public class FileStorage extends BaseStorage {

    public String path;
    public DownloadInfo.StorageCallback callback;

    public FileStorage(String str, DownloadInfo.StorageCallback storageCallback) {
        this.path = str;
        this.callback = storageCallback;
    }

    public DownloadInfo.StorageCallback getCallback() {
        return this.callback;
    }

    public synchronized boolean save() {
        File file;
        file = new File(this.path);
        return toJson() != null && FileUtils.writeString(file, toJson().toString());
    }


    public synchronized boolean load() {
        File file;
        file = new File(this.path);
        try {
            byte[] bytes = FileUtils.readBytes(file);
            if (bytes == null)
                return false;
            fromJson(new JSONObject(new String(bytes)));
            return true;
        } catch (Exception e) {
            Logger.error("Error creating storage JSON", e);
        }
        return false;
    }


    public synchronized boolean fileExists() {
        return new File(this.path).exists();
    }

    public synchronized boolean restore() {
        load();
        super.onLoaded();
        return true;
    }


}
