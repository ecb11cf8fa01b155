/*
 * Turns a byte count into a short string with one decimal place, using units that step by 1024.
 */
package unnamed;

import java.util.Locale;

/**
 * Byte counts as people read them: "512 B", "1.5 KB", "23.4 MB" (steps of 1024).
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /** An unknown (null) size reads "?". */
    public static String formatSize(Integer bytes) {
        return bytes == null ? "?" : formatSize(bytes.longValue());
    }

    public static String formatSize(long bytes) {
        // Counts below 1024 are printed whole, with no decimal: 512 gives "512 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = 0;
        // Divides once per step and stops at TB so the index stays in range: 1572864 becomes 1536
        // and then 1.5, giving "1.5 MB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
