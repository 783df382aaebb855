package com.LorraVo.proxy.errors;

import java.util.Locale;

/**
 * Readable byte counts.
 */
public class TrafficFormatter {
    /**
     * A size with its unit: "512 B", then 1.5 KiB (1024-based) or, when si, 1.5 kB (1000-based).
     */
    public static String format(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        // Divides by the unit until the value drops below it; 1500 with si gives 1.5 and exp 1.
        while (value >= unit) {
            value /= unit;
            exp++;
        }
        // exp is at least 1 here because bytes is at least one unit, so exp - 1 picks the prefix
        // letter: exp 1 gives "k" or "Ki".
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", value, prefix);
    }

    /**
     * Megabytes (of 1024 x 1024 bytes) with two decimals, without the unit.
     */
    public static String format(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }
}
