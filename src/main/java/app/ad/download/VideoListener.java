package app.ad.download;

/**
 * 视频加载监听反馈
 */
public interface VideoListener {
    /**
     * 视频准备完成
     */
    void onVideoPrepared();

    /**
    视频开始播放
    */
    void onVideoStartPlay();
    /**
    视频暂停
     */
    void onVideoPause();
    /**
    视频播放结束
     */
    void onVideoFinish();
    /**
     * 视频下载完成
     * @param videoLocalUrl 视频本地地址
     */
    void onVideoDownloaded(String videoLocalUrl);
    /**
     * 下载视频失败
     */
    void onVideoDownloadFail();

    /**
     * 视频出错
     */
    void onVideoError(String code);
}
