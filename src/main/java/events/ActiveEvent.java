/*
 * A mutable holder, filled through setters, with no logic of its own. The receiver uses position
 * to find the row, reads the follow fields from it, and checks the two flags to know which list it
 * came from. The two flags are separate booleans, so neither, one or both may be set.
 */
package events;

/** A follow change made on a profile opened from the 24-hour or total activity list, for the row at position. */
public class ActiveEvent {
    /**
     * An unset position stays 0, which addresses the first row.
     */
    private int position;
    /**
     * Like the other int fields, follow defaults to 0 when the sender does not set it.
     */
    private int follow;
    private int beFollowed;
    private int userListHowLong;
    /**
     * userListHowLong and userListWho are passed through as given; this class does not read them.
     */
    private int userListWho;
    private boolean enterFrom24;
    private boolean enterFromTotal;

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

    public boolean isEnterFrom24() {
        return enterFrom24;
    }

    public void setEnterFrom24(boolean enterFrom24) {
        this.enterFrom24 = enterFrom24;
    }

    public boolean isEnterFromTotal() {
        return enterFromTotal;
    }

    public void setEnterFromTotal(boolean enterFromTotal) {
        this.enterFromTotal = enterFromTotal;
    }
}
