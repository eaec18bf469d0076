/*
 * Formats a duration in seconds as short hour, minute and second text, and cuts such text down to
 * its minute part. It also checks whether the current time falls inside a download window given as
 * two UTC timestamps.
 */
package awl.application.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class DurationFormatUtil {

    public static String getDurationAsMinutesAndSeconds(int mediaItemDuration, boolean withSeconds) {
        // The product is computed in int before it is widened to long, so it is exact only for
        // durations up to 2,147,483 seconds.
        long millis = mediaItemDuration * 1000;

        // Splits the duration into its parts; for example, 3725 seconds gives 1 hour, 2 minutes
        // and 5 seconds.
        long hours = MILLISECONDS.toHours(millis);
        long minutes = MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(MILLISECONDS.toMinutes(millis));

        StringBuilder builder = new StringBuilder();
        // Every part is followed by a space, so the text ends with a trailing space. Zero parts
        // are left out, and a zero duration gives an empty string.
        if (withSeconds) {
            if (hours > 0) {
                builder.append(hours).append("h ");
            }
            if (minutes != 0) {
                builder.append(minutes).append("m ");
            }
            if (seconds != 0) {
                builder.append(seconds).append("s ");
            }
            return builder.toString();

        } else {
            // Without seconds, minutes round up when more than 30 seconds remain. At 59 minutes
            // that carry moves into the hour, so 7195 seconds (1h 59m 55s) becomes "2h ".
            if (minutes == 59 && seconds > 30) {
                hours++;
                minutes = 0;
            }
            if (hours > 0) {
                builder.append(hours).append("h ");
            }
            if (minutes != 0) {
                if (seconds > 30) {
                    builder.append((minutes + 1));
                } else {
                    builder.append(minutes);
                }
                builder.append("m");
            }
            return builder.toString();
        }
    }

    /**
     * Keeps the text up to and including the first 'm', so "2h 5m 30s" gives "2h 5m". With no 'm',
     * indexOf returns -1 and the result is an empty string.
     */
    public static String getStringAsMinutes(String stringWithSecondsInAdTime) {
        return TextUtils.isEmpty(stringWithSecondsInAdTime) ? stringWithSecondsInAdTime :
                stringWithSecondsInAdTime.substring(0, stringWithSecondsInAdTime.indexOf('m') + 1);
    }

    public static boolean isDateInDownloadWindow(String windowStart, String windowEnd) {
        if (TextUtils.isEmpty(windowStart) || TextUtils.isEmpty(windowEnd)) {
            return false; // Not in a defined window, so not downloadable
        }
        boolean isDateInWindow = false;
        SimpleDateFormat formatForWindowDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatForWindowDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date  from = formatForWindowDate.parse(windowStart);
            Date  to = formatForWindowDate.parse(windowEnd);

            Date now = new Date();
            // Both bounds are exclusive: the current time must be strictly after the start and
            // strictly before the end.
            isDateInWindow =  (now.compareTo(from) > 0) && (now.compareTo(to) < 0);

        } catch (ParseException e) {
            // A timestamp that does not match the exact pattern ends up here, and the method then
            // returns false.
            e.printStackTrace();
        }

        return isDateInWindow;
    }
}
