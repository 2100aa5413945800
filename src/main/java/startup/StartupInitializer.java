package startup;

import android.app.Application;

/** The set-up that needs the user's privacy consent (run from MyApplication.lateInit). */
public class StartupInitializer {
    public static boolean initialized;

    public static void init(Application app) {
        initialized = true;
    }
}
