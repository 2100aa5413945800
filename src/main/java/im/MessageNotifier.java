package im;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Counts the IM messages received while the app is in the background (for the notification). */
public class MessageNotifier {
    public static final MessageNotifier INSTANCE = new MessageNotifier();
    public int unnotified;
    public boolean visible;

    public void onStart() {
        visible = true;
    }

    public void onResume() {
        visible = true;
        unnotified = 0;
    }

    public void onMessageReceived(QfMessage message) {
        if (!visible) unnotified++;
    }
}
