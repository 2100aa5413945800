package event;

/** Asks the board page to hide (state 0) or show (state 1) its publish button. */
public class PublishButtonEvent {
    private final int state;

    public PublishButtonEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
