/*
 * A listener registry: chat screens add and remove themselves, and onSendSuccess passes each sent
 * message and its reason to all of them.
 */
package im;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

/** Tells the chat screens that a message was sent. */
public class MessageSendNotifier {
    public static final MessageSendNotifier INSTANCE = new MessageSendNotifier();

    public interface Listener {
        void onSendSuccess(QfMessage message, String reason);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    public void onSendSuccess(QfMessage message, String reason) {
        // Loops over a copy, so a listener may add or remove listeners during its callback without
        // a ConcurrentModificationException.
        for (Listener l : new ArrayList<>(listeners)) l.onSendSuccess(message, reason);
    }
}
