// Stand-in for the maker's com.qianfanyun.base.entity.my.AudioInfoEntity (a user's voice introduction).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AudioInfoEntity implements Serializable {
    public String url;
    /** Length in seconds. */
    public int attach_time;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getAttach_time() { return attach_time; }
    public void setAttach_time(int attach_time) { this.attach_time = attach_time; }
}
