// Stand-in for the maker's com.qianfanyun.base.entity.event.LoginEvent (posted on the bus after a login; carries the uid that logged in).
package com.qianfanyun.base.entity.event;

import account.UserManager;

public class LoginEvent {
    /** The user logged in when the event is made, unless set otherwise. */
    private int uid = UserManager.getInstance().getUid();

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    /** Whether the user has received the login gift already (1), as the login answer says. */
    private int hasReceived;

    public int getHasReceived() { return hasReceived; }
    public void setHasReceived(int hasReceived) { this.hasReceived = hasReceived; }
}
