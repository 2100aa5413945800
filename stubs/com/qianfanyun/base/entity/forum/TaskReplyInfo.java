// Stand-in for the maker's reading/reply red-packet task entity (sent with a thread and with a like's answer).
package com.qianfanyun.base.entity.forum;

/** A red-packet task of a thread; ping_open 1: liking the thread earns a gift. */
public class TaskReplyInfo {
    public int ping_open;
    public String title;
}
