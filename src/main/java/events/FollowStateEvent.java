package events;

/** The follow state (1 followed, 0 not) of the user uid has changed. */
public class FollowStateEvent {
    private final int uid;
    private final int status;

    public FollowStateEvent(int uid, int status) {
        this.uid = uid;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
