/*
 * Requests version information from the network without returning a result directly.
 */
package app.asset.loader.listener;

// AdLoaderHolder.versionChecker.
public interface VersionChecker {
    void getVerForNet();
}
