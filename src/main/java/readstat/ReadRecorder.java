package readstat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The threads opened in this process, so lists can show them as read. */
public class ReadRecorder {
    private static final Set<Integer> READ = Collections.synchronizedSet(new HashSet<Integer>());

    public static void record(int tid) {
        READ.add(tid);
    }
}
