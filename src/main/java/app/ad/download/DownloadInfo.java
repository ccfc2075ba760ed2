/*
 * Mutable holder for one download: its type, state, source URL, local path, package and app names,
 * progress and a list of DownloadManager results. It only stores and returns values and checks no
 * ranges. type starts at -1 and the strings start empty, not null.
 */
package app.ad.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadInfo {
    private int type = -1;// 下载类型
    private int downloadState = 0;// 下载状态
    private String downloadUrl = "";// 下载包地址
    private String path = ""; // 下载后存放的本地地址
    /**
     * volatile makes a list swapped in through setList visible to other threads, but the ArrayList
     * itself has no locking.
     */
    private volatile List<DownloadManager.DownloadResult> items = new ArrayList<>();// 下载任务列表
    private int progress = 0;// 下载进度
    private String pkgName = "";//包名
    private String appName = "";//应用名

    public String getAppName() {
        return appName;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object.
     */
    public List<DownloadManager.DownloadResult> getList() {
        return items;
    }

    public String getPath() {
        return path;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setList(List<DownloadManager.DownloadResult> items) {
        this.items = items;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setType(int type) {
        this.type = type;
    }
}
