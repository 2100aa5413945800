package events;

/** A follow (status 1) or unfollow (0) of the user uid; needUpdate asks the open profile page to apply it. */
public class FollowEvent {
    private final String uid;
    private final int status;
    private final boolean needUpdate;

    public FollowEvent(String uid, int status, boolean needUpdate) {
        this.uid = uid;
        this.status = status;
        this.needUpdate = needUpdate;
    }

    public String getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
