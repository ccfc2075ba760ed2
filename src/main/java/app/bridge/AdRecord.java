/*
 * A plain holder that pairs an ad id with a load time stored as a long; the fields are public and
 * the accessors add no checks.
 */
package app.bridge;

public class AdRecord {
    public String adId;
    public long loadTime;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
}
