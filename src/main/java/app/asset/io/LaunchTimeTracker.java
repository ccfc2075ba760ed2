/*
 * Keeps install, update and last launch times in epoch milliseconds, loads them from KvStore in
 * init, and derives elapsed-time and same-day answers from them. shared() obtains the instance
 * through ComponentFactory.getInstance. Until init runs, all three fields are 0, so install-based
 * counts measure from the epoch.
 */
package app.asset.io;

import java.util.Calendar;

import app.core.base.ComponentFactory;
import app.text.TextDecoder;

public class LaunchTimeTracker extends ComponentFactory {

    public long installTime;
    public long updateTime;
    public long lastLaunchTime;

    public static LaunchTimeTracker shared() {
        return (LaunchTimeTracker) getInstance(LaunchTimeTracker.class);
    }

    public int getSecondsSinceLastLaunch() {
        final long now = System.currentTimeMillis();
        // Returns 0 instead of a negative count when the clock is at or before the stored time;
        // the other elapsed-time methods use the same guard.
        if (now > lastLaunchTime) {
            return (int)((now - lastLaunchTime) / 1000);
        }
        return 0;
    }

    public boolean isDayChangedSinceUpdate() {
        return !isSameDay(lastLaunchTime, updateTime);
    }

    public int getDaysSinceInstall() {
        final long diffMillis = System.currentTimeMillis() - installTime;
        if (diffMillis > 0) {
            // Counts whole 24-hour spans, e.g. 36 hours since install gives 1.
            final long diffDays = diffMillis / 86400000L;
            return (int)diffDays;
        }
        return 0;
    }

    public int getDayCount() {
        return getDaysSinceInstallWithOffset(8);
    }

    public int getSecondsSinceInstall() {
        final long now = System.currentTimeMillis();
        if (now > installTime) {
            return (int)((now - installTime) / 1000);
        }
        return 0;
    }

    public boolean isSameDayAsInstall() {
        return isSameDay(installTime, lastLaunchTime);
    }

    /**
     * Number of day boundaries crossed since install, with both timestamps shifted by the given hours.
     */
    public int getDaysSinceInstallWithOffset(final int hourOffset) {
        // Days are epoch-day buckets of UTC milliseconds, so the shift moves the day boundary.
        // With an offset of 8, an install at 15:00 UTC and now at 17:00 UTC on the same day become
        // 23:00 and 01:00 the next day, giving 1.
        final long now = System.currentTimeMillis();
        if (now > installTime) {
            final long offsetMillis = hourOffset * 60 * 60 * 1000;
            final long diffDays = (now + offsetMillis) / 86400000L
                    - (installTime + offsetMillis) / 86400000L;
            return (int) diffDays;
        }
        return 0;
    }

    public boolean isSameDay(final long a, final long b) {
        if (a == b) {
            return true;
        }
        // Compares year and day-of-year in the default Calendar time zone, so the result follows
        // the device's zone setting.
        final Calendar now_calendar = Calendar.getInstance();
        final Calendar pre_calendar = Calendar.getInstance();
        now_calendar.setTimeInMillis(a);
        pre_calendar.setTimeInMillis(b);
        if (now_calendar.get(Calendar.YEAR) == pre_calendar.get(Calendar.YEAR) &&
            now_calendar.get(Calendar.DAY_OF_YEAR) == pre_calendar.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }
        return false;
    }

    public long getMillisSinceInstall() {
        final long now = System.currentTimeMillis();
        if (now > installTime) {
            return now - installTime;
        }
        return 0;
    }

    public boolean isOneDayAfterInstall() {
        final long launchTime = this.lastLaunchTime - this.installTime;
        return launchTime >= 86400000L;
    }

    public void init() {
        final long now = System.currentTimeMillis();
        installTime = KvStore.getLong(TextDecoder.decode(new byte[]{}, 35), 0);
        // Install time is stored only when no value exists yet. updateTime falls back to now
        // without being saved here.
        if (0 == installTime) {
            installTime = now;
            KvStore.putLong(TextDecoder.decode(new byte[]{}, 35), installTime);
        }
        updateTime = KvStore.getLong(TextDecoder.decode(new byte[]{}, 201), 0);
        if (0 == updateTime) {
            updateTime = now;
        }
        // Overwritten with now on every init, so the previous launch time is not kept in this
        // field.
        lastLaunchTime = now;
        KvStore.putLong(TextDecoder.decode(new byte[]{}, 183), lastLaunchTime);
    }
}
