/*
 * Nested classes give each fragment its own TYPE constants for where it is shown: 1 as a home tab,
 * 2 in its own activity.
 */
package com.pelmevex.app146337.util;

/** Constants shared by screens: where a fragment is shown. */
public class StaticUtil {
    public static class ShortVideoFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
            public static final int ACTIVITY = 2;
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
            public static final int ACTIVITY = 2;
        }
    }
}
