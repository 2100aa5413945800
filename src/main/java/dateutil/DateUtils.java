package dateutil;

/** Date helpers. */
public class DateUtils {
    /**
     * Whether now lies between start and expire (seconds since the epoch); 0 means no bound.
     */
    public static boolean isInRange(long start, long expire) {
        long now = System.currentTimeMillis() / 1000;
        return (start == 0 || now >= start) && (expire == 0 || now <= expire);
    }

    /** Whether two chat messages (milliseconds) are within five minutes, so the later one needs no time of its own. */
    public static boolean isCloseInTime(long time1, long time2) {
        return Math.abs(time1 - time2) < 5 * 60 * 1000;
    }

    /** seconds as m:ss. */
    public static String formatDuration(int seconds) {
        return seconds / 60 + ":" + String.format(java.util.Locale.US, "%02d", seconds % 60);
    }

    /** Today in the given pattern (e.g. yyyy-MM-dd). */
    public static String getCurrentDate(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date());
    }
}
