package event;

/**
 * A bus event that carries one pending action for a list screen. It is active until cleared; the
 * screen runs the action with handle and then clears it, so a repeated delivery does nothing.
 */
public class ListEvent {
    private Runnable action;

    public ListEvent(Runnable action) {
        this.action = action;
    }

    public boolean isActive() {
        return action != null;
    }

    public void handle() {
        if (action != null) {
            action.run();
        }
    }

    public void clear() {
        action = null;
    }
}
