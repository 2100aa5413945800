package common.app.core.record;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The info-flow rows opened in this run, so they show as read. */
public class ReadRecordUtils {
    private static final Set<String> READ = Collections.synchronizedSet(new HashSet<String>());

    public static void markRead(String id) {
        READ.add(id);
    }

    public static boolean isRead(String id) {
        return READ.contains(id);
    }
}
