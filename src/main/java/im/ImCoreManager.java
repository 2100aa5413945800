package im;

/** Tells the IM side which user of the app has logged in (its login report; the connection is LoginActivity.getImAccount). */
public class ImCoreManager {
    private static final ImCoreManager INSTANCE = new ImCoreManager();
    /** The uid of the last login reported, "" before any. */
    public String loginUid = "";

    public static ImCoreManager getInstance() {
        return INSTANCE;
    }

    public void appLoginV2(String uid) {
        loginUid = uid;
    }
}
