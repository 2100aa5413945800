// Stand-in for an obfuscated maker class (q9.AnalyticsManager): the content-visit statistics API.
package q9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsManager {
    private static final Api API = new Api();

    public static Api getApi() {
        return API;
    }

    /** Keeps each reported visit (the statistics server cannot be had). */
    public static class Api {
        private final List<String[]> visits = Collections.synchronizedList(new ArrayList<String[]>());

        /** A visit to a content page: who, which content, which channel. */
        public void newsInfoVisitV2(String uid, String id, String idText, String source, String sourceId, String channel,
                                    int duration, String type, String extra1, String extra2, String extra3) {
            visits.add(new String[]{uid, id, idText, source, sourceId, channel, String.valueOf(duration), type, extra1, extra2, extra3});
        }

        public List<String[]> getVisits() {
            return new ArrayList<>(visits);
        }
    }
}
