package com.pelmevex.app146337.util;

import prefs.PreferenceManager;

/** The reading text size the user chose, as a web view text zoom in percent (default 100). */
public class TextSizeUtil {
    public static int getTextZoom() {
        return PreferenceManager.getInstance().getInt("web_text_zoom", 100);
    }
}
