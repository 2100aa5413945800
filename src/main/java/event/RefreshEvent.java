package event;

/** Posted on the app bus when a screen's data is out of date (e.g. an expired registration code) and listeners should reload. */
public class RefreshEvent {
    /** Which list is out of date (0 when the poster names none). */
    public int type;

    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        this.type = type;
    }
}
