/*
 * Declares the callback a native video ad uses to report playback starting and pausing.
 */
package app.ad.sdk.core.nativead.video;

/**
 * Video overlay callbacks.
 */
public final class VideoOverlay {

    public interface VideoStateListener {
        void onVideoStart();

        void onVideoPause();
    }
}
