/*
 * Turns a count of seconds into a text of hours, minutes and seconds, joined by three fixed
 * separators.
 */
package app.exit.dialog;

import app.text.codec.StringDecoder;
import app.text.codec.StringDecoder2;

public class DurationFormatter {

    public static String formatDuration(int secondsRemaining) {
        int remainingSeconds = secondsRemaining % 3600;
        int totalHours = 0;
        int totalMinutes = 0;
        int seconds = 0;
        // Hours are not wrapped at 24. For example, 3725 gives 1 hour with 125 left, so 2 minutes
        // and 5 seconds. An input of 3630 gives 1 hour, 0 minutes and 30 seconds.
        if (secondsRemaining >= 3600) {
            totalHours = secondsRemaining / 3600;
            if (remainingSeconds == 0) {
                seconds = 0;
            } else if (remainingSeconds < 60) {
                seconds = remainingSeconds;
            } else {
                totalMinutes = remainingSeconds / 60;
                int leftoverSeconds = remainingSeconds % 60;
                seconds = leftoverSeconds == 0 ? 0 : leftoverSeconds;
            }
        } else {
            totalMinutes = secondsRemaining / 60;
            int leftoverSeconds = secondsRemaining % 60;
            seconds = leftoverSeconds == 0 ? 0 : leftoverSeconds;
        }

        return totalHours + StringDecoder2.decode(new byte[]{}, 187) + totalMinutes
                + StringDecoder.resolveString(new byte[]{}, 86) + seconds +
                StringDecoder2.decode(new byte[]{}, 105);
    }
}
