// Stand-in for the maker's com.qianfanyun.base.entity.Dispatch (the start data's dispatch record: a url and a time).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class Dispatch implements Serializable {
    public String url;
    public String time;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
