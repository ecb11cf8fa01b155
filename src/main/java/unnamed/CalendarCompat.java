/*
 * Supplies locale-aware calendar helpers: a per-locale bundle of short month names and zero-padded
 * day-of-month labels, a formatter for integer ranges, and a way to copy a Calendar's instant into
 * another locale.
 */
package unnamed;

import android.os.Build;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarCompat {
    public static final boolean supportsShortMonths = Build.VERSION.SDK_INT >= 18;

    public static CalendarSymbols symbolsFor(Locale locale) {
        return new CalendarSymbols(locale, (byte)0);
    }

    /**
     * Returns max - min + 1 labels, one per value inclusive; for example 1..31 with "%02d" gives
     * "01" to "31". String.format here uses the default locale, not a passed one.
     */
    public static String[] formatRange(int min, int max, String format) {
        String[] labels = new String[max - min + 1];

        for(int day = min; day <= max; ++day) {
            labels[day - min] = String.format(format, day);
        }

        return labels;
    }

    /**
     * A null calendar yields the current time in the locale; otherwise only the instant in millis
     * is carried over, so the source's time zone and other settings are not copied.
     */
    public static Calendar copyCalendarInLocale(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale);
        } else {
            long millis = calendar.getTimeInMillis();
            calendar = Calendar.getInstance(locale);
            calendar.setTimeInMillis(millis);
            return calendar;
        }
    }

    public static final class CalendarSymbols {
        public final Locale locale;
        public final String[] shortMonths;
        public final String[] dayOfMonthLabels;

        CalendarSymbols(Locale locale, byte unused) {
            this(locale);
        }

        private CalendarSymbols(Locale locale) {
            this.locale = locale;
            this.shortMonths = DateFormatSymbols.getInstance(locale).getShortMonths();
            Calendar calendar = Calendar.getInstance(locale);
            // Field 5 is Calendar.DAY_OF_MONTH, so a Gregorian calendar yields "01" through "31".
            this.dayOfMonthLabels = formatRange(calendar.getMinimum(5), calendar.getMaximum(5), "%02d");
        }
    }
}
