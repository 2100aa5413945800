package events;

/** A saved account (uid) was deleted from this device's login list. */
public class AccountRemoveEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
