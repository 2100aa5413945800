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
}
