// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData (a data class the server answers with).
package com.qianfanyun.base.entity.forum.newforum;

public class ForumPublishResultData {
    /** The new thread's id. */
    public int id;
    /** Above 0: the post must be paid for first (the order to pay). */
    public int order_id;
}
