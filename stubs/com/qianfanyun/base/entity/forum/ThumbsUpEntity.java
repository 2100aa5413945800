// Stand-in for the maker's com.qianfanyun.base.entity.forum.ThumbsUpEntity (a data class the server answers with).
package com.qianfanyun.base.entity.forum;

public class ThumbsUpEntity {

    /** The red-packet task the like counted towards (null: none). */
    public TaskReplyInfo task_info;
}
