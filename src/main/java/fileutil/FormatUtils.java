/*
 * Formats a byte count in 1024 steps with one decimal and a dot: 500 gives 500B, 1536 gives 1.5K.
 */
package fileutil;

import java.util.Locale;

/** File sizes as people read them. */
public class FormatUtils {
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fK", size / 1024f);
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }
}
