// Stand-in for the maker's com.qianfanyun.base.entity.forum.Params (the thread parameters the server sends with a thread page).
package com.qianfanyun.base.entity.forum;

/** The thread as the server describes it next to its page: ids, author, counts, share data, switches. */
public class Params {
    public int tid;
    public int fid;
    public int is_anonymous;
    public int touid;
    public String threadTitle;
    public int isping;
    public int isfavor;
    public String sharelink;
    public String shareimg;
    public String shareTitle;
    public String sharecontent;
    public com.pelmevex.app146337.entity.WxParams wxMiniProgram;
    public int replies;
    public int totalReplies;
    public int totalpages;
    public int is_can_del;
    public int package_id;
    public int package_status;
    public int direct;
    public String allow_edit_url;
    public String author;
    public String share_poster_url;
    public int is_hot_pings;
    public int is_hide_poster;
    public int is_hide_poster_content;
    public int ifcheck;
    public int pingnum;
    public String share_help_num;
    public int show_float_frame;
    public String float_frame_icon;
    public int float_frame_direct;
    public TaskReplyInfo task_reply_info;
    public int allow_like;
    public int allow_reply;
    public int is_delete;
    public com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity retweet;
    /** 1: the red-packet package of the thread is open to the reader. */
    public int package_open;

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getTouid() {
        return touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public com.pelmevex.app146337.entity.WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public int getReplies() {
        return replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public int getDirect() {
        return direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public int getPingnum() {
        return pingnum;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public int getFloat_frame_direct() {
        return float_frame_direct;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }
}
