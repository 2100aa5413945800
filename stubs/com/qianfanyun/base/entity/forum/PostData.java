// Stand-in for the maker's com.qianfanyun.base.entity.forum.PostData (a thread page as the server sends it).
package com.qianfanyun.base.entity.forum;

/** A thread page: its HTML (data) and the thread's parameters. */
public class PostData {
    public String data;
    public Params params;

    public String getData() {
        return data;
    }

    public Params getParams() {
        return params;
    }
}
