package stat;

import java.util.ArrayList;
import java.util.List;

/** The content statistics the app reports (likes and collects of content), kept in order. */
public class StatisticsUtil {
    private static StatisticsUtil instance;
    private final List<String> records = new ArrayList<>();

    public static synchronized StatisticsUtil getInstance() {
        if (instance == null) instance = new StatisticsUtil();
        return instance;
    }

    /** A like (type 1) or unlike (type 2) of a content. */
    public synchronized void thumbsUpLogV2(String uid, String targetId, String contentId, int type, String contentType) {
        records.add("thumbsUp," + uid + "," + targetId + "," + contentId + "," + type + "," + contentType);
    }

    /** A collect (collected true) or uncollect of a content. */
    public synchronized void newsInfoCollectV2(String uid, String id, String contentId, String contentType, boolean collected) {
        records.add("collect," + uid + "," + id + "," + contentId + "," + contentType + "," + collected);
    }
}
