// Stand-in for the maker's com.qianfanyun.base.QfConstant (the picture selector's style constants).
package com.qianfanyun.base;

public class QfConstant {
    public static class MapAddress {
        /** Who asks for a place (the map page's source). */
        public static class Source {
            public static final String FORUM = "论坛发帖选择位置";
        }
    }

    public static class Picture {
        public static class TextColor {
            public static final int DEFAULT = 0;
        }

        public static class ThemeColor {
            public static final int DEFAULT = 0;
        }

        public static class SelectStyle {
            public static final int DEFAULT = 0;
        }
    }
}
