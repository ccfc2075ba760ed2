/*
 * A callback pair reporting whether the ad with a given id loaded.
 */
package app.asset.loader.callback;

public interface AdLoadListener {
    void loadSuccess(String adId);
    void loadFailed(String adId);
}
