// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo (one paid-content video the server answers with).
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;

public class ContentPayVideoInfo implements Serializable {
    public int id;
    public String title;
    public String description;
    /** Counts as text, e.g. "12". */
    public String view_num = "0";
    public String reply_num = "0";
    public String like_num = "0";
    public boolean is_like;
    /** A web page that plays the video; empty for the app's own player. */
    public String url;
    /** The video file the app's own player plays. */
    public String video_url;
    public CommonAttachEntity attach;
    public String time_out;
    public int tag_type;
    /** 1: the video must be bought before it plays. */
    public int need_pay;
    /** 1: the user has bought it (the server's answer). */
    public int is_buy;
    /** The price, as the server shows it (e.g. "9.90"). */
    public String price;
    public long currentProgress;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getView_num() { return view_num; }
    public String getReply_num() { return reply_num; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public boolean getIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public String getUrl() { return url; }
    public String getVideo_url() { return video_url; }
    public CommonAttachEntity getAttach() { return attach; }
    public String getTime_out() { return time_out; }
    public int getTag_type() { return tag_type; }
    public int getNeed_pay() { return need_pay; }
    public int getIs_buy() { return is_buy; }
    public String getPrice() { return price; }
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }
}
