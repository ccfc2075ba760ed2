package app.settings;

/**
 * Plug-in point of the optional holiday / anti-addiction module: filled by that module when it is present,
 * otherwise null (the callers check).
 */
public abstract class UpdateChecker {

    public static UpdateChecker instance;

    public static UpdateChecker getInstance() {
        return instance;
    }

    public abstract void requestHolidays();

    public abstract void setCancelled(boolean cancelled);
}
