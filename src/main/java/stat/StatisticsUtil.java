/*
 * Collects report lines in one in-memory list, each a comma-joined string of a kind word followed
 * by its values; nothing here sends or clears them. The instance methods and the static report
 * helpers all lock the same singleton, so lines written from different threads keep one order.
 * Several public helpers write the same kind, and some reorder their arguments before writing.
 */
package stat;

import java.util.ArrayList;
import java.util.List;

/** The content statistics the app reports (likes and collects of content), kept in order. */
public class StatisticsUtil {
    /**
     * Created lazily inside the synchronized getInstance, so only one instance is ever made.
     */
    private static StatisticsUtil instance;
    /**
     * Guarded by the singleton's monitor, whether it is written by the synchronized methods or by
     * report.
     */
    private final List<String> records = new ArrayList<>();

    public static synchronized StatisticsUtil getInstance() {
        if (instance == null) instance = new StatisticsUtil();
        return instance;
    }

    /** A like (type 1) or unlike (type 2) of a content. */
    public synchronized void thumbsUpLogV2(String uid, String targetId, String contentId, int type, String contentType) {
        // Example: thumbsUpLogV2("7", "3", "12", 1, "thread") adds "thumbsUp,7,3,12,1,thread"; a
        // null string appears as the text null.
        records.add("thumbsUp," + uid + "," + targetId + "," + contentId + "," + type + "," + contentType);
    }

    /** A collect (collected true) or uncollect of a content. */
    public synchronized void newsInfoCollectV2(String uid, String id, String contentId, String contentType, boolean collected) {
        // collected is written as true or false at the end of the line.
        records.add("collect," + uid + "," + id + "," + contentId + "," + contentType + "," + collected);
    }

    /** The reports of the info-flow modules and ads (exposures, clicks), recorded with their ids and positions. */
    private static void report(String kind, Object... values) {
        StringBuilder line = new StringBuilder(kind);
        // Values are appended through String.valueOf, so an int 5 and a String "5" produce the
        // same text.
        for (Object value : values) line.append(',').append(value);
        StatisticsUtil util = getInstance();
        // Locks the same object as the synchronized instance methods, so report lines and like or
        // collect lines never interleave.
        synchronized (util) { util.records.add(line.toString()); }
    }

    public static void reportAd(String adId, String position, String title) { report("adExposure", adId, position, title); }
    /**
     * Writes the same kind as reportAd, so the line does not show whether the id was an int or a
     * String.
     */
    public static void reportExposure(int id, String position, String title) { report("adExposure", id, position, title); }
    public static void reportClick(int id, String position, String title) { report("adClick", id, position, title); }
    public static void recordAdClick(int id, String position, String title) { report("adClick", id, position, title); }
    public static void trackAdClick(int id, String position, String title) { report("adClick", id, position, title); }
    public static void recordEvent(android.content.Context context, int type, String position, String id) { report("adEvent", type, position, id); }
    public static void reportAdClick(android.content.Context context, int type, String position, String id) { report("adEvent", type, position, id); }
    public static void recordClick(android.content.Context context, int type, String position, String id) { report("adEvent", type, position, id); }
    public static void reportModuleClick(int module, int type, int index, int id) { report("moduleClick", module, type, index, id); }
    /**
     * The parameters arrive as module, id, position, type but are written as module, type,
     * position, id: reportItemClick(4, 9, 2, 1) writes moduleClick,4,1,2,9.
     */
    public static void reportItemClick(int module, int id, int position, int type) { report("moduleClick", module, type, position, id); }
    public static void trackModuleClick(int module, int id, int position, int type) { report("moduleClick", module, type, position, id); }
    /**
     * Module comes first and position second: reportItemExposure(3, 8, 50, "up") writes
     * moduleExposure,8,3,50,up.
     */
    public static void reportItemExposure(int position, int module, int id, String direct) { report("moduleExposure", module, position, id, direct); }
    public static void trackModuleExposure(int position, int module, int id, String direct) { report("moduleExposure", module, position, id, direct); }

}
