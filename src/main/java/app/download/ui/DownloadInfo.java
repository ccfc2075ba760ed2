/*
 * Holds one download's metadata: URL, file name, save path, title, MIME type, status, size and
 * network type, plus downloading and finished flags and the cache task id. It is filled either
 * through setters or from a string map whose numeric entries are parsed as decimal ints. When the
 * map is null, every field keeps its Java default (null strings, zero, false).
 */
package app.download.ui;

import app.common.base.util.text.StringDecoder;
import app.common.base.util.text.StringDecoder2;

import java.util.HashMap;

public class DownloadInfo {
    public long downloadId;
    /**
     * Read by DownloadStarter to choose the in-progress icon; the map constructor leaves it false.
     */
    public boolean downloading;
    public boolean finished;
    public String fileName;
    public int networkType;
    public String savePath;
    public int size;
    public int status;
    public String title;
    public String url;
    public String mimeType;
    public DownloadInfo() {
    }
    /**
     * Missing keys fall back per field: text fields to the empty string, numeric fields to a
     * decoded default that is then parsed. A present numeric value that is not a decimal int, or
     * is outside int range, makes Integer.parseInt throw NumberFormatException and aborts
     * construction.
     */
    public DownloadInfo(HashMap<String, String> params) {
        if (params != null) {
            this.fileName = getMapValue(params, StringDecoder.decode(new byte[]{}, 27), "");
            this.url = getMapValue(params, StringDecoder2.decode(new byte[]{}, 195), "");
            this.savePath = getMapValue(params, StringDecoder.decode(new byte[]{}, 115), "");
            this.title = getMapValue(params, StringDecoder2.decode(new byte[]{}, 48), "");
            this.mimeType = getMapValue(params, StringDecoder2.decode(new byte[]{}, 10), "");
            this.status = Integer.parseInt(getMapValue(params, StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 18)));
            this.size = Integer.parseInt(getMapValue(params, StringDecoder2.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 212)));
            this.networkType = Integer.parseInt(getMapValue(params, StringDecoder.decode(new byte[]{}, 116), StringDecoder2.decode(new byte[]{}, 179)));
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


    public long getDownloadId() {
        return this.downloadId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSize() {
        return this.size;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloading() {
        return this.downloading;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes the same size field that the constructor parses from the map.
     */
    public void setSize(int downloadedSize) {
        this.size = downloadedSize;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Uses containsKey rather than a null check, so a key mapped to null returns null, not
     * defaultVal; a null map throws NullPointerException.
     */
    public final String getMapValue(HashMap<String, String> map, String key, String defaultVal) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultVal;
    }
}
