package app.stats;

/**
 * Time stamp (ms) of the last analytics flush, set by ConfigStore.markStartTime().
 */
public class StatsCounter {
    private static StatsCounter instance;

    public long count = 0;

    public static synchronized StatsCounter getInstance() {
        if (instance == null) {
            instance = new StatsCounter();
        }
        return instance;
    }
}
