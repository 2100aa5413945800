/*
 * Plain mutable holder: each field is set through its setter and read through its getter, with no
 * checks, and any field never set keeps Java's default of 0 or false.
 */
package events;

/** A follow change made on a profile opened from the like list, for the row at position. */
public class ZanActiveEvent {
    /**
     * The row of the like list that the change belongs to; nothing here checks that it is in
     * range.
     */
    private int position;
    private int follow;
    private int beFollowed;
    private int userListHowLong;
    private int userListWho;
    /**
     * True only once setEnterFromZan(true) is called; a reader sees false if the sender never sets
     * it.
     */
    private boolean enterFromZan;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getUserListHowLong() {
        return userListHowLong;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public int getUserListWho() {
        return userListWho;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }

    public boolean isEnterFromZan() {
        return enterFromZan;
    }

    public void setEnterFromZan(boolean enterFromZan) {
        this.enterFromZan = enterFromZan;
    }
}
