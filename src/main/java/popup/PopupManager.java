package popup;

import android.widget.PopupWindow;

/** The one popup window shown over a page; closed when the page scrolls. */
public class PopupManager {
    private static PopupManager instance;
    private PopupWindow current;

    public static synchronized PopupManager getInstance() {
        if (instance == null) instance = new PopupManager();
        return instance;
    }

    public void dismiss() {
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }
}
