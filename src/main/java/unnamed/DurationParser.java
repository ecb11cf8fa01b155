/*
 * Converts clock-style duration text such as "H:MM:SS.fff" or "MM:SS" into milliseconds by summing
 * each matched part; text with no match gives 0 and is logged.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DurationParser implements SizeProvider {
    /**
     * With only two fields the hours group is skipped, so "12:34" is read as 12 minutes 34
     * seconds, which is 754000 ms.
     */
    private static final Pattern DURATION_PATTERN = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)(?:.(\\d+))?");

    @Override
    public final long parseDuration2(String durationText) {
        Matcher matcher = DURATION_PATTERN.matcher(durationText);
        long result = 0L;
        // find() accepts a match anywhere in the text, so surrounding characters are ignored;
        // groupCount() is fixed at 4 by the pattern itself.
        if (matcher.find() && matcher.groupCount() == 4) {
            if (matcher.group(1) != null) {
                // A digit run too large for int makes parseInt throw NumberFormatException, which
                // is not caught here and reaches the caller.
                int hours = Integer.parseInt(matcher.group(1));
                result = result + TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS);
            }

            int minutes = Integer.parseInt(matcher.group(2));
            result = result + TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
            int seconds = Integer.parseInt(matcher.group(3));
            result = result + TimeUnit.MILLISECONDS.convert(seconds, TimeUnit.SECONDS);
            if (matcher.group(4) != null) {
                // The fraction is scaled to milliseconds: "1:02:03.5" gives 3723500.
                int milliseconds = Integer.parseInt((matcher.group(4) + "00").substring(0, 3));
                result = result + TimeUnit.MILLISECONDS.convert(milliseconds, TimeUnit.MILLISECONDS);
            }

            new StringBuilder("parseDuration(").append(durationText).append(") returns ").append(result);
        } else {
            Logger.log("Cannot parse duration " + durationText, Integer.valueOf(0));
        }

        return result;
    }
}
