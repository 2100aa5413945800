// Stand-in for b7.j_2, the obfuscated Logger facade of the logger library the maker bundles (not served).
package b7;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    private static final List<a_2> adapters = new ArrayList<>();

    /** addLogAdapter */
    public static void a(a_2 adapter) {
        adapters.add(adapter);
    }

    /** Logs through every adapter that accepts the line. */
    public static void log(int priority, String tag, String message) {
        for (a_2 adapter : adapters) {
            if (adapter.b(priority, tag)) adapter.a(priority, tag, message);
        }
    }
}
