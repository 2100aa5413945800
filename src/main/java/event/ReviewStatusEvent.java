package event;

/** The viewer's own dating-profile review state: 0 under review, 2 rejected, -1 none. */
public class ReviewStatusEvent {
    private final int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
