package live;

import android.content.Context;

/** The floating window of a live show that keeps playing over other screens. */
public class LiveWindowManager {
    public static final LiveWindowManager INSTANCE = new LiveWindowManager();
    public String liveUrl;
    public boolean showing;

    public void show(String liveUrl) {
        this.liveUrl = liveUrl;
        showing = true;
    }

    /** Shows the window again on return if a live show was being watched. */
    public void restore(Context context) {
        showing = liveUrl != null;
    }

    public void close() {
        liveUrl = null;
        showing = false;
    }
}
