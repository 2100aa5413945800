package appconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state. useBaseFunctionMode is the young/base-function mode flag (MMKV
 * "useBaseFunctionMode"); the other AppState imports (state/appstate/config) name this class.
 */
public class AppState {
    public static boolean useBaseFunctionMode = false;
    private static boolean conflict = false;
    private static int screenWidth = 0;
    private static List<String> shareWords = new ArrayList<>();

    public static boolean isConflict() { return conflict; }
    public static void setConflict(boolean value) { conflict = value; }

    public static int getScreenWidth() { return screenWidth; }
    public static void setScreenWidth(int width) { screenWidth = width; }

    public static List<String> getShareWords() { return shareWords; }
    public static void setShareWords(List<String> words) { shareWords = words; }

    /** Debug mode (the debug tools: vConsole in pages, the debug menu). */
    private static boolean debugMode = false;

    public static boolean isDebugMode() { return debugMode; }
}
