package app.ad.nativeview;

import ad.base.core.AdContext;

/**
 * What the template ad manager does with a native ad view.
 */
public interface DownloadInfo {

    void showAd(AdContext adContext);

    void closeAd();

    void onClick();

    void setOnCloseListener(OnCloseListener listener);
}
