// Stand-in for the maker's com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent (a reply to a thread was sent: the thread (tag), the reply as a JS value, whom it answers, its pid and task info).
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.forum.TaskReplyInfo;

public class ForumReplySuccessEvent {
    private final String tag;
    private final String replyContent;
    private final String reply_username;
    private final String reply_avatar;
    private final String pid;
    private TaskReplyInfo task_reply_info;

    public ForumReplySuccessEvent(String tag, String replyContent, String replyUsername, String replyAvatar, String pid) {
        this.tag = tag;
        this.replyContent = replyContent;
        this.reply_username = replyUsername;
        this.reply_avatar = replyAvatar;
        this.pid = pid;
    }

    public String getTag() { return tag; }
    public String getReplyContent() { return replyContent; }
    public String getReply_username() { return reply_username; }
    public String getReply_avatar() { return reply_avatar; }
    public String getPid() { return pid; }
    public TaskReplyInfo getTask_reply_info() { return task_reply_info; }
}
